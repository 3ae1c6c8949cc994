/*
 * The article is read from the arguments in initParam, and initData binds the swipe refresh and
 * the list and then asks for the first page. Later pages come through loadMore, and both loads use
 * the "all" list name and the article's id. A row's child click first checks for a signed-in user,
 * then either opens the reply window for that row's comment or flips its like through toggleLike,
 * which CommentChildFragment also calls. An event-bus REFRESH_COMMENT restarts the list from its
 * first page.
 */
package com.lorronex.news.fragment.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.databinding.FragmentCommentAllBinding;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.CommentVM;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;

/**
 * All comments of the article given as "model", paged (CommentVM "all"); a row's like and reply
 * work as the article's hot-comment rows do, and a posted reply reloads the list.
 */
@Route(path = "/comment/all/fgt")
public class CommentAllFragment extends BaseListFragment<FragmentCommentAllBinding, CommentVM, NewsModel> {

    /**
     * The article whose comments are listed: set from the "model" argument in initParam and read
     * by every load and by the like and reply handlers, so it is null until initParam has run.
     */
    private NewsModel newEntity;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_comment_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The fragment must be created with arguments that hold a NewsModel under "model".
        newEntity = (NewsModel) getArguments().getSerializable("model");
        // The observer is tied to this fragment's lifecycle, so it stops with the fragment; a
        // REFRESH_COMMENT posted from anywhere reloads this list.
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, model -> {
            if (model.getType() == EventFactory.EventType.REFRESH_COMMENT) {
                refreshData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        bindView(binding.swipeRefresh);
        // The adapter is given mDataList itself, the list this fragment shares with its base
        // class, so rows show whatever that list holds.
        initView(binding.rvList, new LinearLayoutManager(getActivity()), new NewsListItemAdapter(mDataList));
        // A plain instance made for this screen; only the reply branch of the click listener below
        // uses it.
        ToolsNewsViewModel toolsViewModel = new ToolsNewsViewModel(getActivity().getApplication());
        // Only tv_count is checked by id below, so a click on tv_number or iv_zan falls to the
        // like branch.
        mListAdapter.addChildClickViewIds(R.id.tv_number, R.id.iv_zan, R.id.tv_count);
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Login is checked first, so a signed-out user gets the login screen for all three
            // views and nothing else changes.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                DetailUtils.showLoginActivity();
            } else if (view.getId() == R.id.tv_count) {
                // The row's comment id becomes the parent of the new reply, with type
                // ARTICLE_REPLY_COMM and the article passed along.
                toolsViewModel.showCommentWindow(new CommentConfigModel(getContext(), toolsViewModel, ResourcePreloadUtil.getPreload().getUserInfoModel(),
                        mDataList.get(position).getCommentData().getId(), newEntity, Constant.CommType.ARTICLE_REPLY_COMM, null));
            } else {
                toggleLike(viewModel, mDataList.get(position).getCommentData(), newEntity.getId());
                // toggleLike changes the comment object in place, so redrawing shows the new icon
                // and count without a reload.
                adapter.notifyDataSetChanged();
            }
        });
        refreshData();
    }

    /** A row's like icon: likes the comment, or takes the like back, and its count follows. */
    static void toggleLike(CommentVM viewModel, CommentData comment, String articleId) {
        // isPraise 0 means not liked, and any other value counts as liked. For example, a comment
        // at 0 with 4 likes becomes 1 with 5, and submitCommentLikes is sent. Tapping again
        // returns it to 0 with 4 and sends removeCommentLikes. The change on screen comes first
        // and does not wait for the request.
        if (comment.isPraise() == 0) {
            comment.setPraise(1);
            comment.setCountPraise(comment.getCountPraise() + 1);
            viewModel.submitCommentLikes(comment, articleId);
        } else {
            comment.setPraise(0);
            comment.setCountPraise(comment.getCountPraise() - 1);
            viewModel.removeCommentLikes(comment, articleId);
        }
    }

    @Override
    protected void refreshData() {
        // "all" selects the full comment list in CommentVM, keyed by the article id.
        viewModel.refreshData("all", newEntity.getId());
    }

    @Override
    protected void loadMore() {
        // Same list name and key as refreshData, so each page extends the same list.
        viewModel.loadMoreData("all", newEntity.getId());
    }
}
