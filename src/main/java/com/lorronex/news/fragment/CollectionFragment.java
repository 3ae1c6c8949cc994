/*
 * Shows the collected articles in a vertical list. initData attaches an adapter that starts empty.
 * initViewObservable subscribes to mNewsList, where each page's data replaces the adapter's
 * content, and then asks the view model for the collection list.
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
import com.lorronex.news.databinding.FragmentCollectBinding;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;

/**
 * 收藏: the articles the user collected.
 */
@Route(path = "/collection/setting/fgt")
public class CollectionFragment extends BaseFragment<FragmentCollectBinding, SettingLoginViewModel> {

    /**
     * Starts with an empty list; setList later replaces the content instead of appending to it.
     */
    private final NewsListItemAdapter adapter = new NewsListItemAdapter(new ArrayList<>());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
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
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The whole list is replaced by each page's data, so a later page does not add to an
        // earlier one.
        viewModel.mNewsList.observe(this, page -> adapter.setList(page.getData()));
        // Requested each time initViewObservable runs; the observer above fills the rows.
        viewModel.getCollectList();
    }
}
