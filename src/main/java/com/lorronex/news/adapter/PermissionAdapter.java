package com.lorronex.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.news.R;
import com.lorronex.news.model.PermissionIntentModel;

import java.util.List;

/**
 * The rows of the permission explanation dialog: what each permission is and what it is used for.
 */
public class PermissionAdapter extends BaseQuickAdapter<PermissionIntentModel, BaseViewHolder> {

    public PermissionAdapter(int layoutResId, List<PermissionIntentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PermissionIntentModel item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
