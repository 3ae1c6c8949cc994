/*
 * Shows a news column's affairs as a two-level expandable list of groups and items. The column id
 * from the arguments is passed to AffairsViewModel for the first load and for each
 * pull-to-refresh. The groups come back through mListEvent and replace the contents of
 * AffairsAdapter. Tapping a group row expands or collapses it. Tapping any other row wraps that
 * item in a NewsModel and hands it to DetailUtils to open.
 */
package com.lorronex.news.fragment.affairs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.AffairsAdapter;
import com.lorronex.news.databinding.FragmentAffairsListBinding;
import com.lorronex.news.model.AffairsGroupModel;
import com.lorronex.news.model.AffairsItemModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.AffairsViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/news/affairs/fgt")
public class AffairsColumnFragment extends BaseFragment<FragmentAffairsListBinding, AffairsViewModel> {
    NewsColumnModel mNewsColumnModel;
    List<BaseNode> mDatas = new ArrayList<>();
    AffairsAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_affairs_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Requires a NewsColumnModel under "model" (as ActivityContainerDetails sends it for
        // LIST_AFFAIRS); its id drives both the first load and every pull-to-refresh.
        mNewsColumnModel = (NewsColumnModel) getArguments().getSerializable("model");

        // Load-more is turned off, so pull-to-refresh is the only gesture that fetches again, and
        // it repeats the same column-id request.
        binding.swipeRefresh.setEnableLoadMore(false);
        // The result is not returned here; it arrives later through the mListEvent observer set up
        // in initViewObservable.
        viewModel.getNewsListByColumnAndPageNumber(mNewsColumnModel.getId());

        mAdapter = new AffairsAdapter();
        binding.newsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.newsList.setAdapter(mAdapter);

        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getNewsListByColumnAndPageNumber(mNewsColumnModel.getId());
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows whose clicked view has id rootView are cast to AffairsGroupModel, and every
            // other row is cast to AffairsItemModel, so the layouts' ids must match this split.
            if (view.getId() == R.id.rootView) {
                // The group's own expanded flag picks the action, so each tap reverses the
                // previous state.
                if (((AffairsGroupModel) mAdapter.getItem(position)).isExpanded()) {
                    mAdapter.collapse(position, true);
                } else {
                    mAdapter.expand(position, true);
                }
            } else {
                AffairsItemModel itemModel = (AffairsItemModel) mAdapter.getItem(position);
                // Only the item's id, source, publish time, type and url are copied over, and
                // these are all that DetailUtils receives.
                NewsModel newsModel = new NewsModel(5);
                newsModel.setId(itemModel.getId());
                newsModel.setSource(itemModel.getSource());
                newsModel.setTime(itemModel.getPublishTime());
                newsModel.setType(itemModel.getType());
                newsModel.setUrl(itemModel.getUrl());

                DetailUtils.getDetailActivity(newsModel);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mListEvent.observe(this, new Observer<List<AffairsGroupModel>>() {
            @Override
            public void onChanged(List<AffairsGroupModel> affairsGroupModels) {
                // This runs on every delivery, including the first load when no refresh gesture is
                // active.
                binding.swipeRefresh.finishRefresh();
                // setList replaces the whole list, so a refresh shows the latest groups instead of
                // adding them after the old ones.
                mAdapter.setList(affairsGroupModels);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
