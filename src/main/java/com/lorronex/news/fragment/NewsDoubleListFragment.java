/*
 * Shows a column's news as a two-column vertical grid in which each item sets its own width in
 * columns, and loads pages through the view model under the "Double" request tags. initData builds
 * the list and the adapter before it asks for the first page, and later refresh and load-more
 * calls reuse the same view model methods. The list, adapter and column model used here are fields
 * of the base fragment. Taps are debounced, and only some item types open a detail screen.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.databinding.FragmentNewsDoubleListBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.NewsListViewModel;
import com.lorronex.view.GridSpaceItemDecoration2;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/newsDouble/list/fgt")
public class NewsDoubleListFragment extends BaseColumnFragment<FragmentNewsDoubleListBinding, NewsListViewModel, NewsModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_news_double_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        initAdapter();
        refreshData();
    }

    private void initAdapter() {
        bindView(binding.swipeRefresh);
        // Two spans per row, so an item whose span size is 1 fills half a row and one whose span
        // size is 2 fills the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        initView(binding.newsList, layoutManager, new NewsListItemAdapter(mDataList));
        // The span count of 2 given here must match the layout manager, and the decoration also
        // receives the data list.
        binding.newsList.addItemDecoration(new GridSpaceItemDecoration2(2, 0, Utils.dp2px(getContext(), 8), Utils.dp2px(getContext(), 15), true, mDataList));
        mListAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Position is used as a direct index into mDataList, so the adapter's rows must
                // line up with that list one-to-one.
                return mDataList.get(position).getSpanSize();
            }
        });
        mListAdapter.setOnItemClickListener(mOnItemClickListener);
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }


    @Override
    protected void loadMore() {
        // The tag string selects the double-list request, and an empty column id is sent when no
        // column model has been set.
        viewModel.loadMoreData("loadMoreDataDouble", mNewsColumnModel == null ? "" : mNewsColumnModel.getId());
    }

    @Override
    protected void refreshData() {
        viewModel.refreshData("refreshDataDouble", mNewsColumnModel == null ? "" : mNewsColumnModel.getId());
    }

    @Override
    protected List<NewsModel> diffList(List<NewsModel> newS) {
        return super.diffList(newS);
    }

    @Override
    public void scrollToTop() {
        binding.newsList.smoothScrollToPosition(0);
    }

    /**
     * time starts at 0, so the first tap always goes through. With a tap at 5000 ms, a tap at 5600
     * ms is dropped because 6000 > 5600, and a tap at 6000 ms goes through because 6000 > 6000 is
     * false.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        private static final long SETUP_TIME = 1000;
        private long time;

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // ignore clicks repeated within SETUP_TIME
            if (time + SETUP_TIME > System.currentTimeMillis()) {
                return;
            }
            time = System.currentTimeMillis();
            NewsModel newsModel = (NewsModel) adapter.getData().get(position);
            // A detail screen opens only for item types below 1000 other than 12; all other types
            // and null items do nothing.
            if (newsModel != null && newsModel.getItemType() < 1000 && 12 != newsModel.getItemType()) {
                DetailUtils.getDetailActivity(newsModel);
            }
        }
    };
}
