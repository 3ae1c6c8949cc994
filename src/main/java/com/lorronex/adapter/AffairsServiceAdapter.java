/*
 * Binds the groups of a government-services list: each row shows a group's title, an optional
 * "more" link and a nested list of that group's services. convert picks the nested layout from the
 * group's first service: when its id equals COLUMN_ID the group is drawn as vertical column
 * entries, otherwise as a four-cell grid. Taps on column entries, like taps on "more", go through
 * showColumn. showColumn reads the model passed to setmNewsColumnModel, so that must be set before
 * those taps can open anything.
 */
package com.lorronex.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.R;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.Constant;
import com.lorronex.news.model.AffairsModel;
import com.lorronex.news.model.AffairsServiceModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.utils.DetailUtils;

import java.util.List;

/**
 * 政务服务: one row per group (title, its services, "more"). A service opens its page; the
 * affairs column's entry (id 1002, its cover) and the group's "more" open the column's list.
 */
public class AffairsServiceAdapter extends BaseQuickAdapter<AffairsServiceModel, BaseViewHolder> {

    /**
     * Service id that marks the column entry; both convert methods compare against it to choose
     * the layout, the label and the click target.
     */
    private static final int COLUMN_ID = 1002;

    /**
     * Target of showColumn; while it is null, taps on "more" or on the column entry do nothing.
     */
    private NewsColumnModel mNewsColumnModel;

    public AffairsServiceAdapter(int layoutResId, List<AffairsServiceModel> data) {
        super(layoutResId, data);
    }

    public void setmNewsColumnModel(NewsColumnModel newsColumnModel) {
        this.mNewsColumnModel = newsColumnModel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AffairsServiceModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // setGone(true) hides the view, so "more" is visible only when the group asks for it.
        holder.setGone(R.id.tv_more, !item.isShowMore());
        holder.getView(R.id.tv_more).setOnClickListener(v -> showColumn());
        RecyclerView rlv = holder.getView(R.id.rlv);
        List<AffairsModel> services = item.getData();
        // Only the first service is checked: a group [1002, 7] lays out both items as column rows.
        // Null or empty data falls through to the grid branch.
        if (services != null && !services.isEmpty() && services.get(0).getId() == COLUMN_ID) {
            rlv.setLayoutManager(new LinearLayoutManager(getContext()));
            rlv.setAdapter(new ServiceAdapter(R.layout.item_affairs_column, services));
        } else {
            // Four cells per row; for example, 6 services fill one row and two cells of the next.
            rlv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rlv.setAdapter(new ServiceAdapter(R.layout.item_affairs_service, services));
        }
    }

    /**
     * Opens the affairs column list; with no column model set it returns silently.
     */
    private void showColumn() {
        if (mNewsColumnModel != null) {
            DetailUtils.showActivity(Constant.ActivityType.LIST_AFFAIRS, mNewsColumnModel);
        }
    }

    /**
     * The services of one group: icon and name, or the column's cover.
     */
    class ServiceAdapter extends BaseQuickAdapter<AffairsModel, BaseViewHolder> {

        ServiceAdapter(int layoutResId, List<AffairsModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AffairsModel item) {
            ImageLoadUtile.display((ImageView) holder.getView(R.id.iv_icon), item.getImageUrl());
            // The column entry shows only its cover image, so its name is not bound.
            if (item.getId() != COLUMN_ID) {
                holder.setText(R.id.tv_name, item.getName());
            }
            // The click target uses the same id test: the column entry opens the list, and any
            // other service passes its name and url to showAffairsWeb.
            holder.itemView.setOnClickListener(v -> {
                if (item.getId() == COLUMN_ID) {
                    showColumn();
                } else {
                    DetailUtils.showAffairsWeb(item.getName(), item.getUrl());
                }
            });
        }
    }
}
