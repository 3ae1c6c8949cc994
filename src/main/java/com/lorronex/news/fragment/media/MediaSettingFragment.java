package com.lorronex.news.fragment.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.MediaColumnAdapter;
import com.lorronex.news.databinding.FragmentSettingFollowBinding;
import com.lorronex.news.viewmodel.MediaListViewModel;

/**
 * The media accounts the signed-in user follows (the "媒体" tab of my follows, and "my subscriptions"
 * of the media home), from the backend, paged. A row opens the account's page; its button unfollows
 * or follows again. With "console_win" NO_BAR (inside my follows) the page has no bar of its own.
 */
@Route(path = "/media/setting/fgt")
public class MediaSettingFragment extends BaseMediaFragment<FragmentSettingFollowBinding, MediaListViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_follow;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        boolean noBar = getArguments() != null
                && Constant.ConsoleWin.NO_BAR == getArguments().getSerializable(Constant.PARAM_CONSOLE_WINDOW);
        binding.rlBar.setVisibility(noBar ? View.GONE : View.VISIBLE);
        binding.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        bindView(binding.refreshLayout);
        initView(binding.listView, new LinearLayoutManager(getActivity()), new MediaColumnAdapter(mDataList));
        initAdapter();
        refreshData();
    }

    @Override
    protected void refreshData() {
        viewModel.refreshData("follow");
    }

    @Override
    protected void loadMore() {
        viewModel.loadMoreData("follow");
    }
}
