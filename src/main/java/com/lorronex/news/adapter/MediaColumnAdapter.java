/*
 * Binds subscription rows of three kinds, chosen by item type. Types 5 and 6 show a title and are
 * highlighted when their list position equals the selected index. Type 1 shows a title,
 * description, image and a follow button. The selected index starts at 0, so the first row stays
 * highlighted until selectItem is called with another position. Taps on the follow button reach
 * the caller as child clicks, and LoadMoreModule adds the library's load-more support.
 */
package com.lorronex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;

import java.util.List;

public class MediaColumnAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Position of the highlighted type-5 or type-6 row. It is only compared and never
     * range-checked, so a value outside the list highlights no row.
     */
    private int index;

    public MediaColumnAdapter(List<NewsModel> data) {
        super(data);
        addItemType(5, R.layout.subscription_column_item);
        addItemType(1, R.layout.subscription_number_item);
        addItemType(6, R.layout.subscription_city_children_item);
        // Child-click ids are wired when a row's holder is created, before any convert runs.
        addChildClickViewIds(R.id.service_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsModel model) {
        switch (model.getItemType()) {
            case 5:

                if (model != null && model.getColumEntity() != null) {
                    holder.setText(R.id.city_name, model.getColumEntity().getTitle());
                    // The row's position is looked up from the model itself, so the highlight
                    // follows the model's place in the data list.
                    if (index == getItemPosition(model)) {
                        holder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.theme_color));
                        holder.setBackgroundResource(R.id.column_layout, R.color.white);
                    } else {
                        holder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.font_main));
                        holder.setBackgroundResource(R.id.column_layout, R.color.common_bg);
                    }

                }

                break;
            case 1:
                if (model != null && model.getColumEntity() != null) {
                    addChildClickViewIds(R.id.service_follow);
                    holder.setText(R.id.service_list_item_title, model.getColumEntity().getTitle());
                    holder.setText(R.id.item_description, model.getColumEntity().getDescription());

                    TextView textView = holder.getView(R.id.service_follow);
                    // 固定GONE状态下控件大小
                    textView.setVisibility(model.isShowTitle() ? View.VISIBLE : View.INVISIBLE);

                    // Follow state is shown only when user info is loaded. With none, every row
                    // reads as not subscribed, whatever isFollow says.
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                        if (model.getColumEntity().isFollow()) {
                            holder.setText(R.id.service_follow, R.string.subscribe_on);
                            textView.setSelected(true);
                        } else {
                            holder.setText(R.id.service_follow, R.string.subscribe_off);
                            textView.setSelected(false);
                        }
                    } else {
                        holder.setText(R.id.service_follow, R.string.subscribe_off);
                        textView.setSelected(false);
                    }
                    ImageLoadUtile.display(holder.findView(R.id.iv_image), model.getColumEntity().getImageUrl());
                }
                break;
            case 6:
                if (model != null && model.getColumEntity() != null) {
                    holder.setText(R.id.city_name, model.getColumEntity().getTitle());

                    // Same selection test as type 5, but it uses rounded button backgrounds and
                    // gives unselected rows a grey label.
                    if (index == getItemPosition(model)) {
                        holder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.theme_color));
                        holder.setBackgroundResource(R.id.city_name_layout, R.drawable.subscription_button_round_pressed);
                    } else {
                        holder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.gray_88));
                        holder.setBackgroundResource(R.id.city_name_layout, R.drawable.subscription_button_round_normal);
                    }
                }
                break;


        }
    }

    /**
     * notifyDataSetChanged rebinds every row because the previous index is not kept, and both the
     * old and the new row need new colors. The index is not checked against the list size.
     */
    public void selectItem(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
