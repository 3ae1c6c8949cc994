/*
 * Shows the chat or comment list of a live detail page through CommentVM, with paging handled by
 * BaseListFragment. onCreate reads the NewsDetailModel from the arguments. Its id, together with
 * the filter "all", drives the first load, pull-to-refresh and load-more. A REFRESH_COMMENT event
 * on LiveEventBus reloads the list. Each list update from the view model shows or hides a no-data
 * placeholder.
 */
package com.lorronex.news.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.ChatListAdapter;
import com.lorronex.news.databinding.FragmentLiveDetailChatLayoutBinding;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.CommentVM;

import java.io.Serializable;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/live/detail/chat/fgt")
public class LiveDetailChatFragment extends BaseListFragment<FragmentLiveDetailChatLayoutBinding, CommentVM, NewsModel> {

    /**
     * The caller stores the NewsDetailModel under this argument key.
     */
    public static final String PARAM_KEY_DETAIL = "param_detail";
    protected NewsDetailModel detailModel;
    private ChatListAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_detail_chat_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the argument is missing or is not a NewsDetailModel, detailModel stays null.
        if (getArguments() != null){
            Serializable modelJSON = getArguments().getSerializable(PARAM_KEY_DETAIL);
            if (modelJSON != null && modelJSON instanceof NewsDetailModel){
                detailModel = (NewsDetailModel) modelJSON;
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //观察ViewModel是否有变化
        viewModel.mListEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> mNewsList) {
                // The placeholder is shown for both a null list and an empty list, and hidden for
                // any list with entries.
                if (mNewsList == null || mNewsList.isEmpty()){
                    binding.clNodata.setVisibility(View.VISIBLE);
                }else{
                    binding.clNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        // The observer is bound to this fragment's lifecycle, and every event type except
        // REFRESH_COMMENT is ignored.
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, model -> {
            switch (model.getType()) {
                case REFRESH_COMMENT:
                    refreshList();
                    break;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // This gives the swipe layout to the base class, whose refreshData and loadMore hooks are
        // overridden below.
        bindView(binding.swipeRefresh);

        // The adapter is built over the base class's mDataList instead of keeping a list of its
        // own.
        initView(binding.rvList, new LinearLayoutManager(getActivity()), new ChatListAdapter(mDataList, getActivity()));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivNodata.getLayoutParams();
        // LayoutParams values are in pixels, so this margin is 100 px and does not scale with
        // screen density.
        params.topMargin = 100;
        // Multiplication happens first, so the width is floor(screenWidth × 76 / 100): a 1080 px
        // screen gives 820.
        params.width = Utils.getScreenWidth(getContext()) * 76 / 100;
        binding.ivNodata.setLayoutParams(params);

        // The first page is requested once the views and the placeholder size are set up.
        refreshList();
    }

    private void refreshList() {
        // The first-page refresh and load-more send the same "all" filter and detail id, so the
        // pages they fetch belong to one list.
        viewModel.refreshData("all", detailModel.getId());
    }

    @Override
    protected void loadMore() {
        viewModel.loadMoreData("all", detailModel.getId());
    }

    @Override
    protected void refreshData() {
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
