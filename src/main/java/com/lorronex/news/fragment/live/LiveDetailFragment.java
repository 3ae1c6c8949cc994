/*
 * Shows one live broadcast. It asks the view model for the detail of the passed-in entity; when
 * the detail arrives it stores it, loads the tools fragment, and shows a poster image or the video
 * player depending on start time and media URL. It then asks for the page's columns, which become
 * a ViewPager2 of child pages, chosen by column title and linked to the tab bar. A horizontal list
 * of sources can swap the player's URL, and a sort toggle passes its order to the web page and to
 * a local broadcast. Source clicks, the player and the pages all read detailData, so the detail
 * must arrive first.
 */
package com.lorronex.news.fragment.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentLiveDetailLayoutBinding;
import com.lorronex.news.fragment.DetailToolsFragment;
import com.lorronex.news.model.LiveSourceModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.view.recycler.HorizontalSpacesDecoration;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.lorronex.news.viewmodel.NewsListViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.lorronex.view.NightStatusView;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/live/detail/fgt")
public class LiveDetailFragment extends BaseDetailFragment<FragmentLiveDetailLayoutBinding, CompoDetailViewModel> {
    /**
     * Column titles that createFragment compares against to choose a child page; any other title
     * falls back to the about page.
     */
    public static final String PARAM_CHAT = "大家聊";
    public static final String PARAM_ROOM = "直播间";
    public static final String PARAM_ABOUT = "简介";
    /**
     * Detail from the view model; null until the first mEvent, then read by the player, the source
     * list and every pager page.
     */
    NewsDetailModel detailData;
    BaseDetailFragment toolsFragment;
    /**
     * true means ascending (正序); toggled by rlType and passed inverted to the web page's loadAcs.
     */
    boolean sort = true;
    /**
     * User token from the preload cache, left empty when no user info is loaded.
     */
    String token = "";
    /**
     * Columns behind the pager; refilled in place on each non-empty mLiveEvent, and the adapter
     * reads it by position.
     */
    final List<NewsColumnModel> asColumnEntity = new ArrayList<>();

    /**
     * Backing list of the source adapter; the selection state is kept on its items.
     */
    private final List<LiveSourceModel> data = new ArrayList<>();
    private LiveSourceAdapterh adapter = new LiveSourceAdapterh(data);

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //配置变化后切换到第二页
        if (binding != null && binding.newsPager != null && binding.newsPager.getAdapter() != null) {
            // The adapter check matters because the pager has no adapter until the columns arrive;
            // the tab check covers a tab bar with fewer than two tabs.
            binding.newsPager.setCurrentItem(1);
        }

        if (binding != null && binding.tabLayout != null && binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Whether the last fullscreen entry was landscape; set by the fullscreen click handler and
     * read when fullscreen ends.
     */
    private boolean fullLand;

    @Override
    public void initData() {
        super.initData();
        NightStatusView.with(this)
                .fitsSystemWindows(true)
                .init();
        // Without a passed-in entity no detail is requested here, and the page keeps only its top
        // bar.
        if (newEntity != null) {
            if (newEntity.isNeedSafeMonthCount()) {
                addSafeMonthActivityViews(newEntity.isSafeMonthStudyFinish());
            }
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                token = ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
            }
            // The result comes back through viewModel.mEvent, observed in initViewObservable.
            binding.getViewModel().getNewsDetail(newEntity);
        }
        binding.viewTopBar.headLayout.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgBack.setVisibility(View.VISIBLE);
        binding.viewTopBar.ivShare.setVisibility(View.VISIBLE);
        //默认使用传输进来的标题
        if (newEntity != null && !TextUtils.isEmpty(newEntity.getTitle())) {
            binding.viewTopBar.topTitle.setText(newEntity.getTitle());
        }
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.viewTopBar.ivShare.setOnClickListener(view -> {
            if (newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        });
        binding.liveSourceRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.liveSourceRv.setAdapter(adapter);
        int dp20 = Utils.dp2px(getContext(), 20);
        int dp15 = Utils.dp2px(getContext(), 15);

        // rect1 has only a 20dp right inset, and rect2 also has a 15dp left inset;
        // HorizontalSpacesDecoration decides where each is applied.
        Rect rect1 = new Rect(0, 0, dp20, 0);
        Rect rect2 = new Rect(dp15, 0, dp20, 0);

        binding.liveSourceRv.addItemDecoration(new HorizontalSpacesDecoration(rect1, rect2));

        // Single selection: clear every item, mark the tapped one, point the detail at its URL and
        // restart the player with it. Needs detailData already set by mEvent.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (LiveSourceModel liveSourceModel : data) {
                liveSourceModel.setSelect(false);
            }
            data.get(position).setSelect(true);
            detailData.setMediaUrl(data.get(position).getUrl());
            adapter.notifyDataSetChanged();
            initVide();
        });
        // Flips the order and updates the label and icon, then tells the live-room web page and
        // any local receivers of broadcast_live_sort.
        binding.rlType.setOnClickListener((View.OnClickListener) view -> {
            sort = !sort;
            if (sort) {
                binding.tvType.setText("正序");
                binding.ivType.setImageResource(R.drawable.zx);
            } else {
                binding.tvType.setText("倒序");
                binding.ivType.setImageResource(R.drawable.dx);
            }
            // h5Fragment is set only once the pager has created the 直播间 page.
            if (h5Fragment != null) {
                h5Fragment.loadAcs(!sort);
            }
            //发个广播
            Intent localIntent = new Intent("broadcast_live_sort");
            localIntent.putExtra("sort", sort);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(localIntent);
        });
        binding.liveNotice.setOnClickListener(view -> {


        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tabLayout.getLayoutParams();
        // Each side gets half of 35% of the screen width, so the tabs sit in the middle 65%. For a
        // width of 1080: 1080*35 = 37800, 37800/100 = 378, and 378/2 = 189 px per side.
        layoutParams.leftMargin = layoutParams.rightMargin = Utils.getScreenWidth(getContext()) * 35 / 100 / 2;
        binding.tabLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Stores the detail, copies it into newEntity, puts the tools fragment in this fragment's
        // fl_content container, then picks image or player.
        viewModel.mEvent.observe(this, newDetailEntity -> {
            if (newDetailEntity != null) {
                Logger.d("接收数据新闻详情" + newDetailEntity.getImageUrl());
                detailData = newDetailEntity;
                // Copies the loaded fields into newEntity before it is handed to the tools
                // fragment, so the tools page gets the loaded data.
                convertNewsDetailModelToNewsModel(newEntity, detailData);
                // A new tools fragment is built on every detail event, and replace swaps out any
                // earlier one in fl_content.
                toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param", newEntity).navigation();
                if (toolsFragment != null) {
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_content, toolsFragment).commit();
                }
                //转换需要的
                if (newEntity != null) {
                    newEntity.setTitle(detailData.getTitle());//二次转发的title
                }
                //多情况配置
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //未开始情况
                    if (!TextUtils.isEmpty(newDetailEntity.getStartTime())
                            && System.currentTimeMillis() < DateUtil.parseToMillis(newDetailEntity.getStartTime(), System.currentTimeMillis())) {
                        //高度显示一个没开始的view
                        toastLiveStatus("直播未开始");
                        binding.image.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(newDetailEntity.getImageUrl())) {
                            ImageLoadUtile.displayLiveNotStart(binding.image);
                        } else {
                            ImageLoadUtile.display(binding.image, newDetailEntity.getImageUrl());
                        }
                    } else if (TextUtils.isEmpty(newDetailEntity.getMediaUrl())) {
                        //没有url的情况也是未开始
                        //结束时间判断
                        if (!TextUtils.isEmpty(newDetailEntity.getEndTime())) {
                            long endTime = DateUtil.parseToMillis(newDetailEntity.getEndTime(), System.currentTimeMillis());
                            if (System.currentTimeMillis() > endTime) {
                                toastLiveStatus("直播已结束");
                            }
                        }
                        binding.image.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(newDetailEntity.getImageUrl())) {
                            ImageLoadUtile.displayLiveNotStart(binding.image);
                        } else {
                            ImageLoadUtile.display(binding.image, newDetailEntity.getImageUrl());
                        }
                    } else {
                        //完全播放
                        binding.player.setVisibility(View.VISIBLE);
                        binding.liveSourceLl.setVisibility(View.GONE);
                        initVide();
                    }
                } else {
                    if (TextUtils.isEmpty(newDetailEntity.getMediaUrl())) {
                        binding.image.setVisibility(View.VISIBLE);
                        // This path has no not-started fallback image, and the image URL is used
                        // as it is.
                        ImageLoadUtile.display(binding.image, newDetailEntity.getImageUrl());
                    } else {
                        //完全播放
                        binding.player.setVisibility(View.VISIBLE);
                        binding.liveSourceLl.setVisibility(View.GONE);
                        initVide();
                    }
                }
                binding.flContent.setVisibility(View.VISIBLE);
                // Columns are requested only after detailData is set, so the pages built from them
                // can read it.
                binding.getViewModel().getNewsLiveData();//配置数据
            }
        });
        viewModel.mLiveEvent.observe(this, newsColumnEntities -> {
            if (newsColumnEntities != null) {
                // Null or empty lists are ignored, which leaves any earlier tabs in place.
                if (!newsColumnEntities.isEmpty()) {
                    asColumnEntity.clear();
                    asColumnEntity.addAll(newsColumnEntities);
                    // A fresh adapter for each event. Each tab's text comes from the same list at
                    // the same position as its page.
                    ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                    binding.newsPager.setAdapter(adapter);
                    //绑定
                    new TabLayoutMediator(binding.tabLayout, binding.newsPager, (tab, position) -> {
                        tab.setText(newsColumnEntities.get(position).getTitle());
                    }).attach();
                    //只在第一个标签显示排序按钮
                    binding.tabLayout.setOnTabSelectedListener(new LiveDetailTabListener(this));
                    // Keeps up to five pages alive on each side, so moving among a few tabs does
                    // not recreate h5Fragment or the other pages.
                    binding.newsPager.setOffscreenPageLimit(5);
                    binding.newsPager.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 提示直播状态
     */
    private void toastLiveStatus(String json) {
        // The toast uses the custom_toast layout, with the message set on tv_toast.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_toast);

        tv.setText(json);
        Toast toast = new Toast(getActivity());
        // The Y offset from the top is half of a 16:9 box as wide as the screen, plus 40dp, minus
        // 12dp. On a 1080 px wide screen: 1080*9/16 = 607, 607/2 = 303, then dp2px(40) is added
        // and dp2px(12) subtracted.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (Utils.getScreenWidth(getContext()) * 9 / 16) / 2 + Utils.dp2px(getContext(), 40) - Utils.dp2px(Utils.getContext(), 12));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Sets up and starts the player on detailData's media URL and image; called for the first
     * detail with a URL and on every source tap. The fullscreen button picks landscape when the
     * video is wider than tall and portrait otherwise, and records the choice in fullLand.
     */
    private void initVide() {
        //全屏设置
        VideoPlayerFactory.getInstance().initDetailVideoPlayer(getActivity(), binding.player, "", detailData.getMediaUrl(), false, view -> {
            if (binding.player.getCurrentVideoWidth() > binding.player.getCurrentVideoHeight()) {
                fullLand = true;
                binding.player.setLockLand(true);
                NightStatusView.with(getActivity())
                        .statusBarColor(R.color.win_background)
                        .fitsSystemWindows(false)
                        .init();
                binding.player.startWindowFullscreen(getContext(), true, true);
            } else {
                fullLand = false;
                NightStatusView.with(getActivity())
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true)
                        .init();
                binding.player.setLockLand(false);
                binding.player.startWindowFullscreen(getContext(), true, false);
            }
        }, new GSYSampleCallBack() {
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Both branches restore the win_background status bar with fitsSystemWindows true.
                if (!fullLand) {
                    NightStatusView.with(getActivity())
                            .statusBarColor(R.color.win_background)
                            .fitsSystemWindows(true)
                            .init();
                } else {
                    NightStatusView.with(getActivity())
                            .statusBarColor(R.color.win_background)
                            .fitsSystemWindows(true)
                            .init();
                }
            }
        });
        // The thumbnail shown before playback is the detail's image.
        ImageLoadUtile.display((ImageView) binding.player.getThumbImageView(), detailData.getImageUrl());

        binding.player.startPlayLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerFactory.getInstance().onResume();
        // toolsFragment is set only after a detail event. It is cast to DetailToolsFragment so the
        // tools data is fetched again on each resume.
        if (toolsFragment != null) {
            ((DetailToolsFragment) toolsFragment).requestData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Player state lives in the VideoPlayerFactory singleton, so it is paused, resumed and
        // released from these lifecycle calls.
        VideoPlayerFactory.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerFactory.getInstance().release();
    }

    private void showSubscribed() {
        // 0 means not yet reserved and gives the 预约 label; any other value gives 已预约.
        if (detailData.getIsSubscribed() == 0) {
            binding.liveNotice.setText("预约");
        } else {
            binding.liveNotice.setText("已预约");
        }
    }

    /**
     * 内部适配器
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Chooses the page by column title: 简介 and any unknown title give the about page, 直播间
         * gives the web page for the detail's id (kept in h5Fragment for sorting), and 大家聊 gives
         * the chat page. This needs detailData, which is set before the columns are requested.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel newsColumnEntity = asColumnEntity.get(position);
            if (PARAM_ABOUT.equals(newsColumnEntity.getTitle())) {
                return (BaseDetailFragment) ARouter.getInstance().build("/live/detail/about/fgt").withSerializable("param_detail", detailData).navigation();
            } else if (PARAM_ROOM.equals(newsColumnEntity.getTitle())) {
                h5Fragment = (LiveH5Fragment) ARouter.getInstance().build("/live/web/fgt").withSerializable("param_id", detailData.getId()).navigation();
                return h5Fragment;
            } else if (PARAM_CHAT.equals(newsColumnEntity.getTitle())) {
                return (Fragment) ARouter.getInstance().build("/live/detail/chat/fgt").withSerializable("param_detail", detailData).navigation();
            } else {
                return (BaseDetailFragment) ARouter.getInstance().build("/live/detail/about/fgt").withSerializable("param_detail", detailData).navigation();
            }
        }

        @Override
        public int getItemCount() {
            // The page count follows asColumnEntity, so the pager and the tabs stay the same
            // length.
            return asColumnEntity.size();
        }
    }

    private NewsListViewModel mNewsListViewModel = new NewsListViewModel(BaseApplication.getInstance());

    protected LiveH5Fragment h5Fragment;

    /**
     * Parses a timestamp with exactly three fractional digits and an offset such as Z or +08:00.
     * The offset in the text fixes the instant, and UTC only applies when no zone is parsed. Text
     * in any other shape throws ParseException. A new formatter is made per call, so no formatter
     * is shared between threads.
     */
    public static long isoToTimestamp(String iso8601) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // 设置时区为UTC
        Date date = sdf.parse(iso8601);
        return date.getTime();
    }

    /**
     * One row per source. A selected row hides select_view and uses black text; others show
     * select_view with white text. Rows are reused, so both branches set both properties.
     */
    public class LiveSourceAdapterh extends BaseQuickAdapter<LiveSourceModel, BaseViewHolder> {

        public LiveSourceAdapterh(@Nullable List<LiveSourceModel> data) {
            super(R.layout.item_live_source, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LiveSourceModel item) {
            helper.setText(R.id.title, item.getTitle());
            if (item.isSelect()) {
                helper.setGone(R.id.select_view, true);
                helper.setTextColor(R.id.title, getResources().getColor(R.color.black));
            } else {
                helper.setVisible(R.id.select_view, true);
                helper.setTextColor(R.id.title, getResources().getColor(R.color.white));
            }
        }
    }
}
