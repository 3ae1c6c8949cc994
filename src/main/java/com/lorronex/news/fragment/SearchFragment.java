/*
 * Runs a search screen that swaps between a history-and-hot-rank view and a results view; the two
 * are never visible together. A search, started from the button, the keyboard, a history entry or
 * a "broadcast_hot_rank" local broadcast, places a routed results fragment into search_layout
 * using the text in the keyword field. Search history comes from the view model's LiveData and is
 * copied into HISTORY_NEWS, which the history adapter reads directly. The back press and the back
 * icon first return from results to history, and only then close the activity. Video playback is
 * paused when the fragment pauses, and released on destroy together with the broadcast receiver.
 */
package com.lorronex.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.coremodel.db.dao.Search;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentSearchBinding;
import com.lorronex.news.model.FriendModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.SearchViewModel;
import com.lorronex.video.VideoPlayerFactory;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/home/search/fgt")
public class SearchFragment extends BaseDetailFragment<FragmentSearchBinding, SearchViewModel> {
    /**
     * The callback passes the clicked view along with the position, so one listener can tell the
     * delete icon apart from the rest of the row.
     */
    interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private final List<NewsModel> HOT_NEWS = new ArrayList<>();
    private final List<FriendModel.SubjectModel> HOT_TOPIC = new ArrayList<>();

    /**
     * The adapter keeps the HOT_TOPIC list object itself, so later changes to that list appear
     * after a notify call.
     */
    private final HotTopicListAdapter hotTopicListAdapter = new HotTopicListAdapter(HOT_TOPIC);

    /**
     * The history observer replaces this list's contents, and HistoryListAdapter reads it directly
     * because it has no list of its own.
     */
    private final List<Search> HISTORY_NEWS = new ArrayList<>();

    private final HistoryListAdapter historyListAdapter = new HistoryListAdapter();
    private LocalBroadcastManager broadcastManager;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared with the one registered in initData; the keyword from the
            // intent replaces the field's text before the search runs.
            if (intent.getAction().equals("broadcast_hot_rank")) {
                String keyword = intent.getStringExtra("keyword");
                binding.searchKeyWordEditText.setText(keyword);
                initLoadSearch();

            }

        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because it is registered against this fragment's lifecycle, the callback goes away with
        // the fragment. Because it is created enabled, it takes every back press while the
        // fragment is active.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.searchLayout.getVisibility() == View.VISIBLE) {
                    showSearchResultLayout(false);
                } else {
                    requireActivity().finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The receiver is registered here and unregistered in onDestroy; broadcastManager stays
        // null if this method never ran, which onDestroy checks for.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_hot_rank");
        broadcastManager.registerReceiver(receiver, intentFilter);

        // The layout manager is built with the application instance rather than the activity.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(BaseApplication.getInstance());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);// 主轴为水平方向，起点在左端
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);// 拉伸填满行高
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);// 主轴起点对齐

        binding.ivHistorySearchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定删除全部历史记录?");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // History is cleared first and then re-queried, so the list can be rebuilt
                        // from the emptied store.
                        binding.getViewModel().cleanSearchHistory();
                        binding.getViewModel().getSearchHistory();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        binding.searchHistoryList.setLayoutManager(flexboxLayoutManager);
        binding.searchHistoryList.setAdapter(historyListAdapter);
        historyListAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position was captured when the row was bound, so after the list shrinks it
                // can point past the end; this check drops such clicks.
                if (position < HISTORY_NEWS.size()) {
                    // The adapter reports a tap on the delete icon by passing the icon view, whose
                    // id is iv_del; any other view means the row was tapped.
                    if (view.getId() == R.id.iv_del) {
                        binding.getViewModel().delSearchHistoryBySearch(HISTORY_NEWS.get(position));
                        binding.getViewModel().getSearchHistory();
                    } else {
                        Search search = HISTORY_NEWS.get(position);
                        if (search != null) {
                            binding.searchKeyWordEditText.setText(search.getKeyword());
                            // Places the cursor after the last character of the restored keyword.
                            binding.searchKeyWordEditText.setSelection(search.getKeyword().length());
                            initLoadSearch();
                        }
                    }
                }
            }
        });

        binding.tvSearchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword does not start a search.
                if (binding.searchKeyWordEditText.getText() != null && !binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                    initLoadSearch();
                }
            }
        });

        binding.searchKeyWordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-up is handled, so each press acts once rather than on both down and up.
                // Enter with empty text falls through and returns false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode) {
                        if (!binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                            initLoadSearch();
                            return true;
                        }
                    } else if (KeyEvent.KEYCODE_DEL == keyCode) {
                        // Each delete key-up returns to the history view, even if text remains,
                        // and consumes the event.
                        showSearchResultLayout(false);
                        return true;
                    }

                }
                return false;
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback stops before either closing the screen or leaving the results view.
                stopPlay();
                // A visible history layout means the screen is already at its top level, so the
                // icon closes the activity.
                if (binding.historyHotLayout.getVisibility() == View.VISIBLE) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    showSearchResultLayout(false);
                }

            }
        });

        // The hot rank fragment goes into the activity's fragment manager with isSearch set to
        // true. It is added only when the container does not already hold one.
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.hot_rank_layout) == null) {
            // navigation() returns an Object, which is cast to the Fragment that the route
            // supplies.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.hot_rank_layout, (Fragment) ARouter.getInstance().build("/search/rank/fgt")
                    .withBoolean("isSearch", true).navigation()).commit();
        }
        // Starts the first history, hot news and "recommend" ad loads once the views are wired.
        binding.getViewModel().getSearchHistory();
        binding.getViewModel().getHostNewsList();
        binding.getViewModel().getAdPage("recommend");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mSearchHistoryEvent.observe(this, new Observer<List<Search>>() {
            @Override
            public void onChanged(List<Search> allSearchHistory) {
                // The list is cleared before any new data is added, so a null or empty result
                // leaves no stale entries in the adapter.
                HISTORY_NEWS.clear();
                if (allSearchHistory != null && !allSearchHistory.isEmpty()) {
                    HISTORY_NEWS.addAll(allSearchHistory);
                }
                historyListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initLoadSearch() {
        // This needs the fragment to have arguments; a missing columnId becomes an empty string.
        String columnId = getArguments().getString("columnId", "");
        Fragment fragment = (Fragment) ARouter.getInstance().build("/searchResult/news/fgt")
                .withString("columnId", columnId).withString("keyword", binding.searchKeyWordEditText.getText().toString()).navigation();
        // replace swaps out any earlier results fragment, so each search shows only its own
        // results.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.search_layout, fragment).commit();
        showSearchResultLayout(true);
    }

    private void showSearchResultLayout(boolean show) {
        if (show) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.historyHotLayout.setVisibility(View.GONE);
        } else {
            binding.historyHotLayout.setVisibility(View.VISIBLE);
            binding.searchLayout.setVisibility(View.GONE);
            // History is re-queried each time the screen returns to that view.
            binding.getViewModel().getSearchHistory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    private void stopPlay() {
        VideoPlayerFactory.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is released when this fragment is destroyed, while onPause only pauses
        // it.
        VideoPlayerFactory.getInstance().release();
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Binds each subject's name into a row and forwards row taps through the same callback
     * interface.
     */
    class HotTopicListAdapter extends RecyclerView.Adapter<HotTopicListAdapter.HotTopicHolder> {
        private final List<FriendModel.SubjectModel> data;
        private OnItemClickLitener mOnItemClickLitener;

        public HotTopicListAdapter(List<FriendModel.SubjectModel> data) {
            this.data = data;
        }

        public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
            this.mOnItemClickLitener = onItemClickLitener;
        }

        @Override
        public HotTopicListAdapter.HotTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotTopicListAdapter.HotTopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_topic_list_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(HotTopicListAdapter.HotTopicHolder holder, int position) {
            if (!data.isEmpty() && position <= data.size()) {
                holder.mTextView.setText(data.get(position).getName());
                if (mOnItemClickLitener != null && holder.mViewGroup != null) {
                    holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener captures the position at bind time, not at click time.
                            mOnItemClickLitener.onItemClick(holder.mViewGroup, position);
                        }
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class HotTopicHolder extends RecyclerView.ViewHolder {
            public ViewGroup mViewGroup;
            public ImageView mImageView;
            public TextView mTextView;

            public HotTopicHolder(View itemView) {
                super(itemView);
                mViewGroup = itemView.findViewById(R.id.layout);
                mImageView = itemView.findViewById(R.id.title_num);
                mTextView = itemView.findViewById(R.id.service_list_item_title);
            }
        }
    }

    /**
     * Has no data of its own; it reads the outer HISTORY_NEWS list for both its count and each
     * row's keyword.
     */
    class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.SearchHistoryHolder> {
        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
            this.mOnItemClickLitener = onItemClickLitener;
        }

        @Override
        public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_list_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(SearchHistoryHolder holder, int position) {
            if (!HISTORY_NEWS.isEmpty() && position < HISTORY_NEWS.size()) {
                holder.mTextView.setText(HISTORY_NEWS.get(position).getKeyword());
                if (mOnItemClickLitener != null) {
                    if (holder.mViewGroup != null) {
                        // The row and the delete icon report through one callback and differ only
                        // in the view they pass, which the fragment checks by id.
                        holder.mViewGroup.setOnClickListener(view -> mOnItemClickLitener.onItemClick(holder.mViewGroup, position));
                    }
                    if (holder.mImageView != null) {
                        holder.mImageView.setOnClickListener(view -> mOnItemClickLitener.onItemClick(holder.mImageView, position));
                    }
                }

            }
        }

        @Override
        public int getItemCount() {
            return HISTORY_NEWS.size();
        }

        /**
         * Missing views are left null, and binding checks for that before it attaches listeners.
         */
        class SearchHistoryHolder extends RecyclerView.ViewHolder {
            public ViewGroup mViewGroup;
            public TextView mTextView;
            public ImageView mImageView;

            public SearchHistoryHolder(View itemView) {
                super(itemView);
                mViewGroup = itemView.findViewById(R.id.flex_box_layout);
                mTextView = itemView.findViewById(R.id.service_list_item_title);
                mImageView = itemView.findViewById(R.id.iv_del);
            }
        }
    }
}
