/*
 * Feeds a youth banner with news items and shows only each item's title, in the same row layout
 * that NewsTopAdapter inflates. HorizontalBigImageAdapter builds one of these for each
 * selected-special row, from that row's list.
 */
package com.lorronex.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SelectedSpecialItemBannerAdapter extends BannerAdapter<NewsModel, SelectedSpecialItemBannerAdapter.BannerViewHolder> {

    private int color;

    public SelectedSpecialItemBannerAdapter(List<NewsModel> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_news_top_item,
                parent,
                false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel bannerBean, int position, int size) {
        holder.mTextView.setText(bannerBean.getTitle());
    }

    /**
     * Inner, non-static holder, so each one holds a reference to its adapter. It looks up the
     * title view once when it is created.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public BannerViewHolder(View view) {
            super(view);
            this.mTextView = (TextView) view.findViewById(R.id.service_list_item_title);
        }
    }

}
