/*
 * Shows affairs data as a two-level list: getItemType sends each node either to the group row or
 * to the story row, and each provider binds its own layout. Group rows show the title and rotate
 * the arrow by the group's expanded state. Story rows show title, source and a publish time passed
 * through DateUtil.
 */
package com.lorronex.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.news.R;
import com.lorronex.news.model.AffairsGroupModel;
import com.lorronex.news.model.AffairsItemModel;

import java.util.List;

/**
 * An affairs column as expandable groups: a group header (root R.id.rootView, title and an arrow
 * that turns with its state) and its stories (title, source, time). Clicks go to the adapter's
 * OnItemClickListener.
 */
public class AffairsAdapter extends BaseNodeAdapter {

    /**
     * View type ids; each provider's getItemViewType must return one of them so the adapter can
     * route rows to it.
     */
    private static final int GROUP = 0;
    private static final int ITEM = 1;

    public AffairsAdapter() {
        // Starts with no data; rows come from whatever list the caller sets later.
        super(null);
        addNodeProvider(new GroupProvider());
        addNodeProvider(new ItemProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Every node that is not an AffairsGroupModel is treated as a story, so the ItemProvider
        // cast requires AffairsItemModel.
        return data.get(position) instanceof AffairsGroupModel ? GROUP : ITEM;
    }

    static class GroupProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return GROUP;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_affairs_group;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            AffairsGroupModel group = (AffairsGroupModel) node;
            holder.setText(R.id.tv_title, group.getTitle());
            // Expanded gives 90 degrees, collapsed 0; the rotation is set on every bind, so
            // recycled rows don't keep an old angle.
            holder.getView(R.id.iv_arrow).setRotation(group.isExpanded() ? 90 : 0);
        }
    }

    static class ItemProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return ITEM;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_affairs_child;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode node) {
            AffairsItemModel item = (AffairsItemModel) node;
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_source, item.getSource());
            // The raw publish time is turned into a date by getDateTime, then into display text by
            // getTimeFormatText.
            holder.setText(R.id.tv_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getPublishTime())));
        }
    }
}
