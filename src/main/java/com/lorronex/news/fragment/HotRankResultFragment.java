/*
 * Shows a ranked list of hot words for one group, fetched from a search endpoint, and opens the
 * story behind a tapped word. initData reads the "model" argument, wires the RecyclerView and
 * pull-to-refresh, then calls requestData. The OkHttp callback replaces resultList with the parsed
 * array and numbers each row from 1. It then messages the handler, which either shows the no-data
 * layout or hands the list to the adapter. A tap stores the row in resultModel and currentWord and
 * asks the view model for the story's detail. initViewObservable then opens a detail screen on a
 * non-null result, or broadcasts the word under "broadcast_hot_rank" on a null one.
 */
package com.lorronex.news.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentHotRankResultBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.NetUtil;
import com.lorronex.news.utils.NewsModelFactory;
import com.lorronex.news.viewmodel.HotRankResultViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/hot/rank/result/fgt")
public class HotRankResultFragment extends BaseDetailFragment<FragmentHotRankResultBinding, HotRankResultViewModel> {


    /**
     * Rows on screen. requestData swaps this reference for the new list Gson builds, so the
     * handler passes the current list to setNewData instead of relying on the list the adapter was
     * created with.
     */
    private ArrayList<HotRankResultModel> resultList = new ArrayList<>();

    /**
     * Built with the initial empty list. Its data is replaced on each handler message, and taps
     * read rows back from its getData.
     */
    private HotRankResultAdapter mAdapter = new HotRankResultAdapter(R.layout.item_hot_rank_result,resultList);

    /**
     * Read from the "model" argument in initData. Its uuid becomes the groupId query parameter, so
     * requestData can only run after initData has set it.
     */
    protected SearchRankFragment.SearchRankModel model;

    /**
     * Set on each accepted tap and read when the view model's event arrives, so the observer acts
     * on the most recently tapped row.
     */
    private HotRankResultModel resultModel;

    /**
     * Word of the last tapped row. It is sent as the "keyword" extra when no detail comes back.
     */
    private String currentWord;

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that builds the
     * fragment. The network callbacks post message 0 here so the list views are updated on that
     * thread; the message value itself is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Empty list: shows the no-data layout, and a tap on it calls requestData again. The
            // listener is set anew on each empty message and replaces the previous one.
            if(resultList.size() <= 0) {
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.rankList.setVisibility(View.GONE);
                binding.noDataLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }else {
                // Visibility is only switched back when the no-data layout was showing, so an
                // ordinary refresh leaves the views as they are.
                if(binding.noDataLayout.getVisibility() == View.VISIBLE){
                    binding.noDataLayout.setVisibility(View.GONE);
                    binding.rankList.setVisibility(View.VISIBLE);
                }

                mAdapter.setNewData(resultList);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Time in milliseconds of the last accepted tap; taps within 500 ms of it are dropped.
     * Example: a tap at 1000 is accepted, one at 1300 is dropped (300 < 500), and one at 1600 is
     * accepted (600 ≥ 500).
     */
    private long lastClickTime = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_hot_rank_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Reused as the request object for getNewsDetail; each tap changes only its id.
        newEntity = new NewsModel(5);
        // The cast requires the arguments to hold a SearchRankModel under "model". Without it,
        // requestData has no group id.
        model = (SearchRankFragment.SearchRankModel) getArguments().get("model");

        binding.rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rankList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                long currentTime = System.currentTimeMillis();
                if(currentTime - lastClickTime < 500){
                    return;
                }
                lastClickTime = currentTime;

                // Taken from the adapter's data, which matches resultList as of the last handler
                // update.
                resultModel = mAdapter.getData().get(position);
                currentWord = resultModel.word;
                // Reads the id from the row's embedded story, so a tapped row needs a non-null
                // storyJson.
                newEntity.setId(resultModel.getStoryJson().getId());
                viewModel.getNewsDetail(newEntity);
            }
        });

        binding.srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestData());

        // The "isSearch" argument turns pull-to-refresh off. Load-more is always off because each
        // request fetches one page of 20 words.
        if(getArguments().getBoolean("isSearch")){
            binding.srlRefresh.setEnableRefresh(false);
        }else{
            binding.srlRefresh.setEnableRefresh(true);
        }
        binding.srlRefresh.setEnableLoadMore(false);

        requestData();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires after getNewsDetail. The returned detail is only checked for null; the detail
        // screen is built from the tapped row.
        viewModel.mEvent.observe(this, newsDetailModel -> {
            Logger.d("接收数据新闻详情");
            if (newsDetailModel != null) {
                // Rebuilds newEntity from the tapped row's story, which replaces the id-only
                // request object set up in initData.
                newEntity = NewsModelFactory.getFactory().getNewsModelByNewsStoryEntity(resultModel.getStoryJson(), 0, false);
                DetailUtils.getDetailActivity(newEntity);
            } else {
                // 找不到详情
                Intent intent = new Intent("broadcast_hot_rank");
                intent.putExtra("keyword", currentWord);
                // Sent through LocalBroadcastManager, so it reaches only receivers registered
                // within this app process.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });
    }

    private void requestData() {
        // Example result: base URL +
        // "cass/api/search/customHotWord?groupId=<uuid>&channelId=<channel>&size=20". The values
        // are joined as they are, with no URL encoding.
        String url = OperatingEnvironmentUtil.getInstance().getBaseUrl() + "cass/api/search/customHotWord?"
                + "groupId=" + model.getUuid()
                + "&channelId=" + OperatingEnvironmentUtil.getInstance().getSiteChannelId()
                + "&size=" + 20;

        // A new client is built on every call, with 2-second connect, write and read timeouts. A
        // server slower than that ends in onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", "apifox/1.0.0 (https://www.apifox.cn)")
                .addHeader("app-key", "YOUR_APP_KEY")
                .addHeader("app-secret", "YOUR_APP_SECRET")
                .addHeader("Accept", "*/*")
                .addHeader("Connection", "keep-alive")
                .build();

        Call call = client.newCall(request);

        // enqueue runs these callbacks on OkHttp's background thread, which is why list changes go
        // through the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // On failure the refresh spinner is stopped and the handler is told, and the
                // current list stays on screen if it has rows.
                handler.sendEmptyMessage(0);
                if (binding.srlRefresh.isRefreshing()) {
                    binding.srlRefresh.finishRefresh();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                // The body can be read only once, so it is kept as a string for both checks and
                // parsing.
                String jsonStr = response.body().string();

                boolean isJson = NetUtil.isJsonValid(jsonStr);
                boolean isArray = NetUtil.isJSONArray(jsonStr);
                // Only a valid JSON array replaces resultList. Any other body, such as an object
                // or error text, keeps the previous rows, and the handler redraws them.
                if(isJson && isArray){
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<HotRankResultModel>>(){}.getType();
                    resultList = gson.fromJson(jsonStr,listType);
                    if(resultList!=null&&resultList.size()>0) {
                        // Ranks follow server order: the element at position 0 gets index 1,
                        // position 1 gets index 2, and so on. The adapter uses these ranks for
                        // display.
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setIndex(i + 1);
                        }
                    }
                }
                // The handler is told after every response, so an empty list shows the no-data
                // layout.
                handler.sendEmptyMessage(0);

                if (binding.srlRefresh.isRefreshing()) {
                    binding.srlRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Sorts rows by displayOrder parsed as an int, then renumbers them. Example: orders
     * "3","1","2" become rows in order 1,2,3 with index 1,2,3. A non-numeric order throws
     * NumberFormatException.
     */
    private void sortByDisplayOrder() {
        Collections.sort(resultList, new Comparator<HotRankResultModel>() {
            @Override
            public int compare(HotRankResultModel m1, HotRankResultModel m2) {
                int order1 = Integer.parseInt(m1.getDisplayOrder());
                int order2 = Integer.parseInt(m2.getDisplayOrder());
                return order1 - order2;
            }
        });
        for (int i = 0; i < resultList.size(); i++) {
            resultList.get(i).setIndex(i + 1);
        }
    }

    /**
     * Binds one row: the word as title, and the rank as an image for the top three or as text for
     * the rest.
     */
    class HotRankResultAdapter extends BaseQuickAdapter<HotRankResultModel, BaseViewHolder> {
        public HotRankResultAdapter(int layoutResId, @Nullable List<HotRankResultModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HotRankResultModel item) {
            helper.setText(R.id.tv_title, item.getWord());
            TextView rankTV = (TextView) helper.getView(R.id.tv_rank);
            rankTV.setText(String.valueOf(item.getIndex()));
            // Both branches set the visibility of both the image and the text view, because
            // recycled holders may still show the other style from an earlier row.
            if(item.getIndex() <= 3) {
                //show image
                helper.setGone(R.id.tv_rank, true);
                helper.setVisible(R.id.iv_rank, true);

                ImageView rankIV = (ImageView) helper.getView(R.id.iv_rank);
                // Only 1 to 3 reach this switch, so the default case is never taken.
                switch (item.getIndex()) {
                    case 1:
                        ImageLoadUtile.display(rankIV, R.drawable.icon_rank_1);
                        break;
                    case 2:
                        ImageLoadUtile.display(rankIV, R.drawable.icon_rank_2);
                        break;
                    case 3:
                        ImageLoadUtile.display(rankIV, R.drawable.icon_rank_3);
                        break;
                    default:
                        break;
                }
            }else{
                //show text
                helper.setGone(R.id.iv_rank, true);
                helper.setVisible(R.id.tv_rank, true);
                // Text rows are reset to black, so a reused holder always shows its rank in the
                // same color.
                rankTV.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Gson fills this by field name from each array element. index is set by the code after
     * parsing, and storyJson carries the story opened on tap.
     */
    class HotRankResultModel {
        private String uuid;
        private String word;
        private String type;
        private String displayOrder;
        private int index;
        private String storyId;
        private String storyType;
        private String contentType;
        private NewsStoryEntity storyJson;

        public String getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getStoryId() {
            return storyId;
        }

        public void setStoryId(String storyId) {
            this.storyId = storyId;
        }

        public String getStoryType() {
            return storyType;
        }

        public void setStoryType(String storyType) {
            this.storyType = storyType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public NewsStoryEntity getStoryJson() {
            return storyJson;
        }

        public void setStoryJson(NewsStoryEntity storyJson) {
            this.storyJson = storyJson;
        }
    }


}
