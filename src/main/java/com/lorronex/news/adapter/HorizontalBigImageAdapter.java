/*
 * Binds news items in a horizontal list and picks each row's layout from the item's type code: 9,
 * 10, 12 or 31. convert switches on the same codes that the constructor registers, so a new code
 * has to be added in both places. A type-31 row also builds a vertical title banner from the
 * item's selected-special list. Tapping a banner page passes that page's item to DetailUtils.
 */
package com.lorronex.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.NewsModelUtil;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class HorizontalBigImageAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> {

    public HorizontalBigImageAdapter(List<NewsModel> data) {
        super(data);
        addItemType(9, R.layout.news_list_horizontal_prictur_big_item);
        addItemType(10, R.layout.news_list_horizontal_prictur_small_item);
        addItemType(12, R.layout.news_audio_list_horizontal_item);
        addItemType(31, R.layout.selected_special_horizontal_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsModel newsListModel) {
        switch (newsListModel.getItemType()) {
            case 9:
                // only the big picture item shows the publish time
                if (TextUtils.isEmpty(newsListModel.getTime())) {
                    // setGone takes the time view out of the layout. The else branch has to make
                    // it visible again, because a recycled holder can still be gone from an
                    // earlier item.
                    holder.setGone(R.id.service_list_item_public_time, true);
                } else {
                    holder.setVisible(R.id.service_list_item_public_time, true);
                    holder.setText(R.id.service_list_item_public_time, newsListModel.getTime());
                }
            // The case above has no break, so type 9 runs on into this code and gets the same
            // title and first-thumbnail handling as type 10.
            case 10:
                holder.setText(R.id.service_list_item_title, newsListModel.getTitle());
                ImageView imageView = holder.getView(R.id.service_list_item_image);
                // Only the first thumbnail is used. With none, the view gets a background color.
                if (newsListModel.getThumbnails() != null && !newsListModel.getThumbnails().isEmpty()) {
                    ImageLoadUtile.displayRoundCornerImg(imageView,
                            NewsModelUtil.getNewsModelUtil().getBigThumbnailImageUrl(newsListModel.getThumbnails().get(0).getImageUrl()));
                } else {
                    ImageLoadUtile.displayRoundCornerImg(imageView, R.color.list_item_image_background);
                }
                break;
            case 12:
                holder.setText(R.id.service_list_item_title, newsListModel.getTitle());
                // Unlike types 10 and 31, this row gets its URL from the whole model through
                // isThumbnailUrl and getThumbnailUrl, not from the first thumbnail entry.
                if (NewsModelUtil.getNewsModelUtil().isThumbnailUrl(newsListModel)) {
                    ImageLoadUtile.displayRoundCornerImg(holder.findView(R.id.service_list_item_image),
                            NewsModelUtil.getNewsModelUtil().getThumbnailUrl(newsListModel));
                } else {
                    ImageLoadUtile.displayRoundCornerImg(holder.findView(R.id.service_list_item_image),
                            R.color.list_item_image_background);
                }
                break;
            case 31:
                holder.setText(R.id.title, newsListModel.getTitle());
                ImageView imgSpecial = holder.findView(R.id.service_list_item_image);
                if (newsListModel.getThumbnails() != null && !newsListModel.getThumbnails().isEmpty()) {
                    ImageLoadUtile.displayRoundCornerImg(imgSpecial,
                            NewsModelUtil.getNewsModelUtil().getBigThumbnailImageUrl(newsListModel.getThumbnails().get(0).getImageUrl()));
                } else {
                    ImageLoadUtile.displayRoundCornerImg(imgSpecial, R.color.list_item_image_background);
                }
                // A new banner adapter is built on every bind. This way a recycled row shows the
                // current item's selected-special list, not the list of the item it held before.
                SelectedSpecialItemBannerAdapter Adapter = new SelectedSpecialItemBannerAdapter(newsListModel.getSelectedSpecialList());

                Banner<NewsModel, SelectedSpecialItemBannerAdapter> banner = holder.findView(R.id.banner);
                // User swipes are turned off, so the reader cannot drag the banner. Pages change
                // vertically and fade between each other.
                banner.setAdapter(Adapter)
                        .setUserInputEnabled(false)
                        .setOrientation(Banner.VERTICAL)
                        .setPageTransformer(new AlphaPageTransformer());
                // The listener receives the page's data as an Object, which is cast back to
                // NewsModel before DetailUtils.getDetailActivity gets it.
                banner.setOnBannerListener(((data, position) -> {
                    DetailUtils.getDetailActivity((NewsModel) data);
                }));

                break;
            default:
                break;
        }
    }

}
