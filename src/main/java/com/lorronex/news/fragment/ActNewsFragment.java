/*
 * Shows a two-column grid of activity news items that supports pull-to-refresh and loading more,
 * while the view model supplies the data. initData binds the swipe refresh view, sets up the grid
 * and its spacing, attaches the click and span rules, and then starts the first refresh. Refresh
 * and load-more requests go straight to the view model. mDataList is shared by the adapter, the
 * item decoration and the span lookup, so all three read the same items. Tapping an item that has
 * a publish URL opens it in a web view through a routed service.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.console.NewsConsoleI;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.databinding.FragmentNewsActBinding;
import com.lorronex.news.model.ActNewsModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.view.recycler.GridSpaceItemDecoration;
import com.lorronex.news.viewmodel.ActViewModel;
import com.lorronex.view.NightStatusView;

public class ActNewsFragment extends BaseListFragment<FragmentNewsActBinding, ActViewModel, NewsModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_news_act;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // Passes the status bar view from the layout to NightStatusView before initialising it, so
        // the base toolbar setup runs first.
        NightStatusView.with(this)
                .statusBarView(binding.statusBar)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        bindView(binding.swipeRefresh);
        // The grid has two spans per row. The span lookup set in initAdapter lets each item take
        // one span or both.
        initView(binding.newsList, new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false), new NewsListItemAdapter(mDataList));
        // The decoration gets the same mDataList instance as the adapter, so it sees the items the
        // grid is showing. The 8dp value is converted to pixels for the device density.
        binding.newsList.addItemDecoration(new GridSpaceItemDecoration(2,
                0,
                Utils.dp2px(getActivity(), 8),
                0,
                true, mDataList));

        // The click and span rules are attached to mListAdapter once the list has been set up with
        // its adapter.
        initAdapter();

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen by its route path and marks the search as started from
                // the home screen.
                ARouter.getInstance().build("/news/search/act")
                        .withSerializable("searchType", ActivitySearchDetails.SearchType.HOME_SEARCH)
                        .navigation();
            }
        });

        // Loads the first data as soon as the view is wired.
        refreshList();

    }

    private void refreshList() {
        refreshData();
    }

    private void initAdapter() {

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast needs every item in this list to be an ActNewsModel. Any other
                // NewsModel type would throw ClassCastException here.
                ActNewsModel model = (ActNewsModel) mDataList.get(position);
                // Taps on items without a publish URL do nothing.
                if (!TextUtils.isEmpty(model.getPublishUrl())) {
                    // For a provider route, navigation() returns the registered service instance,
                    // or null when none is found, which is why the result is checked before use.
                    NewsConsoleI i = (NewsConsoleI) ARouter.getInstance().build("/newsModel/news").navigation();
                    if (i != null) {
                        i.showWebView(model.getTitle(), model.getPublishUrl(), model.getActType().getsName(), model.getBgImg());
                    }

                }
            }
        });

        mListAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {

                // Each item chooses its own width. With two spans, a value of 2 fills the whole
                // row and a value of 1 shares the row with a neighbour.
                return mDataList.get(position).getSpanSize();
            }
        });

    }

    @Override
    protected void loadMore() {
        viewModel.loadMoreData();
    }

    @Override
    protected void refreshData() {
        viewModel.refreshData();
    }

    @Override
    public void scrollToTop() {
        // Scrolls the list back to the first item with an animation, not a jump.
        binding.newsList.smoothScrollToPosition(0);
    }
}
