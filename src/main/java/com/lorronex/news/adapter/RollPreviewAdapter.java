/*
 * Feeds a banner of titles: each page is inflated from news_list_news_top_item, and onBindView
 * sets only the story's title.
 */
package com.lorronex.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Rolling preview of upcoming stories: one title per page of a vertical banner.
 */
public class RollPreviewAdapter extends BannerAdapter<NewsModel, RollPreviewAdapter.BannerViewHolder> {

    public RollPreviewAdapter(List<NewsModel> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's pager attaches the page view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_news_top_item,
                parent,
                false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel bannerBean, int position, int size) {
        holder.mTextView.setText(bannerBean.getTitle());
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // Uses the same view id as the banner image item, looked up once per holder.
            this.mTextView = view.findViewById(R.id.service_list_item_title);
        }
    }
}
