/*
 * Shows news titles as marquee rows where only one row scrolls at a time. Each time a marquee
 * finishes, the turn passes to the next row, and after the last row it wraps back to the first.
 */
package com.lorronex.news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsModel;
import com.lorronex.view.MarqueeTextView;

import java.util.List;

public class TopNewsAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    private int currentScrollPosition = 0, lastScrollPosition = 0;

    private List<NewsModel> mDataList;

    public TopNewsAdapter(int layoutResId, @Nullable List<NewsModel> data) {
        super(layoutResId, data);
        mDataList = data;

        // Each model is stamped with its index so convert can compare it with
        // currentScrollPosition. The stamps match adapter positions only while the list keeps this
        // order.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setScrollPosition(i);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsModel newsListModel) {
        MarqueeTextView tv = holder.getView(R.id.top_title);
        tv.setText(newsListModel.getTitle());
        if(currentScrollPosition == newsListModel.getScrollPosition()) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
        // When the selected row's marquee ends, the turn moves on. With three rows, 2 wraps to 0,
        // and both the old row and the new row are rebound, so one is deselected and the other
        // starts scrolling.
        tv.setOnMarqueeCompleteListener(new MarqueeTextView.OnMarqueeCompleteListener() {
            @Override
            public void onMarqueeComplete() {
                lastScrollPosition = currentScrollPosition;
                if(currentScrollPosition >= mDataList.size() - 1) {
                    currentScrollPosition = 0;
                } else {
                    currentScrollPosition = currentScrollPosition + 1;
                }
                notifyItemChanged(lastScrollPosition);
                notifyItemChanged(currentScrollPosition);
            }
        });
    }

}
