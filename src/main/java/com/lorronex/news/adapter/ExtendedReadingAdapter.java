/*
 * Shows each string as one row, using the platform's single-line list layout and its text1 view.
 */
package com.lorronex.news.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * A list of extended-reading lines, one text row each.
 */
public class ExtendedReadingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExtendedReadingAdapter(ArrayList<String> data, FragmentActivity activity) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(android.R.id.text1, item);
    }
}
