/*
 * Feeds the banner pager: each page is inflated from news_list_banner_item, and onBindView puts
 * the story's title in the text view and loads a 16:9 thumbnail URL from NewsModelUtil into the
 * image view.
 */
package com.lorronex.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.NewsModelUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Pages of the banner block of a news list: each story's 16:9 picture with its title.
 */
public class BannerImageAdapter extends BannerAdapter<NewsModel, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<NewsModel> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // parent supplies the layout params; attachToRoot is false because the banner's pager adds
        // the view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_banner_item,
                parent,
                false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel bannerBean, int position, int size) {
        holder.mTextView.setText(bannerBean.getTitle());
        // The URL comes from the story's big thumbnail for the I_16T9 ratio type, then
        // ImageLoadUtile loads it into the page.
        ImageLoadUtile.display(holder.mImageView,
                NewsModelUtil.getNewsModelUtil().getBigThumbnailUrl(bannerBean, Constant.ImageRatioType.I_16T9));
    }

    /**
     * Looks both views up once per holder, so binding a page does no findViewById.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTextView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.mImageView = view.findViewById(R.id.service_list_item_image);
            this.mTextView = view.findViewById(R.id.service_list_item_title);
        }
    }
}
