/*
 * Builds a tabbed pager of hot-word rankings from a network list. initData starts an asynchronous
 * OkHttp request. A valid JSON array in the response is parsed into searchRankModels, and the
 * handler is signalled to build the tabs on its own thread. initTabLayout then creates one routed
 * page and one custom tab per group, styles tabs on selection, and releases the video player when
 * a tab is left.
 */
package com.lorronex.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentHotRankBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.utils.NetUtil;
import com.lorronex.news.viewmodel.NewsColumnViewModel;
import com.lorronex.video.VideoPlayerFactory;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Route(path = "/hot/rank/fgt")
public class HotRankFragment extends BaseFragment<FragmentHotRankBinding, NewsColumnViewModel> {

    /**
     * Filled from the "param" argument by the generated injector.
     */
    @Autowired(name = "param")
    protected NewsColumnModel mNewsColumnModel;
    /**
     * Two-second connect, write and read timeouts.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .build();

    /**
     * Written on the OkHttp callback thread, then read by initTabLayout after the handler message
     * arrives.
     */
    private ArrayList<SearchRankFragment.SearchRankModel> searchRankModels;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hot_rank;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        requestData();
    }

    /**
     * 创建定义一个Handler对象
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the view is gone builds nothing.
            if (getView() != null) {
                initTabLayout();
            }
        }
    };

    private void initTabLayout() {
        SearchRankFragmentAdapter searchRankFragmentAdapter = new SearchRankFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.newsPager.setAdapter(searchRankFragmentAdapter);
        // Data is set before the mediator attaches, so the tab count matches the pages.
        searchRankFragmentAdapter.setNewData(searchRankModels);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each tab gets a custom view showing its group title.
        new TabLayoutMediator(binding.tabLayout, binding.newsPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_custom, null);
                        TextView textView = view.findViewById(R.id.tv_hot_rank_tab);
                        textView.setText(searchRankModels.get(position).getTitle());
                        tab.setCustomView(view);
                    }
                }).attach();

        // Selected tabs turn red and show the bottom marker; unselected tabs turn grey, hide the
        // marker and release the shared video player.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tv_hot_rank_tab);
                textView.setSelected(true);
                TextView textViewTabBottom = view.findViewById(R.id.bottom);
                textViewTabBottom.setVisibility(View.VISIBLE);
                //选中颜色
                textView.setTextColor(Color.parseColor("#FA1611"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tv_hot_rank_tab);
                textView.setSelected(false);
                TextView textViewTabBottom = view.findViewById(R.id.bottom);
                textViewTabBottom.setVisibility(View.INVISIBLE);
                //默认颜色
                textView.setTextColor(Color.parseColor("#333333"));
                VideoPlayerFactory.getInstance().release();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //已经处于选中状态了 再次选中
            }
        });

        //取消ViewPager2预留
        binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // The adapter is notified again after the tabs and offscreen limit are configured.
        searchRankFragmentAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        // GET request to the configured base URL plus the hot-word path.
        Request request = new Request.Builder()
                .url(OperatingEnvironmentUtil.getInstance().getBaseUrl() + "cass/api/search/customHotWordGroup")
                .header("User-Agent", "OkHttp Headers.java")
                .addHeader("Server", "application/json; q=0.5")
                .addHeader("Server", "application/vnd.github.v3+json")
                .build();
        // Enqueued asynchronously; onFailure does nothing, so a failed request leaves the pager
        // without tabs.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
            }

            @Override
            public void onResponse(@NotNull Call call,@NotNull Response response) throws IOException {
                String result = response.body().string();
                // Only a valid JSON array is parsed; any other body leaves the pager empty.
                if (NetUtil.isJsonValid(result) && NetUtil.isJSONArray(result)) {
                    searchRankModels = new Gson().fromJson(result, new TypeToken<List<SearchRankFragment.SearchRankModel>>() {}.getType());
                    // Hands the parsed list to the handler's thread to build the tabs.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    class SearchRankFragmentAdapter extends FragmentStateAdapter {

        private ArrayList<SearchRankFragment.SearchRankModel> listData;

        public void setNewData(ArrayList<SearchRankFragment.SearchRankModel> listData) {
            this.listData = listData;
            this.notifyDataSetChanged();
        }

        public SearchRankFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            SearchRankFragment.SearchRankModel temp = listData.get(position);
            // Each page is routed with its group model under "model".
            Fragment fragment = (Fragment) ARouter.getInstance().build("/hot/rank/result/fgt").withSerializable("model", temp).navigation();
            return fragment;
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero pages.
            return listData == null || listData.size() <= 0 ? 0 : listData.size();
        }
    }
}
