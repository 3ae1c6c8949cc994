/*
 * Binds courseware entries to a name, a type icon and a tap that opens the preview route with the
 * file's URL, name and type. Entries without a URL keep their name but are made non-clickable and
 * keep the default icon and get no listener.
 */
package com.lorronex.news.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.news.R;
import com.lorronex.news.model.CourseDetailsModel;

import java.util.List;

public class CourseWareAdapter extends BaseQuickAdapter<CourseDetailsModel.CourseWare, BaseViewHolder> {

    public CourseWareAdapter(List<CourseDetailsModel.CourseWare> list){
        super(R.layout.item_course_ware,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailsModel.CourseWare item) {
        // A null name is shown as "课件". The same null is still passed as fileName when the entry
        // is tapped.
        if(item.getWareName() == null){
            holder.setText(R.id.tvName,"课件");
        } else {
            holder.setText(R.id.tvName,item.getWareName());
        }
        // 没有地址时不可点击
        if (item.getWareUrl() == null) {
            holder.getView(R.id.bt_courseware).setClickable(false);
            holder.setImageResource(R.id.ivIcon, R.drawable.ic_word);
            // Returns before the type icon and listener are set.
            return;
        }
        //动态设置icon图标
        int iconRes = getIconRes(item);
        holder.setImageResource(R.id.ivIcon, iconRes);
        holder.getView(R.id.bt_courseware)
                .setOnClickListener((v) -> {
                    ARouter.getInstance()
                            .build("/course/ppt/preview/act")
                            .withString("Url", item.getWareUrl())
                            .withString("fileName",item.getWareName())
                            .withString("fileType",item.getWareType())
                            .navigation();
                });
    }

    // 根据 wareType 返回对应图标
    private static int getIconRes(CourseDetailsModel.CourseWare item) {
        // The type is lower-cased, so "PPTX" gives ic_ppt. A null type is treated as empty and,
        // like every unlisted type, gets ic_word.
        String type = item.getWareType();
        if (type == null) {
            type = "";
        }
        type = type.toLowerCase();

        switch (type) {
            case "ppt":
            case "pptx":
                return R.drawable.ic_ppt;
            case "word":
            case "doc":
            case "docx":
                return R.drawable.ic_word;
            default:
                return R.drawable.ic_word;
        }
    }
}
