/*
 * Shows a row of scrollable ranking tabs whose groups come from a network request. initData starts
 * an OkHttp call, and a response body that passes both NetUtil checks is parsed by Gson into
 * searchRankModels. A message to handler then moves the work off the OkHttp callback thread.
 * handler runs initTabLayout, which builds an adapter and a TabLayoutMediator over that same list,
 * so tab titles and pages match by position. Each page is a routed fragment that receives one
 * model plus this fragment's isSearch argument.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.ItemTablayoutLayoutBinding;
import com.lorronex.news.utils.NetUtil;
import com.lorronex.news.viewmodel.SearchNewsViewModel;
import com.lorronex.video.VideoPlayerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/search/rank/fgt")
public class SearchRankFragment extends BaseFragment<ItemTablayoutLayoutBinding, SearchNewsViewModel> {
    /**
     * Written by the OkHttp callback and read later by handler-driven code. The adapter and the
     * tab titles both index into this one list, so pager position n matches tab n.
     */
    private ArrayList<SearchRankModel> searchRankModels;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.item_tablayout_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // requestData is asynchronous, so initData returns before any tabs exist, and the pager
        // stays empty until a response arrives.
        requestData();
    }

    private void requestData() {
        // A new client is built per request, with a two second limit each on connecting, writing
        // and reading, so a slow server fails quickly.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(OperatingEnvironmentUtil.getInstance().getBaseUrl() + "cass/api/search/customHotWordGroup")
                .header("User-Agent", "OkHttp Headers.java")
                .addHeader("Server", "application/json; q=0.5")
                .addHeader("Server", "application/vnd.github.v3+json")
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // Only a body that passes both checks is parsed. Anything else leaves
                // searchRankModels unchanged and sends no message, so no tabs are built.
                if (NetUtil.isJsonValid(body) && NetUtil.isJSONArray(body)) {
                    searchRankModels = new Gson().fromJson(body, new TypeToken<List<SearchRankModel>>() {
                    }.getType());
                    // The Handler field is created with the no-argument constructor when the
                    // fragment is constructed, so its messages run on that thread's looper rather
                    // than on OkHttp's callback thread.
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * ViewPager2 builds pages lazily from listData, which is the same list reference as
     * searchRankModels.
     */
    class SearchRankFragmentAdapter extends FragmentStateAdapter {
        private ArrayList<SearchRankModel> listData;

        /**
         * Swaps in a list and tells the pager to rebuild, so getItemCount and createFragment then
         * read the new data.
         */
        public void setNewData(ArrayList<SearchRankModel> msg) {
            listData = msg;
            notifyDataSetChanged();

        }

        public SearchRankFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page comes from the router by path. It receives its model, which must be
            // Serializable for withSerializable, along with the host's isSearch flag unchanged.
            SearchRankModel model = listData.get(position);
            boolean isSearch = getArguments().getBoolean("isSearch");
            return (Fragment) ARouter.getInstance().build("/hot/rank/result/fgt")
                    .withSerializable("model", model)
                    .withBoolean("isSearch", isSearch).navigation();
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both give zero pages. For example, before setNewData
            // runs, listData is null and the pager shows nothing.
            return listData != null && listData.size() > 0 ? listData.size() : 0;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the view is gone builds nothing.
            if (getView() != null) {
                initTabLayout();
            }
        }
    };

    /**
     * Called once per accepted response while the view exists, and each call attaches a new
     * adapter, mediator and tab listener.
     */
    private void initTabLayout() {
        // The adapter is attached while empty and then filled. The mediator is attached
        // afterwards, so it sees the filled item count when it creates the tabs.
        SearchRankFragmentAdapter searchRankFragmentAdapter = new SearchRankFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.newsPager.setAdapter(searchRankFragmentAdapter);
        searchRankFragmentAdapter.setNewData(searchRankModels);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated custom view, and its title comes from the same
                // position in searchRankModels as its page.
                View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_custom, null);
                TextView tv_tab_title = view.findViewById(R.id.tv_hot_rank_tab);
                tv_tab_title.setText(searchRankModels.get(position).getTitle());

                tab.setCustomView(view);
            }
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection state lives on the custom view: the title is marked selected and
                // recoloured, and its bottom view is shown. onTabUnselected reverses each of these
                // steps.
                View tabView = tab.getCustomView();
                TextView tv_tab_title = tabView.findViewById(R.id.tv_hot_rank_tab);
                tv_tab_title.setSelected(true);
                TextView bottom = tabView.findViewById(R.id.bottom);
                bottom.setVisibility(View.VISIBLE);
                tv_tab_title.setTextColor(Color.parseColor("#FA1611"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                TextView tv_tab_title = tabView.findViewById(R.id.tv_hot_rank_tab);
                tv_tab_title.setSelected(false);
                TextView bottom = tabView.findViewById(R.id.bottom);
                bottom.setVisibility(View.INVISIBLE);
                tv_tab_title.setTextColor(Color.parseColor("#333333"));
                // Leaving a tab also releases the shared video player, so playback from the
                // previous page does not carry on behind the newly selected one.
                VideoPlayerFactory.getInstance().release();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        searchRankFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Gson fills these fields by name from each array element. Serializable lets an instance
     * travel in the routed page's arguments.
     */
    class SearchRankModel implements Serializable {
        private int displayOrder;
        private String title;
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }
    }
}
