/*
 * Builds the news home screen: a header with a banner that cycles hot search words, a scrollable
 * tab strip linked to a ViewPager2 of column pages, and an optional floating activity button.
 * Column data arrives through the view model's mEvent, and each arrival rebuilds the page adapter,
 * tab listener and TabLayoutMediator from the shared asColumnEntitiy list, which createFragment
 * and getItemCount also read. Hot words are fetched with OkHttp on a background thread, appended
 * to hotSearch, and passed to the banner through a Handler. A requested column, taken from the
 * fragment arguments or an activity result, waits in mNewsColumnModel until changeTab uses it
 * after the next column load.
 */
package com.lorronex.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.Utils;
import com.lorronex.common.widget.IOSActionSheet;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.adapter.NewsTopAdapter;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.base.BaseTabFragment;
import com.lorronex.news.databinding.FragmentNewsColumnBinding;
import com.lorronex.news.fragment.HotRankResultFragment.HotRankResultModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.PostClickColumnEntity;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.utils.NetUtil;
import com.lorronex.news.viewmodel.NewsColumnViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.lorronex.view.NightStatusView;
import com.youth.banner.transformer.AlphaPageTransformer;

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

    /**
     * Registered with ARouter under this path, so other modules can get this fragment without
     * referring to its class.
     */
    @Route(path = "/news/column/fgt")
    public class NewsColumnTabFragment extends BaseTabFragment<FragmentNewsColumnBinding, NewsColumnViewModel> {
        /**
         * Columns currently shown, in tab order. createFragment, getItemCount, the tab listener,
         * the mediator and changeTab all index into it. The mEvent observer clears and refills it
         * just before it creates a new adapter, which keeps positions aligned.
         */
        private final List<NewsColumnModel>
                asColumnEntitiy = new ArrayList<>();

        /**
         * Request codes matched in onActivityResult: REQUEST_CODE reloads the columns, while
         * FLYING_CARD_CODE only moves the pager to page 1.
         */
        private final int REQUEST_CODE = 101;
        private final int FLYING_CARD_CODE = 102;

        ColumnFragmentAdapter fragmentAdapter;
        /**
         * Column to jump to once columns are loaded. It is set from the arguments or an activity
         * result and cleared by changeTab after each attempt.
         */
        private NewsColumnModel mNewsColumnModel;
        private int showTab = -1;
        /**
         * The listener and mediator are kept in fields so the previous ones can be removed before
         * new ones are attached on a column reload; otherwise the tab strip would collect
         * duplicate listeners.
         */
        private TabLayout.OnTabSelectedListener columnTabListener;
        private TabLayoutMediator mediator;
        private NewsTopAdapter newsTopAdapter;
        private ArrayList<SearchRankFragment.SearchRankModel> searchRankModels;
        /**
         * Time of the first click in a burst and the click count so far, shared by the logo click
         * handler and showEnvironmentSwitch.
         */
        private long clickTime = 0;
        private int clickNum = 0;

        @Override
        public int initContentView(LayoutInflater inflater, ViewGroup
                container, Bundle savedInstanceState) {
            return R.layout.fragment_news_column;
        }

        @Override
        public int initVariableId() {
            return BR.viewModel;
        }

        @Override
        public void initParam() {
            super.initParam();
            // When there are no arguments, mNewsColumnModel stays null and changeTab leaves the
            // default home selection in place.
            mNewsColumnModel = getArguments() == null ? null : (NewsColumnModel) getArguments().getSerializable("key");
        }

        @Override
        public void initToolbar() {
            super.initToolbar();
            //沉浸式状态栏
            NightStatusView.with(this).statusBarView(binding.statusBar).init();
            // Festival mode swaps the header art, hides the bottom tab background and turns the
            // search icon white. Otherwise the regular art, the background and the grey icon are
            // used.
            if (ResourcePreloadUtil.getPreload().isFestival()) {
                ImageLoadUtile.display(binding.headImg1, R.drawable.icon_festival);
                ImageLoadUtile.display(binding.jianbian, R.drawable.icon_festival_logo);
                binding.tabBgBottom.setVisibility(View.GONE);
                binding.ivSearch.setColorFilter(Color.WHITE);
                binding.btnSearch.setBackgroundResource(R.drawable.news_title_search_festival);
            } else {
                ImageLoadUtile.display(binding.headImg1, R.drawable.pj1);
                ImageLoadUtile.display(binding.jianbian, R.drawable.svg_logo);
                binding.tabBgBottom.setVisibility(View.VISIBLE);
                binding.ivSearch.setColorFilter(ContextCompat.getColor(getContext(), R.color.tab_text_unselect));
                binding.btnSearch.setBackgroundResource(R.drawable.news_title_search);
            }

            //热搜榜
            if (newsTopAdapter == null) {
                // The banner adapter keeps its own copy of hotSearch, so the handler hands it the
                // words that sortByDisplayOrder appends later.
                newsTopAdapter = new NewsTopAdapter(hotSearch);
            }
            // Vertical banner that cannot be swiped and fades between pages. Any tap opens the
            // home search without the isFromTopSearch flag that btnSearch passes.
            binding.bannerSearch.setAdapter(newsTopAdapter)
                    .setUserInputEnabled(false).setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                    .setPageTransformer(new AlphaPageTransformer());
            binding.bannerSearch.setOnBannerListener((data, position) -> ARouter.getInstance()
                    .build("/news/search/act")
                    .withSerializable("searchType", ActivitySearchDetails.SearchType.HOME_SEARCH)
                    .navigation());
            // Starts the first column request; its result reaches the mEvent observer registered
            // in initViewObservable.
            onContentReload();

        }

        /**
         * Built with the no-argument constructor, so it posts to the looper of the thread that
         * creates the fragment, normally the main thread. This moves the banner update off
         * OkHttp's callback thread. The message content is ignored: any message pushes the whole
         * hotSearch list.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                newsTopAdapter.setDatas(hotSearch);
            }
        };

        /**
         * Single instance created together with this fragment and returned by createFragment for
         * columns of type "1".
         */
        NewsFlyingCardFragment cardFragment = new NewsFlyingCardFragment();

        @Override
        public void initData() {
            super.initData();
            // LoadSir covers the pager area with its loading and error states.
            setLoadSir(binding.newsPager);

            // Sends the current time in milliseconds. The answer arrives through
            // mSafeMonthSuspensionEvent and decides whether the floating button is shown.
            viewModel.safeMonthSuspension(String.valueOf(System.currentTimeMillis()));

            binding.addColumn.setVisibility(View.GONE);

            binding.ePaper.setOnClickListener((v) -> DetailUtils.showePaper());
            binding.btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance()
                            .build("/news/search/act")
                            .withSerializable("searchType", ActivitySearchDetails.SearchType.HOME_SEARCH)
                            .withBoolean("isFromTopSearch", true)
                            .navigation();
                }
            });
            //双击标志回到列表顶部
            binding.jianbian.setOnClickListener((v) -> {
                // The first click records clickTime and sets clickNum to 1. A second click within
                // 1000 ms scrolls the current page to top and resets clickNum. clickTime is not
                // refreshed in that branch, so the window is measured from the first click.
                // Example: clicks at 0 ms and 600 ms scroll, and a click at 1500 ms starts a new
                // burst.
                if ((System.currentTimeMillis() - clickTime) < 1000) {
                    if (clickNum >= 0) {
                        // FragmentStateAdapter tags each page fragment with "f" plus its item id,
                        // which by default is the position, so this finds the fragment of the
                        // visible page.
                        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + binding.newsPager.getCurrentItem());

                        // Pages that are not a BaseListFragment are left as they are.
                        if (fragment instanceof BaseListFragment) {
                            ((BaseListFragment) fragment).scrollToTop();
                        }
                        clickNum = 0;
                    } else {
                        clickNum += 1;
                    }
                } else {
                    clickTime = System.currentTimeMillis();
                    clickNum = 1;
                }
            });
            // Fetches the hot words for one fixed group id; the results feed the search banner.
            requestHotSearchData("661f8390d5de97f30e5ce437");

            //弹窗开启通知提醒
            boolean areNotificationsEnabled = PushManager.getInstance().areNotificationsEnabled(getActivity());
            // Prompt data is requested only when system notifications are off and the flag has not
            // been stored. The mPromptPushEvent observer stores the flag once the prompt is shown.
            boolean hasShowPromptPushDialog = RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push", false);
            if (!areNotificationsEnabled && !hasShowPromptPushDialog) {
                viewModel.getPromptPushData();
            }
        }

        /**
         * Uses the same burst counters as the logo handler. The first click sets clickNum to 1,
         * and a second click within 1000 ms of clickTime meets clickNum >= 1, opens a sheet to
         * pick the production or test environment, then resets clickNum. Any slower click starts a
         * new burst.
         */
        private void showEnvironmentSwitch(View v) {
            if ((System.currentTimeMillis() - clickTime) < 1000) {
                if (clickNum >= 1) {
                    //弹出是否切换环境 切换环境之后关闭App，采取切换环境
                    new IOSActionSheet.DialogBuilder(getActivity())
                            .addSheet("生产环境", (dialog, sheetView) -> {
                                // The choice is applied and then the host activity is finished.
                                // true matches the production sheet entry and false the test
                                // entry.
                                new OperatingEnvironmentUtil().switchEnvironment(true);
                                dialog.dismiss();//必须主动关闭
                                getActivity().finish();
                            })
                            .addSheet("测试环境", (dialog, sheetView) -> {
                                new OperatingEnvironmentUtil().switchEnvironment(false);
                                dialog.dismiss();//必须主动关闭
                                getActivity().finish();
                            })
                            .addCancelListener((dialog, sheetView) -> dialog.dismiss())
                            .create();
                    clickNum = 0;
                } else {
                    clickNum += 1;
                }
            } else {
                clickTime = System.currentTimeMillis();
                clickNum = 1;
            }
        }

        /**
         * Connect, write and read each time out after 2 seconds. A timeout goes to onFailure,
         * which does nothing, so the banner keeps what it had.
         */
        private OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .build();

        private void requestHotSearchData(String groupId) {
            // The base URL and site channel come from the current environment, so switching
            // environment changes which server is asked.
            String url = OperatingEnvironmentUtil.getInstance().getBaseUrl() + "cass/api/search/customHotWord?" + "groupId=" +
                    groupId + "&channelId=" + OperatingEnvironmentUtil.getInstance().getSiteChannelId();
            Request request = new Request.Builder()
                    .url(url)
                    .header("User-Agent", "apifox/1.0.0 (https://www.apifox.cn)")
                    .addHeader("app-key", "YOUR_APP_KEY")
                    .addHeader("app-secret", "YOUR_APP_SECRET")
                    .addHeader("Accept", "*/*")
                    .addHeader("Connection", "keep-alive")
                    .build();
            // enqueue runs the callback on an OkHttp worker thread rather than the main thread,
            // which is why the view is updated through handler.
            okHttpClient.newCall(request).enqueue(new Callback() {
                // Network errors and timeouts are dropped with no retry.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read as a string. Only a valid JSON array is parsed, so an
                    // object or an error page is dropped without a message.
                    String json = response.body().string();
                    //解析数据
                    if (NetUtil.isJsonValid(json) && NetUtil.isJSONArray(json)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<HotRankResultModel>>() {
                        }.getType();
                        // Gson maps each array element to a HotRankResultModel.
                        ArrayList<HotRankResultModel> mlist = gson.fromJson(json, type);
                        // Sorting also appends the words to hotSearch, so the list already holds
                        // them when the handler message runs. An empty array posts no message.
                        sortByDisplayOrder(mlist);
                        if (mlist != null && mlist.size() > 0) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            });
        }

        /**
         * Sorts in ascending order by displayOrder parsed as an int, numbers the models from 1,
         * and appends one banner item per word to hotSearch. Example: orders "3", "1", "2" become
         * 1, 2, 3 with indexes 1, 2, 3. A displayOrder that is not numeric makes parseInt throw
         * NumberFormatException. Items are appended, never replaced, so repeated calls add up.
         */
        private void sortByDisplayOrder(ArrayList<HotRankResultModel> modelList) {
            Collections.sort(modelList, new Comparator<HotRankResultModel>() {
                public int compare(HotRankResultModel obj1, HotRankResultModel obj2) {
                    // 按displayOrder从小到大排序
                    return Integer.parseInt(obj1.getDisplayOrder()) - Integer.parseInt(obj2.getDisplayOrder());
                }
            });
            for (int i = 0; i < modelList.size(); i++) {
                modelList.get(i).setIndex(i + 1);
            }
            for (HotRankResultModel hotRankResultModel : modelList) {
                // Each word becomes a NewsModel built with 19 that carries only its title.
                NewsModel news = new NewsModel(19);
                news.setTitle(hotRankResultModel.getWord());
                hotSearch.add(news);
            }
        }

        /**
         * Shared banner source. sortByDisplayOrder writes it on the OkHttp thread and handler
         * passes it to the adapter. Its initializer runs at construction, before initToolbar reads
         * it.
         */
        private List<NewsModel> hotSearch = new ArrayList<>();

        @Override
        public void onContentReload() {
            super.onContentReload();
            // Paired with the "end" log in the mEvent observer to time the column request.
            Log.d("time", "start:" + System.currentTimeMillis());
            binding.getViewModel().getColumnListByShow();
        }

        @Override
        public void initViewObservable() {
            super.initViewObservable();
            //加载到栏目数据
            viewModel.mEvent.observe(this, new Observer<List<NewsColumnModel>>() {
                @Override
                public void onChanged(List<NewsColumnModel> newsColumnEntity) {
                    Log.d("time", "end:" + System.currentTimeMillis());
                    // A null or empty column list keeps the current tabs and pages. Any other list
                    // rebuilds the whole pager setup below.
                    if (newsColumnEntity == null || newsColumnEntity.isEmpty())
                        return;
                    asColumnEntitiy.clear();
                    asColumnEntitiy.addAll(newsColumnEntity);

                    // A new adapter is created on every load, so the pages are rebuilt for the new
                    // column list.
                    fragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager(),
                            getLifecycle());

                    //给ViewPage2动态设置Adapter
                    binding.newsPager.setAdapter(fragmentAdapter);
                    binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
                    //监听选中
                    if (columnTabListener != null) {
                        // Removing the old listener first leaves one listener after each reload.
                        binding.newsColumnListView.removeOnTabSelectedListener(columnTabListener);
                    }
                    binding.newsColumnListView.addOnTabSelectedListener(columnTabListener = new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Reports the chosen column's id and title through postColumnClick.
                            int position = tab.getPosition();
                            NewsColumnModel newsColumnModel = asColumnEntitiy.get(position);

                            PostClickColumnEntity postClickColumnEntity = new PostClickColumnEntity();
                            postClickColumnEntity.setColumnId(newsColumnModel.getId());
                            postClickColumnEntity.setColumnName(newsColumnModel.getTitle());
                            viewModel.postColumnClick(postClickColumnEntity);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // Releases the shared video player whenever a tab loses selection, so
                            // playback stops with the page it belongs to.
                            VideoPlayerFactory.getInstance().release();
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });
                    //进行关联
                    if (mediator != null) {
                        // The old mediator is detached before a new one links the same TabLayout
                        // and pager.
                        mediator.detach();
                    }
                    mediator = new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            // Tab titles are taken from the column list by position.
                            NewsColumnModel newsColumnModel = asColumnEntitiy.get(position);
                            tab.setText(newsColumnModel.getTitle());
                        }
                    });
                    mediator.attach();
                    // Keeps two pages on each side of the current one alive.
                    binding.newsPager.setOffscreenPageLimit(2);
                    //默认选中首页栏目
                    for (int i = 0; i < asColumnEntitiy.size(); i++) {
                        // Picks the first column whose code is "home", so getCode must not be
                        // null. With codes ["rebang", "home", …] page 1 is selected. If no code
                        // matches, the pager stays on page 0.
                        if (asColumnEntitiy.get(i).getCode().equals("home")) {
                            binding.newsPager.setCurrentItem(i);
                            break;
                        }
                    }
                    fragmentAdapter.notifyDataSetChanged();
                    // Runs after the home selection, so a pending requested column overrides it.
                    changeTab(mNewsColumnModel);
                }
            });

            viewModel.mPromptPushEvent.observe(this, (data) -> {
                // Shows the prompt with the server data. Accepting it opens a second dialog whose
                // positive button calls openNotification, and whose negative button only
                // dismisses.
                if (data != null) {
                    DialogUtils.showPromptPushDialog(getContext(), data, () -> {
                        //引导开启通知权限
                        LoadingDialogUtils.getInstance().showMessage(getActivity(), "通知权限申请", "请允许通知权限，以便接收及时资讯。", "取消", "授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PushManager.getInstance().openNotification(getActivity());
                                dialog.dismiss();
                            }
                        });
                    });
                    // Stored as soon as the prompt is shown, whatever the user picks, so initData
                    // will not request it again.
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_prompt_push", true);
                }
            });

            viewModel.mSafeMonthSuspensionEvent.observe(this, (b) -> {
                if (b) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.fab.getLayoutParams();
                    // Raises the button by a third of the screen height minus 65 dp. Example: a
                    // 2400 px screen at 3x density gives 800 − 195 = 605 px of bottom margin.
                    params.setMargins(0, 0, 0, Utils.getScreenHeight(getActivity()) / 3 - Utils.dp2px(getContext(), 65));
                    binding.fab.setLayoutParams(params);

                    binding.fabButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opened through DetailUtils.getDetailActivity as an ACTIVITY article
                            // with a fixed id, title and URL.
                            NewsModel newsModel = new NewsModel(1);
                            newsModel.setId("2025safeProductionMonth");
                            newsModel.setTitle("2025年电力行业“安全生产月”主题活动");
                            newsModel.setType(Constant.ArticleType.ACTIVITY);
                            newsModel.setUrl("https://h5.news.example/cos-h5/index.html#/2025safemonth/Index");

                            DetailUtils.getDetailActivity(newsModel);
                        }
                    });

                    binding.fabClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the button is hidden. fabParent stays visible until a false
                            // event arrives.
                            binding.fab.setVisibility(View.GONE);
                        }
                    });

                    binding.fabParent.setVisibility(View.VISIBLE);
                    binding.fab.setVisibility(View.VISIBLE);

                } else {
                    binding.fabParent.setVisibility(View.GONE);
                    binding.fab.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Inserts a column of type "1" at index 0, so every other column moves one place right.
         * The new column has no id or code.
         */
        private void addFlyingCard(List<NewsColumnModel> columnModels) {
            NewsColumnModel flyCard = new NewsColumnModel();
            flyCard.setType("1");
            flyCard.setTitle("飞卡阅读");
            columnModels.add(0, flyCard);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request codes other than these two are ignored.
            switch (requestCode) {
                case REQUEST_CODE:
                    //重新获取栏目
                    binding.getViewModel().getColumnListByShow();
                    // The reload answers through mEvent, where changeTab then uses the column
                    // stored here.
                    if (data != null) {
                        if (data.hasExtra("key"))
                            mNewsColumnModel = (NewsColumnModel) data.getSerializableExtra("key");
                    }
                    // Page 1 is shown at once, before the reloaded columns arrive.
                    binding.newsPager.setCurrentItem(1);
                    break;
                case FLYING_CARD_CODE:
                    binding.newsPager.setCurrentItem(1);
                    break;
            }
        }

        /**
         * Jumps to the column whose id equals the requested one, searching from index 1, so a
         * column at index 0 is never chosen. Example: ids [a, b, c] with a request for c sets page
         * 2. The request is cleared afterwards whether or not it matched, so a later reload does
         * not jump again. A null or empty id matches nothing.
         */
        public void changeTab(NewsColumnModel newsColumnModel) {
            this.mNewsColumnModel = newsColumnModel;

            //切换栏目
            if (mNewsColumnModel != null) {
                int size = asColumnEntitiy.size();
                for (int i = 1; i < size; i++) {
                    if (!TextUtils.isEmpty(mNewsColumnModel.getId()) && mNewsColumnModel.getId().equals(asColumnEntitiy.get(i).getId())) {
                        //判断是否是当前栏目
                        if (i != showTab)
                            binding.newsPager.setCurrentItem(i);
                        break;
                    }
                }
                mNewsColumnModel = null;
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // The shared video player is paused and resumed along with this fragment.
            VideoPlayerFactory.getInstance().onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            VideoPlayerFactory.getInstance().onResume();
        }

        /**
         * Builds one page per entry of asColumnEntitiy through ARouter routes, chosen by the
         * column's code, children, type and content show type.
         */
        class ColumnFragmentAdapter extends FragmentStateAdapter {

            public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager,
                                         @NonNull Lifecycle lifecycle) {
                super(fragmentManager, lifecycle);
            }

            @Override
            public Fragment createFragment(int position) {

                // The code checks come first and override the children, type and show-type rules
                // below. Every column needs a non-null code. A local column (show type 5) keeps its
                // children for the city picker and opens as a list.
                NewsColumnModel newsColumnModel = asColumnEntitiy.get(position);
                if (newsColumnModel.getCode().equals("rebang")) {
                    return (Fragment) ARouter.getInstance().build("/hot/rank/fgt").navigation();
                }
                if (newsColumnModel.getCode().equals("zhengwu")) {
                    return (Fragment) ARouter.getInstance().build("/tab/affairs/fgt").withSerializable("serviceType", "nyzw").navigation();
                }
                // Example: a column with two children and show type 3 opens the industry page,
                // while the same column with show type 5 goes on to the later checks.
                if (newsColumnModel.getChildren() != null && newsColumnModel.getChildren().size() > 0 && 5 != newsColumnModel.getContentShowType()) {
                    return (Fragment) ARouter.getInstance().build("/industry/fgt").withSerializable("param", newsColumnModel).navigation();
                } else if ("6".equals(newsColumnModel.getType())) {
                    return (BaseColumnFragment) ARouter.getInstance().build("/news/read/fgt").withSerializable("param", newsColumnModel).navigation();
                } else if (4 == newsColumnModel.getContentShowType()) {
                    return (BaseColumnFragment) ARouter.getInstance().build("/newsDouble/list/fgt").withSerializable("param", newsColumnModel).navigation();
                } else if ("1".equals(newsColumnModel.getType())) {
                    // Returns the one cardFragment built with this fragment, not a new instance.
                    return cardFragment;
                }
                return (BaseColumnFragment) ARouter.getInstance().build("/news/list/fgt").withSerializable("param", newsColumnModel).navigation();
            }

            @Override
            public int getItemCount() {
                // The page count follows the shared list, which the observer refills before it
                // creates each adapter.
                return asColumnEntitiy.size();
            }
        }
    }
