/*
 * Lists the user's own comments through CommentVM: listEvent replaces the adapter's content, and
 * refreshData starts the load.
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
import com.lorronex.news.databinding.FragmentSettingCommentBinding;
import com.lorronex.news.viewmodel.CommentVM;

import java.util.ArrayList;

/**
 * 我的评论: the comments the user wrote.
 */
@Route(path = "/comment/mine/fgt")
public class MineCommentFragment extends BaseFragment<FragmentSettingCommentBinding, CommentVM> {

    /**
     * Starts empty; each listEvent value replaces its content.
     */
    private final NewsListItemAdapter adapter = new NewsListItemAdapter(new ArrayList<>());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_comment;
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
        viewModel.listEvent.observe(this, adapter::setList);
        // Passes "mine" and "1" as they stand; the result arrives on listEvent.
        viewModel.refreshData("mine", "1");
    }
}
