/*
 * Shows a short-video column in a two-column grid with pull-to-refresh and paging supplied by
 * BaseColumnFragment. initData wires the swipe layout and list, sets a tap to open the detail page
 * of the item at that position, and starts the first load. Refresh and load-more both pass the
 * column's id, or "" when there is no column model, to NewsListViewModel, which fills mDataList.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.databinding.FragmentNewsShortListBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.NewsListViewModel;

/**
 * A short-video column: its short videos two to a row; a tap opens the video's page.
 */
@Route(path = "/video/short/list/fgt")
public class NewsShortListFragment extends BaseColumnFragment<FragmentNewsShortListBinding, NewsListViewModel, NewsModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_news_short_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Gives the base class the swipe layout for pull-to-refresh.
        bindView(binding.swipeRefresh);
        // Two items per row; the adapter wraps mDataList, so a click position indexes mDataList
        // directly.
        initView(binding.newsList, new GridLayoutManager(getActivity(), 2), new NewsListItemAdapter(mDataList));
        // Opens the detail page of the tapped item.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> DetailUtils.getDetailActivity(mDataList.get(position)));
        // Loads the first page as soon as the list is ready.
        refreshData();
    }

    @Override
    protected void loadMore() {
        // With no column model, an empty id is sent.
        viewModel.loadMoreData("loadMoreShortVideo", mNewsColumnModel == null ? "" : mNewsColumnModel.getId());
    }

    @Override
    protected void refreshData() {
        // Uses the same column-id rule as loadMore, with the refresh key.
        viewModel.refreshData("refreshShortVideo", mNewsColumnModel == null ? "" : mNewsColumnModel.getId());
    }
}
