/*
 * Shows the reading history, with search, an edit mode and deletion of checked rows. Rows come
 * from mList, which replaces the adapter's content. Search sends the typed title text to the view
 * model. The edit button switches the adapter's mode. In edit mode a row tap flips that item's
 * checked flag, and delete sends every checked item to deleteReadList.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.databinding.FragmentHistoryCollectionBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史: the reading history, searched by title; in edit mode a tap checks a row and delete removes the checked rows.
 */
@Route(path = "/history/setting/fgt")
public class HistoryFragment extends BaseFragment<FragmentHistoryCollectionBinding, SettingLoginViewModel> {

    private final NewsListItemAdapter adapter = new NewsListItemAdapter(new ArrayList<>());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_history_collection;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(adapter);
        // Outside edit mode, row taps do nothing.
        adapter.setOnItemClickListener((a, v, position) -> {
            if (adapter.isEdit()) {
                // Flips the checked flag on the model itself, so the flag stays with the item
                // until the list is replaced.
                adapter.getItem(position).setChecked(!adapter.getItem(position).isChecked());
                adapter.notifyItemChanged(position);
            }
        });
        // Searches with the typed text as is, which may be empty.
        binding.tvSearch.setOnClickListener(v -> viewModel.searchHistory(binding.etSearch.getText().toString()));
        binding.tvEdit.setOnClickListener(v -> {
            // setEdit changes the adapter's mode; the full refresh redraws every row for it.
            adapter.setEdit();
            adapter.notifyDataSetChanged();
        });
        binding.tvDelete.setOnClickListener(v -> {
            // Collects the checked items in list order; if none is checked, an empty list is still
            // sent.
            List<NewsModel> checked = new ArrayList<>();
            for (NewsModel item : adapter.getData()) {
                if (item.isChecked()) {
                    checked.add(item);
                }
            }
            viewModel.deleteReadList(checked);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each posted list replaces the adapter's content.
        viewModel.mList.observe(this, adapter::setList);
        viewModel.getReadList();
    }
}
