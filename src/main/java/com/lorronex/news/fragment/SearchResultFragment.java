/*
 * Searches news for a keyword in pages once the view model has supplied article types. getTabs is
 * asked in initData, and the first type returned is kept and page 0 requested. Pull-to-refresh
 * asks for page 0 again and load-more for the next page. The page field records the last page
 * asked for, so the single result observer knows whether to replace or append.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentSearchLayoutBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The news found for a keyword (extras keyword, columnId), in pages, searched with the type that
 * SearchViewModel.getTabs gives; the keyword is marked in the titles and a row opens its article.
 */
@Route(path = "/searchResult/news/fgt")
public class SearchResultFragment extends BaseFragment<FragmentSearchLayoutBinding, SearchViewModel> {

    /**
     * The list the adapter reads; it is cleared on a page-0 result and appended to otherwise.
     */
    private final List<NewsModel> mDataList = new ArrayList<>();
    private String keyword;
    private String columnId;
    private Constant.ArticleType type;
    /**
     * Last page requested, not the last one received; starts at 0.
     */
    private int page;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Both default to an empty string when the argument key is absent.
        keyword = getArguments().getString("keyword", "");
        columnId = getArguments().getString("columnId", "");
    }

    @Override
    public void initData() {
        super.initData();
        NewsListItemAdapter adapter = new NewsListItemAdapter(mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, NewsModel item) {
                super.convert(helper, item);
                TextView title = helper.getViewOrNull(R.id.service_list_item_title);
                // Only replaces the title when the row has that view and the item has a title;
                // otherwise whatever super.convert set stays.
                if (title != null && item.getTitle() != null) {
                    title.setText(BaseDetailFragment.highlightKeyword(item.getTitle(), keyword));
                }
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> DetailUtils.getDetailActivity(mDataList.get(position)));
        binding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.newsList.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(layout -> {
            // The spinner is closed at once rather than when results arrive.
            layout.finishRefresh();
            search(0);
        });
        binding.swipeRefresh.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore();
            // After pages 0 and 1 have been asked for, load-more asks for page 2.
            search(page + 1);
        });
        viewModel.getTabs();
    }

    private void search(int page) {
        // Set before the request so the result observer compares against the page just asked for.
        this.page = page;
        viewModel.getQueryNews(keyword, columnId, page, type);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mArticleTypeList.observe(this, types -> {
            type = types.get(0);
            search(0);
        });
        viewModel.mSearchEvent.observe(this, result -> {
            if (page == 0) {
                mDataList.clear();
                binding.swipeRefresh.setNoMoreData(false);
            }
            // A null result or null data is taken as the end of the list. Nothing is added, and
            // load-more stays off until a page-0 result turns it back on.
            if (result != null && result.getData() != null) {
                mDataList.addAll(result.getData());
            } else {
                binding.swipeRefresh.finishLoadMoreWithNoMoreData();
            }
            binding.newsList.getAdapter().notifyDataSetChanged();
            // The empty-state text shows only when the list is still empty after this result.
            binding.nodataTv.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
