/*
 * Binds each ShareItemModel to an icon-and-label cell and forwards taps to one
 * OnItemClickListener. The list, dialog and listener are kept as given and never replaced. A tap
 * passes everything a handler needs: the holder, the item, its current position, the dialog to
 * dismiss and the adapter to refresh.
 */
package com.lorronex.share.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.share.R;
import com.lorronex.share.model.ShareItemModel;

import java.util.List;

/**
 * The share sheet's targets, one icon and label each; a tap reports the item with its holder,
 * position, the sheet's dialog and this adapter.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    public interface OnItemClickListener {
        void onItemClick(ShareHolder holder, ShareItemModel item, int pos, Dialog dialog, ShareAdapter adapter);
    }

    private final List<ShareItemModel> listData;
    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public ShareAdapter(List<ShareItemModel> listData, Dialog dialog, OnItemClickListener onItemClickListener) {
        this.listData = listData;
        this.dialog = dialog;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the cell gets the grid's layout
        // params and RecyclerView attaches it itself.
        return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareHolder holder, int position) {
        ShareItemModel item = listData.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.name.setText(item.getName());
        // The listener is set again on every bind, so a recycled holder reports its current item,
        // not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time and can be NO_POSITION (-1) if the holder is no
                // longer bound.
                onItemClickListener.onItemClick(holder, item, holder.getBindingAdapterPosition(), dialog, ShareAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return listData == null ? 0 : listData.size();
    }

    public static class ShareHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ShareHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.share_item_icon);
            name = itemView.findViewById(R.id.share_item_name);
        }
    }
}
