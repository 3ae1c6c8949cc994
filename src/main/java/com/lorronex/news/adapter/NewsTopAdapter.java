/*
 * Feeds a youth banner with news items shown as single title lines. The caller can set one text
 * color that is used for every title.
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

public class NewsTopAdapter extends BannerAdapter<NewsModel, NewsTopAdapter.BannerViewHolder> {

    /**
     * Zero means no color is set, so titles keep the layout's own text color. A color value of 0
     * can therefore never be applied through this field.
     */
    private int color;

    public NewsTopAdapter(List<NewsModel> datas) {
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
        if(color != 0) {
            holder.mTextView.setTextColor(color);
        }
        holder.mTextView.setText(bannerBean.getTitle());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public BannerViewHolder(View view) {
            super(view);
            this.mTextView = (TextView) view.findViewById(R.id.service_list_item_title);
        }
    }

    /**
     * The color is only stored here. Pages already bound keep their old color, so it takes effect
     * only for pages the banner binds after this call.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
