package com.lorronex.common.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged list fragments. The screen gives its refresh layout (bindView) and its
 * RecyclerView with an adapter over mDataList (initView), and says how to load (refreshData,
 * loadMore). Each page that the view model loads (BaseListViewModel.onLoadListSuccess) is added
 * here: the first page replaces the list; diffList picks the items to add and insertAdv places
 * ads, then the adapter is refreshed and the refresh/load-more indicators are closed. A page
 * without items ends loading more.
 */
public abstract class BaseListFragment<V extends ViewDataBinding, VM extends BaseListViewModel<D>, D> extends BaseFragment<V, VM> {

    protected List<D> mDataList = new ArrayList<>();
    protected BaseQuickAdapter<D, ?> mListAdapter;
    /**
     * True until the first page has been shown.
     */
    protected boolean isFirstLoadData = true;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Pull to refresh calls refreshData(), pulling up at the end calls loadMore().
     */
    public void bindView(SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> loadMore());
    }

    public void initView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, BaseQuickAdapter<D, ?> adapter) {
        mRecyclerView = recyclerView;
        mListAdapter = adapter;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.listEvent.observe(getViewLifecycleOwner(), this::onListLoaded);
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(getViewLifecycleOwner(), state -> {
            if ((state == StateLiveData.StateEnum.Error || state == StateLiveData.StateEnum.NoNet) && mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
            }
        });
    }

    private void onListLoaded(List<D> list) {
        boolean firstPage = viewModel.isFirstPage();
        if (firstPage) {
            mDataList.clear();
        }
        List<D> added = diffList(list != null ? list : new ArrayList<>());
        if (added != null) {
            mDataList.addAll(added);
        }
        insertAdv();
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
        isFirstLoadData = false;
        if (mRefreshLayout != null) {
            if (firstPage) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
            }
            if (list == null || list.isEmpty()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * The items of a loaded page to add to mDataList: by default those not in it already.
     */
    protected List<D> diffList(List<D> list) {
        List<D> result = new ArrayList<>();
        for (D item : list) {
            if (!mDataList.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Places ads into mDataList after a page was added; none by default.
     */
    protected void insertAdv() {
    }

    protected abstract void refreshData();

    protected abstract void loadMore();

    /**
     * Retry after a failed load: loads the first page again.
     */
    @Override
    public void onContentReload() {
        refreshData();
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }
}
