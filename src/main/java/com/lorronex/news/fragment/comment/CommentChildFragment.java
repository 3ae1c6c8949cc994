/*
 * Unlike the page of all comments, it reads its argument in initData, has no reply view and
 * listens for no event, so the list reloads only when it opens or is refreshed. Each load names
 * the "replyList" list with two ids taken from the same "model": the row's own id and the parent
 * comment's id. Likes reuse CommentAllFragment.toggleLike with the row's id.
 */
package com.lorronex.news.fragment.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.databinding.FragmentCommentChildBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.CommentVM;

/**
 * The replies to one comment, paged (CommentVM "replyList"); "model" is the comment's row, whose id
 * is the article's. A reply's like works as on the page of all comments.
 */
@Route(path = "/comment/child/fgt")
public class CommentChildFragment extends BaseListFragment<FragmentCommentChildBinding, CommentVM, NewsModel> {

    /**
     * The row whose replies are shown; its getId() is passed as the article id, and
     * getCommentData().getId() is the parent comment.
     */
    private NewsModel comment;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_comment_child;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Read first in initData, because refreshData at the end of this method needs it.
        comment = (NewsModel) getArguments().getSerializable("model");
        bindView(binding.swipeRefresh);
        initView(binding.rvList, new LinearLayoutManager(getActivity()), new NewsListItemAdapter(mDataList));
        // Both views lead to a like; there is no reply branch here.
        mListAdapter.addChildClickViewIds(R.id.tv_number, R.id.iv_zan);
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                DetailUtils.showLoginActivity();
            } else {
                CommentAllFragment.toggleLike(viewModel, mDataList.get(position).getCommentData(), comment.getId());
                adapter.notifyDataSetChanged();
            }
        });
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Passes the row's id and then the parent comment's id; loadMore passes the same pair, so
        // every page stays in this thread.
        viewModel.refreshData("replyList", comment.getId(), comment.getCommentData().getId());
    }

    @Override
    protected void loadMore() {
        viewModel.loadMoreData("replyList", comment.getId(), comment.getCommentData().getId());
    }
}
