/*
 * Shows a video article: a video player on top, a list whose header holds the title, byline rows
 * and an AgentWeb that renders the article HTML, and list sections below it. initData wires the
 * list and its click handlers and requests the detail, and the mEvent observer then fills the
 * header, starts playback and, for non-internal articles, adds recommendation sections and
 * requests related news. Related news triggers the hot-discussion request, and the first page load
 * to reach 100% triggers an ad request whose rows go to the front of the list. mList backs the
 * adapter and is changed by every observer. The pause, resume and destroy callbacks are passed on
 * to the player and the web view.
 */
package com.lorronex.news.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lorronex.ad.ADConstant;
import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.ad.viewmodel.AdViewModel;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.ExtendedReadingAdapter;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentVideoDetailLayoutBinding;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.MediaEntity;
import com.lorronex.news.utils.AgentWebSettingsUtils;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.utils.H5Utils;
import com.lorronex.news.viewmodel.CommentVM;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.lorronex.view.NightStatusView;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered with ARouter under this path, so other code can get the fragment by path rather than
 * by class.
 */
@Route(path = "/video/detail/fgt")
public class VideoDetailFragment extends BaseDetailFragment<FragmentVideoDetailLayoutBinding, CompoDetailViewModel> {

    /**
     * Both view models are created on the first initData call and reused if initData runs again.
     */
    AdViewModel adViewModel;
    CommentVM commentVM;

    /**
     * The header views below are looked up in loadWebView, so they stay null until mEvent has
     * delivered a detail model.
     */
    private FrameLayout mFrameLayout;
    private TextView mTvTitle;
    private AgentWeb mAgentWeb;

    private TextView mTvName;
    private TextView mTvSource;
    private TextView mTvEditor;
    private TextView mTvTime;
    private RelativeLayout layoutTop, layoutBottom;

    /**
     * Adapter over mList; loadWebView also attaches the article header to it as a header view.
     */
    NewsListItemAdapter mAdapter;

    /**
     * Set only for media articles, and reused by onResume to refresh the media detail.
     */
    private String mediaCode;
    private String createdTime;

    /**
     * Child fragment placed into fl_content for non-internal articles; internal articles never set
     * it.
     */
    BaseDetailFragment toolsFragment;

    private boolean fullLand;
    /**
     * Lets onResume skip the media refresh on its first call, because the mEvent flow already
     * requests it.
     */
    private boolean isFirstLoad = true;
    /**
     * Single list behind the adapter: recommendation, related and hot-discussion sections are
     * appended in arrival order, while ad rows are inserted at index 0.
     */
    private final List<NewsModel> mList = new ArrayList<>();
    /**
     * Becomes true the first time the page reports 100% progress; after that the progress bar
     * stays hidden and no more ad requests are made.
     */
    boolean isLoad = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // newEntity, isInternal, mediaViewModel, mediaLayout and promptPushEvent are inherited
        // rather than declared here, and the code below reads newEntity straight away.
        super.initData();

        if (adViewModel == null) {
            adViewModel = createViewModel(this, AdViewModel.class);
        }

        if (commentVM == null) {
            commentVM = createViewModel(this, CommentVM.class);
        }

        // Only articles flagged for the count listen to the bus event, which keeps newEntity's
        // finish flag current; the extra views are then added using the flag's current value.
        if (newEntity.isNeedSafeMonthCount()) {
            LiveEventBus.get("is_safe_month_finish_this_time", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean finish) {
                    newEntity.setSafeMonthStudyFinish(finish);
                }
            });
            addSafeMonthActivityViews(newEntity.isSafeMonthStudyFinish());
        }

        //返回
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // This ToolsNewsViewModel is read back through binding.getCommModel() when the comment
        // window is opened from a list row.
        binding.setCommModel(new ToolsNewsViewModel(getActivity().getApplication()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new NewsListItemAdapter(mList);
        binding.recycleView.setAdapter(mAdapter);
        binding.recycleView.setFocusableInTouchMode(false);
        // Change animations are turned off first, and then the animator is removed altogether, so
        // refreshing rows does not flash.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
            //解决刷新闪动
        }

        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setItemAnimator(null);

        // Click debounce: a click within SETUP_TIME ms of the last accepted click is ignored. For
        // example, a click accepted at t=5000 sets time to 5000; a click at 5800 is dropped
        // because 6000 > 5800; a click at 6100 is accepted.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            private final static long SETUP_TIME = 1000;
            private long time = 0;

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (time + SETUP_TIME > System.currentTimeMillis()) {
                    return;
                }
                time = System.currentTimeMillis();
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                // Rows of type 998 hold an AdModel, as built in the ad observer; the click is
                // recorded and the ad's URL opened.
                if (newsModel != null && newsModel.getItemType() == 998) {
                    ADHelper.recordAD(newsModel.getAdModel(), "click");
                    DetailUtils.showAD(newsModel.getAdModel().getOpenUrl());
                    return;
                }

                // Other types below 1000 open their detail screen; the 1000 and 1001 rows this
                // class inserts do nothing when clicked.
                if (newsModel != null && newsModel.getItemType() < 1000) {
                    DetailUtils.getDetailActivity(newsModel);
                }
            }
        });

        // Child views must be registered here, or setOnItemChildClickListener never receives
        // clicks on them.
        mAdapter.addChildClickViewIds(R.id.tv_sum);
        mAdapter.addChildClickViewIds(R.id.tv_count);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.addChildClickViewIds(R.id.tv_child_number);
        mAdapter.addChildClickViewIds(R.id.iv_child_zan);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Like toggle for the comment in this row: it flips isPraise between 0 and 1, changes
            // the count by one locally before the request goes out, and redraws the list. Users
            // who are not logged in are sent to login instead.
            if (view.getId() == R.id.tv_number || view.getId() == R.id.iv_zan) {

                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {

                    CommentData commentData = mList.get(position).getCommentData();

                    if (commentData.isPraise() == 0) {
                        commentData.setPraise(1);
                        commentData.setCountPraise(commentData.getCountPraise() + 1);
                        commentVM.submitCommentLikes(commentData, newEntity.getId());
                    } else {
                        commentData.setPraise(0);
                        commentData.setCountPraise(commentData.getCountPraise() - 1);
                        commentVM.removeCommentLikes(commentData, newEntity.getId());
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    DetailUtils.showLoginActivity();
                }

            } else if (view.getId() == R.id.tv_child_number || view.getId() == R.id.iv_child_zan) {

                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {

                    // Same toggle, applied to the first reply in the comment's nested list.
                    CommentData commentData = (CommentData) mList.get(position).getCommentData().getList().get(0);//取下评论的第一条

                    if (commentData.isPraise() == 0) {
                        commentData.setPraise(1);
                        commentData.setCountPraise(commentData.getCountPraise() + 1);
                        commentVM.submitCommentLikes(commentData, newEntity.getId());
                    } else {
                        commentData.setPraise(0);
                        commentData.setCountPraise(commentData.getCountPraise() - 1);
                        commentVM.removeCommentLikes(commentData, newEntity.getId());
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    DetailUtils.showLoginActivity();
                }

            } else if (view.getId() == R.id.tv_count) {
                //评论
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // Opens the comment window as a reply (ARTICLE_REPLY_COMM) to this row's
                    // comment id, for the current user and article.
                    binding.getCommModel().showCommentWindow(new CommentConfigModel(getContext(),
                            binding.getCommModel(), ResourcePreloadUtil.getPreload().getUserInfoModel(),
                            mList.get(position).getCommentData().getId(), newEntity, Constant.CommType.ARTICLE_REPLY_COMM, null));
                } else {
                    DetailUtils.showLoginActivity();
                }

            } else if (view.getId() == R.id.tv_sum) {
                //评论详情
                DetailUtils.showCommentChild(mList.get(position), position);
            }
        });

        // Starts the detail request; the result comes back through viewModel.mEvent in
        // initViewObservable.
        binding.getViewModel().getNewsDetail(newEntity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When returning to portrait, for example after web fullscreen video, the status bar
        // colour and system-window fitting are applied again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            NightStatusView.with(getActivity())
                    .statusBarColor(R.color.win_background)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Main flow: a null model is ignored; otherwise the header, player, child fragment and
        // list sections are all built from this one model.
        viewModel.mEvent.observe(this, newsDetailModel -> {

            Logger.d("接收数据新闻详情");

            if (newsDetailModel != null) {

                // Copies the detail fields into newEntity, so the tools fragment, comments and
                // short-video navigation all use the loaded values.
                convertNewsDetailModelToNewsModel(newEntity, newsDetailModel);

                // A column position of 101 marks the article as internal: FLAG_SECURE stops
                // screenshots of the window, and both the tools fragment and the recommendation
                // sections are skipped.
                if (newsDetailModel.getColumn() != null && newsDetailModel.getColumn().getPosition() == 101) {
                    isInternal = true;//是行业内的
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    //工具页面
                    isInternal = false;
                    // The tools fragment is fetched by route with newEntity passed as "param", and
                    // is only added to fl_content if ARouter returned an instance.
                    toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param", newEntity).navigation();
                    if (toolsFragment != null) {
                        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, toolsFragment).commit();
                    }
                }

                // Must run before the setText calls below, because loadWebView is where mTvTitle,
                // mTvTime and the other header views are found.
                loadWebView(getHtmlStringWithContent(newsDetailModel));

                // createdTime is only overwritten when the new value is non-empty, so an earlier
                // time is kept for the media request here and in onResume.
                if (newsDetailModel.isMedia()) {
                    mediaCode = newsDetailModel.getMediaCode();
                    if (!TextUtils.isEmpty(newsDetailModel.getCreatedTime())) {
                        createdTime = newsDetailModel.getCreatedTime();
                    }
                    mediaViewModel.getDetailForMedia(mediaCode, createdTime);

                }

                //视频播放
                binding.player.setVisibility(View.VISIBLE);
                // Plays getMediaUrl with an empty title. The player's click callback opens a
                // SHORT-type detail whose video list holds only newEntity, with the three count
                // flags copied over.
                VideoPlayerFactory.getInstance().initDetailVideoPlayer(getContext(), binding.player, "", newsDetailModel.getMediaUrl(), false, v -> {
                    NewsModel shortM = new NewsModel(1);
                    shortM.setId(newEntity.getId());
                    shortM.setShowSafeMonthCount(newEntity.isShowSafeMonthCount());
                    shortM.setNeedSafeMonthCount(newEntity.isNeedSafeMonthCount());
                    shortM.setSafeMonthStudyFinish(newEntity.isSafeMonthStudyFinish());
                    shortM.setType(Constant.ArticleType.SHORT);
                    List list = new ArrayList<>();
                    list.add(newEntity);
                    shortM.setShortVideoEntity(list);
                    DetailUtils.getDetailActivity(shortM);
                }, new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                    }
                }).startPlayLogic();
                // The thumbnail is cast to ImageView and shows the article image until playback
                // starts.
                ImageLoadUtile.display((ImageView) binding.player.getThumbImageView(), newsDetailModel.getImageUrl());

                binding.flContent.setVisibility(View.VISIBLE);
                mTvTitle.setText(newsDetailModel.getTitle());

                Typeface typeface = ResourcePreloadUtil.getPreload().getContentTypeface();
                if (typeface != null) {
                    mTvTitle.setTypeface(typeface);
                }

                // Media articles hide the time row (GONE). Other articles show the time, or keep
                // its space (INVISIBLE) when it is empty.
                if (newsDetailModel.isMedia()) {
                    mTvTime.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(newsDetailModel.getCreatedTime())) {
                        mTvTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(newsDetailModel.getCreatedTime());
                    } else {
                        mTvTime.setVisibility(View.INVISIBLE);
                    }
                }

                if (!TextUtils.isEmpty(newsDetailModel.getSource())) {
                    mTvSource.setVisibility(View.VISIBLE);
                    mTvSource.setText("来源:" + newsDetailModel.getSource());
                } else {
                    mTvSource.setVisibility(View.GONE);
                }

                // The reporter name wins over the author name; if both are empty, the view keeps
                // its space as INVISIBLE.
                if (!TextUtils.isEmpty(newsDetailModel.getReporterName())) {

                    mTvName.setText("记者: " + newsDetailModel.getReporterName());

                    mTvName.setVisibility(View.VISIBLE);

                } else if (!TextUtils.isEmpty(newsDetailModel.getAuthorName())) {

                    mTvName.setText("作者: " + newsDetailModel.getAuthorName());

                    mTvName.setVisibility(View.VISIBLE);
                } else {

                    mTvName.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(newsDetailModel.getEditorsName())) {

                    mTvEditor.setVisibility(View.VISIBLE);
                    mTvEditor.setText("编辑: " + newsDetailModel.getEditorsName());
                } else {
                    mTvEditor.setVisibility(View.INVISIBLE);
                }

                // A row collapses only when both of its views are GONE or INVISIBLE. For example,
                // an empty source (GONE) plus no reporter or author (INVISIBLE) removes the top
                // row.
                if (mTvSource.getVisibility() != View.VISIBLE && mTvName.getVisibility() != View.VISIBLE) {
                    layoutTop.setVisibility(View.GONE);
                }

                if (mTvTime.getVisibility() != View.VISIBLE && mTvEditor.getVisibility() != View.VISIBLE) {
                    layoutBottom.setVisibility(View.GONE);
                }

                if (!isInternal) {
                    // Adds a type-1000 row, then a titled 1001 row, then the items; this is the
                    // same three-part pattern the related and hot-discussion sections use.
                    if (newsDetailModel.getRecommendReads() != null && newsDetailModel.getRecommendReads().size() > 0) {
                        mList.add(new NewsModel(1000));
                        NewsModel recNewsModel = new NewsModel(1001);
                        recNewsModel.setTitle(getString(R.string.recommend_news));
                        mList.add(recNewsModel);
                        mList.addAll(newsDetailModel.getRecommendReads());
                        mAdapter.notifyDataSetChanged();
                    }

                    //获取相关新闻(相关和最热评论)
                    binding.getViewModel().getNewsRecommendDetail(newsDetailModel);
                }
            }
        });

        // isInternal is set later, in the mEvent callback, so the observer checks it again when
        // the ads arrive.
        if (!isInternal) {
            // Builds one type-1000 row followed by one type-998 row per ad, and inserts them at
            // index 0. For example, two ads add three rows, and every existing row moves down by
            // three.
            adViewModel.adListEvent.observe(this, adModels -> {
                if (!isInternal && adModels != null && adModels.size() > 0) {
                    List<NewsModel> list = new ArrayList<>();
                    list.add(new NewsModel(1000));
                    for (AdModel model : adModels) {
                        NewsModel newsModel = new NewsModel(998);
                        newsModel.setAdModel(model);
                        list.add(newsModel);
                    }
                    mList.addAll(0, list);
                    mAdapter.notifyDataSetChanged();
                }
            });
            viewModel.mRecommendEvent.observe(this, newsModels -> {

                Logger.d("接收数据相关新闻");

                // Requests hot discussions before checking the result, so the hot-discussion
                // section follows even when there are no related items.
                binding.getViewModel().getHotDiscussDetail(newEntity.getId());

                if (newsModels != null && !newsModels.isEmpty()) {
                    mList.add(new NewsModel(1000));
                    NewsModel recNewsModel = new NewsModel(1001);
                    recNewsModel.setTitle(getString(R.string.about_news));
                    mList.add(recNewsModel);
                    mList.addAll(newsModels);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Hot-discussion results are appended after whatever sections already exist.
            viewModel.mHotDisscussEvent.observe(this, newsModels -> {
                Logger.d("接收热评");
                if (newsModels != null && !newsModels.isEmpty()) {
                    mList.add(new NewsModel(1000));
                    NewsModel recNewsModel = new NewsModel(1001);
                    recNewsModel.setTitle(getString(R.string.about_hot_discurss));
                    mList.add(recNewsModel);
                    mList.addAll(newsModels);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        promptPushEvent.observe(this, it -> {
            // The prompt data is requested only when notifications are disabled and the stored
            // flag "config_prompt_push_for_media" is still false.
            if (!PushManager.getInstance().areNotificationsEnabled(getActivity()) && !RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push_for_media", false)) {
                viewModel.getPromptPushData();
            }
        });
        viewModel.mPromptPushEvent.observe(this, entity -> {
            // The flag is written as true as soon as the dialog is shown, whatever the user
            // chooses, so the prompt appears at most once while the stored value lasts.
            if (entity != null) {
                DialogUtils.showPromptPushDialog(getContext(), entity, new DialogUtils.PromptPushCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming opens a second dialog: "取消" only dismisses it, while "授权"
                        // asks PushManager to open the notification settings and then dismisses.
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

                    }
                });

                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_prompt_push_for_media", true);
            }

        });
    }

    private String getHtmlStringWithContent(NewsDetailModel item) {
        // The author name is passed only when non-empty, otherwise null; showContent combines the
        // content, source, author and CSS URL into the HTML that loadWebView renders.
        String creatorName = null;
        if (!TextUtils.isEmpty(item.getAuthorName())) {
            creatorName = item.getAuthorName();
        }
        return ResourcePreloadUtil.getPreload().showContent(item.getContent(), item.getSource(), creatorName, item.getCssUrl());
    }

    /**
     * Each call inflates a fresh header, rebinds the header fields to it, builds a new AgentWeb
     * inside wv_content, and adds the header to the adapter.
     */
    private void loadWebView(String html) {
        View headView = getLayoutInflater().inflate(R.layout.detail_item_header, null);
        mFrameLayout = headView.findViewById(R.id.wv_content);
        mTvTitle = headView.findViewById(R.id.tv_title);
        mTvName = headView.findViewById(R.id.tv_name);
        mTvSource = headView.findViewById(R.id.tv_source);
        mTvEditor = headView.findViewById(R.id.tv_editor);
        mTvTime = headView.findViewById(R.id.tv_time);
        layoutTop = headView.findViewById(R.id.layout_top);
        layoutBottom = headView.findViewById(R.id.layout_bottom);

        mediaLayout = headView.findViewById(R.id.media_layout);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The built-in indicator gets zero colour and height; MyWebChromeClient drives
        // binding.progressBar instead.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFrameLayout, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0, 0)
                .setWebChromeClient(new MyWebChromeClient())
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .get();

        mAdapter.addHeaderView(headView);
        //加载html字符串，设置正确的基本路径
        mAgentWeb.clearWebCache();

        // HTML is loaded as data with the preload base URL, so relative links and resources in the
        // content resolve against that URL.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(ResourcePreloadUtil.getPreload().getBaseUrl(), html, MIME_TYPE, HTML_ENCODING, null);

        // Image URLs taken from the HTML are handed to the JS bridge, which is registered under
        // the same name as JS_JAVA_INTERFACE_NAME and is reachable from page scripts as
        // window.app_call.
        String[] imageUrls = H5Utils.returnImageUrlsFromHtml(html);

        mAgentWeb.getJsInterfaceHolder().addJavaObject("app_call", new Js2JavaInterface(getContext(), imageUrls));

    }

    /**
     * Bridge object given to the page's JavaScript; it keeps the article's image URLs as a
     * PICTURE-type NewsModel.
     */
    class Js2JavaInterface {

        private Context context;
        private String[] imageUrls;
        private final String TAG = "JsUseJaveInterface";
        private NewsModel newsModel;

        public Js2JavaInterface(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;

            newsModel = new NewsModel(2);
            newsModel.setId("");
            newsModel.setType(Constant.ArticleType.PICTURE);
            List<NewsImageModel> array = new ArrayList<>();
            newsModel.setThumbnails(array);
            // Each URL becomes one NewsImageModel in page order; a null array leaves the thumbnail
            // list empty.
            if (imageUrls != null) {
                for (String imageUrl : imageUrls) {
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(imageUrl);
                    array.add(imageModel);
                }
            }
        }

        /**
         * Only methods carrying this annotation can be called from page JavaScript; this one logs
         * the string it receives.
         */
        @JavascriptInterface
        public void jsToOcWithPrams(String jsStringPrams) {
            Log.e(TAG, "jsToOcWithPrams: " + jsStringPrams);
            Gson gson = new Gson();
        }

    }

    /**
     * Passed as the MIME type and encoding to loadDataWithBaseURL.
     */
    private final String MIME_TYPE = "text/html";
    private final String HTML_ENCODING = "utf-8";

    private static final String JS_JAVA_INTERFACE_NAME = "app_call";
    List<String> datas = new ArrayList<>();

    ExtendedReadingAdapter extendedReadingAdapter = new ExtendedReadingAdapter((ArrayList<String>) datas, getActivity());

    /**
     * When a page finishes, injects three scripts, for img, video and iframe elements. Each script
     * numbers its elements in a pos field starting at 0 (the third image gets pos 2), limits their
     * width to 100% with auto height, and sets onclick to call window.app_call.openImage with the
     * element's src and pos.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            Log.d("{}{}{}{}{}===",url);

            super.onPageFinished(view, url);

            // 图片点击

            view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].style.maxWidth = '100%'; imgs[i].style.height = 'auto';  imgs[i].onclick=function(){window.app_call.openImage(this.src,this.pos);}}})()");

            // 视频点击

            view.loadUrl("javascript:(function(){var videos=document.getElementsByTagName(\"video\");for(var i=0;i<videos.length;i++){videos[i].pos = i;videos[i].style.maxWidth = '100%'; videos[i].style.height = 'auto';  videos[i].style.width = '100%';videos[i].style.padding = '0';videos[i].style.margin = '0';videos[i].onclick=function(){window.app_call.openImage(this.src,this.pos);}}})()");

            // iframe点击

            view.loadUrl("javascript:(function(){var videos=document.getElementsByTagName(\"iframe\");for(var i=0;i<videos.length;i++){videos[i].pos = i;videos[i].style.maxWidth = '100%'; videos[i].style.height = 'auto';  videos[i].style.width = '100%';videos[i].onclick=function(){window.app_call.openImage(this.src,this.pos);}}})()");
        }

    };

    /**
     * Handles the page progress bar and HTML5 fullscreen video for the AgentWeb created in
     * loadWebView.
     */
    private class MyWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private android.webkit.WebChromeClient.CustomViewCallback mCustomViewCallback;
        private FrameLayout mFullscreenContainer;
        private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, progress 30 shows the bar at 30, and the first 100 hides it and
            // requests DPA ads; later progress events are ignored because isLoad stays true.
            if (newProgress == 100) {
                if (!isLoad) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);
                    adViewModel.getAdItem(ADConstant.AdSpaceType.DPA);
                }

            } else {
                if (!isLoad) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is returned as the loading view for web video.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            // The custom view is shown first and the screen then forced to landscape; hiding
            // reverses this by returning to portrait before removing the view.
            showCustomView(view, callback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideCustomView();
        }

        private void showCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            // If a custom view is already showing, the new one is refused straight away through
            // its own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The video goes into a black holder that is added directly to the decor view, so it
            // covers the whole window above the fragment's layout.
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(getActivity());
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decorView.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }

        private void hideCustomView() {
            // Does nothing if no custom view is showing. Otherwise it restores the status bar,
            // removes the holder, clears the fields, and then tells the WebView through the saved
            // callback that the view is gone.
            if (mCustomView == null) {
                return;
            }
            setStatusBarVisibility(true);
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            decorView.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();

        }

        private void setStatusBarVisibility(boolean visible) {
            // The mask is FLAG_FULLSCREEN, so passing false sets the flag and hides the status
            // bar, while passing true clears it.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * Consumes every touch, so touches on the fullscreen video never reach the views
         * underneath.
         */
        class FullscreenHolder extends FrameLayout {
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return true;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player and the web view; mAgentWeb is null until the detail has
        // loaded.
        VideoPlayerFactory.getInstance().onPause();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerFactory.getInstance().onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        // The first resume only clears the flag. Later resumes refresh the media detail when a
        // media code exists, using createdTime when it is set and the code alone when it is not.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            if (!TextUtils.isEmpty(mediaCode)) {
                if (!TextUtils.isEmpty(createdTime)) {
                    mediaViewModel.getDetailForMedia(mediaCode, createdTime);
                } else {
                    mediaViewModel.getDetail(mediaCode);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and destroys the web view when the fragment is destroyed.
        VideoPlayerFactory.getInstance().release();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    private void updateMedia(MediaEntity entity) {
    }
}
