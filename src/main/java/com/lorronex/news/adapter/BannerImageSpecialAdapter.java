/*
 * Feeds a youth banner carousel with news items and shows each item as one rounded-corner image.
 * The banner calls onCreateHolder to inflate the special-item layout. It then calls onBindView,
 * which loads the item's big thumbnail URL, asked for at the 16:9 ratio type through
 * NewsModelUtil, into that holder's image view.
 */
package com.lorronex.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.NewsModelUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageSpecialAdapter extends BannerAdapter<NewsModel, BannerImageSpecialAdapter.BannerViewHolder> {

    public BannerImageSpecialAdapter(List<NewsModel> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_banner_special_item,
                parent,
                false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel bannerBean, int position, int size) {
        ImageLoadUtile.displayRoundCornerImg(holder.mImageView,
                NewsModelUtil.getNewsModelUtil().getBigThumbnailUrl(bannerBean, Constant.ImageRatioType.I_16T9));
    }

    /**
     * Static holder, so it keeps no reference to the adapter. It looks up the image view once when
     * it is created, so binding needs no lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.mImageView = (ImageView) view.findViewById(R.id.service_list_item_image);
        }
    }
}
