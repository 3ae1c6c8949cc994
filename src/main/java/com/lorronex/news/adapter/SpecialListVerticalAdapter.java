/*
 * Binds news items to rows whose layout the caller passes in. Each row gets a title, an optional
 * publish time and a thumbnail asked for at the 4:3 ratio type. The layout must contain the title,
 * time and image ids that convert uses.
 */
package com.lorronex.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.NewsModelUtil;

import java.util.List;

public class SpecialListVerticalAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    public SpecialListVerticalAdapter(int layoutResId, @Nullable List<NewsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsModel newsListModel) {
        holder.setText(R.id.service_list_item_title, newsListModel.getTitle());
        // An empty or null time removes the time view. The else branch restores it, because
        // recycled rows can arrive already gone from an earlier item.
        if (TextUtils.isEmpty(newsListModel.getTime())) {
            holder.setGone(R.id.service_list_item_public_time, true);
        } else {
            holder.setVisible(R.id.service_list_item_public_time, true);
            holder.setText(R.id.service_list_item_public_time, newsListModel.getTime());
        }
        // The URL comes from the whole model at the 4:3 ratio type, not from a single thumbnail
        // entry.
        ImageLoadUtile.display((ImageView) holder.findView(R.id.iv_image),
        NewsModelUtil.getNewsModelUtil().getThumbnailBookUrl(newsListModel, Constant.ImageRatioType.I_4T3));
        View dividing_line = holder.findView(R.id.dividing_line);
    }

}
