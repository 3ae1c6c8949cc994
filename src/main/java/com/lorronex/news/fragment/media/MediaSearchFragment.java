/*
 * initData binds the list and the base's row and follow handlers but loads nothing; only a tap on
 * the search button calls refreshData. Both refreshData and loadMore read the search box when
 * called. If the text changes before scrolling, the next page is fetched for the new text rather
 * than the one first searched.
 */
package com.lorronex.news.fragment.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.MediaColumnAdapter;
import com.lorronex.news.databinding.SubscribeSearchLayoutBinding;
import com.lorronex.news.viewmodel.MediaListViewModel;

/**
 * Media accounts found by name (MediaListViewModel "search"), paged; a row opens the account and its
 * button follows it, as in the other media lists.
 */
@Route(path = "/medai/search/fgt")
public class MediaSearchFragment extends BaseMediaFragment<SubscribeSearchLayoutBinding, MediaListViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.subscribe_search_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        bindView(binding.refreshLayout);
        // A MediaColumnAdapter makes the base class treat rows as account rows, which its open and
        // follow handling checks for.
        initView(binding.listView, new LinearLayoutManager(getActivity()), new MediaColumnAdapter(mDataList));
        // Hooks the base's row-click and follow-button handlers onto the adapter set up just
        // above.
        initAdapter();
        binding.tvSearch.setOnClickListener(v -> refreshData());
    }

    @Override
    protected void refreshData() {
        // The current text of the box is the search term; an empty box is sent as it is.
        viewModel.refreshData("search", binding.etSearch.getText().toString());
    }

    @Override
    protected void loadMore() {
        viewModel.loadMoreData("search", binding.etSearch.getText().toString());
    }
}
