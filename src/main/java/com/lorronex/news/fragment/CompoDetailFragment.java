/*
 * Shows a news article detail screen: it requests the article through the view model, renders the
 * article body as HTML in an AgentWeb view placed in the list header, and appends ads,
 * recommendations and hot comments below it as typed rows. initData registers the Wi-Fi receiver,
 * creates the comment view model and the speech synthesizer, and starts the detail request. The
 * detail observer in initViewObservable fills the header, calls loadWebView and requests related
 * news; the related-news observer then requests hot comments. The chrome client requests ads the
 * first time the page finishes loading. All sections share mList and mAdapter, so rows appear in
 * the order their events arrive, except ads, which are put at the front of the list data.
 */
package com.lorronex.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.PushManager;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lorronex.ad.ADConstant;
import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentDetailLayoutBinding;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.receiver.WifiReceiver;
import com.lorronex.news.utils.AgentWebSettingsUtils;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.utils.H5Utils;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.view.PdfView;
import com.lorronex.news.viewmodel.CommentVM;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @描述 :详情页Fragment
 */
@Route(path = "/compo/detail/fgt")
public class CompoDetailFragment extends BaseDetailFragment<FragmentDetailLayoutBinding, CompoDetailViewModel> implements SynthesizerListener {
    private static final String TAG = CompoDetailFragment.class.getCanonicalName();


    private AgentWeb mPdfAgentWeb;
    private FrameLayout mPdfLayout;

    /**
     * The name under which Js2JavaInterface is exposed to the page. The scripts injected in
     * onPageFinished call window.app_call.openImage, so both names must match.
     */
    private static final String JS_JAVA_INTERFACE_NAME = "app_call";
    /**
     * Backing list for mAdapter, shared by every observer below. Rows are appended in the order
     * results arrive, and the click handlers read it by the adapter position they receive.
     */
    private final List<NewsModel> mList = new ArrayList<>();
    NewsListItemAdapter mAdapter;
    /**
     * Child fragment loaded through ARouter into fl_content, only for articles that are not
     * internal; for internal articles it is never assigned here.
     */
    BaseDetailFragment toolsFragment;
    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvSource;
    private TextView mTvTime;
    private TextView mTvEditor;
    private RelativeLayout mStoryId;
    /**
     * layoutTop and layoutBottom are header rows that collapse to GONE when neither of their two
     * text fields ends up visible.
     */
    private RelativeLayout layoutTop;
    private RelativeLayout layoutBottom;
    private PdfView pdfView2;
    private FrameLayout mFrameLayout;

    /**
     * A new instance is built by each loadWebView call, and the one held here is destroyed in
     * onDestroy.
     */
    private AgentWeb mAgentWeb;

    /**
     * mediaCode and createdTime are set only for media articles. onResume uses them to refresh the
     * media detail, by time when createdTime is known and by code otherwise.
     */
    private String mediaCode;
    private String createdTime;
    /**
     * Registered in initData and unregistered and set back to null in onDestroy. The null check at
     * registration keeps a second initData call from registering it twice.
     */
    private WifiReceiver mWifiStateReceiver;


    /**
     * Public no-argument constructor, which the fragment framework and ARouter's route
     * instantiation need.
     */
    public CompoDetailFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_detail_layout;
    }

    /**
     * Binds the view model to the layout's viewModel variable, which is what
     * binding.getViewModel() returns in the calls below.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Becomes true the first time the page reports 100 percent and stays true. It limits the
     * progress bar updates and the ad request to that first complete load.
     */
    boolean isLoad = false;

    @Override
    public void initData() {
        super.initData();
        // Listens for both Wi-Fi network state and Wi-Fi enabled state broadcasts.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        if (mWifiStateReceiver == null) {
            mWifiStateReceiver = new WifiReceiver();
            getActivity().registerReceiver(mWifiStateReceiver, mFilter);
        }
        // Adds the safe-month activity views only when the entity asks for the count, passing
        // whether study is already finished.
        if (newEntity.isNeedSafeMonthCount()) {
            addSafeMonthActivityViews(newEntity.isSafeMonthStudyFinish());
        }
        // The comment view model is created once; the like and reply handlers in initRecycleView
        // call it and need it set.
        if (commentVM == null) {
            commentVM = createViewModel(this, CommentVM.class);
        }

        // Starts the detail request. Its result arrives through viewModel.mEvent, which is
        // observed in initViewObservable.
        if (newEntity != null) {
            binding.getViewModel().getNewsDetail(newEntity);
        }
        //关闭当前页面
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Opens the share dialog for the current article. The detail observer hides this button
        // for internal articles.
        binding.viewTopBar.rlRightMore.setOnClickListener(view -> {
            ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
        });
        // Sets a new ToolsNewsViewModel as the comment model. The reply handler reads it back
        // through binding.getCommModel() to open the comment window.
        binding.setCommModel(new ToolsNewsViewModel(getActivity().getApplication()));


        // loadWebView adds its header to mAdapter, so the adapter has to exist before the detail
        // result is handled.
        initRecycleView();

        // Creates the iFlytek synthesizer. The init code is ignored, and the voice button checks
        // mTts for null before it speaks.
        mTts = SpeechSynthesizer.createSynthesizer(getActivity(), new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
    }

    /**
     * Builds the adapter over mList and wires row taps and child-view taps such as likes, replies
     * and viewing sub-comments.
     */
    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycleView.setLayoutManager(mLayoutManager);

        mAdapter = new NewsListItemAdapter(mList);
        binding.recycleView.setAdapter(mAdapter);
        binding.recycleView.setFocusableInTouchMode(false);
        // Change animations are switched off and then the animator is removed entirely. As a
        // result, the notifyDataSetChanged call after a like redraws rows without item animation.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setItemAnimator(null);

        // Routes a row tap by item type. A 998 row holds an ad, so the click is recorded and the
        // ad URL is opened. Any type below 1000 opens that article's detail. Types 1000 and above,
        // including the section rows and the 2003 attachment row, ignore the tap.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                if (newsModel != null && newsModel.getItemType() == 998) {
                    ADHelper.recordAD(newsModel.getAdModel(), "click");
                    DetailUtils.showAD(newsModel.getAdModel().getOpenUrl());
                } else if (newsModel != null && newsModel.getItemType() < 1000) {
                    DetailUtils.getDetailActivity(newsModel);
                }
            }
        });

        // Only these child views deliver taps to the child listener. Its branches below match them
        // by id.
        mAdapter.addChildClickViewIds(R.id.tv_sum);
        mAdapter.addChildClickViewIds(R.id.tv_count);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.addChildClickViewIds(R.id.tv_child_number);
        mAdapter.addChildClickViewIds(R.id.iv_child_zan);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_number || view.getId() == R.id.iv_zan) {

                // Liking requires a signed-in user; without one the login screen opens instead.
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // Toggles the like locally and sends the matching request. isPraise 0 becomes
                    // 1 and the count goes up, so 4 likes become 5; a second tap sets it back to 0
                    // and 4. The list is redrawn right away, without waiting for the server reply.
                    CommentData mCommentModel = mList.get(position).getCommentData();
                    if (mCommentModel.isPraise() == 0) {
                        mCommentModel.setPraise(1);
                        mCommentModel.setCountPraise(mCommentModel.getCountPraise() + 1);
                        commentVM.submitCommentLikes(mCommentModel, newEntity.getId());
                    } else {
                        mCommentModel.setPraise(0);
                        mCommentModel.setCountPraise(mCommentModel.getCountPraise() - 1);
                        commentVM.removeCommentLikes(mCommentModel, newEntity.getId());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    DetailUtils.showLoginActivity();
                }

            } else if (view.getId() == R.id.tv_child_number || view.getId() == R.id.iv_child_zan) {

                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // The child buttons act on the first reply in the comment's sub-list (index 0)
                    // and use the same toggle as the top-level like.
                    CommentData commentModel = mList.get(position).getCommentData();
                    CommentData mCommentModel = (CommentData) commentModel.getList().get(0);
                    if (mCommentModel.isPraise() == 0) {
                        mCommentModel.setPraise(1);
                        mCommentModel.setCountPraise(mCommentModel.getCountPraise() + 1);
                        commentVM.submitCommentLikes(mCommentModel, newEntity.getId());
                    } else {
                        mCommentModel.setPraise(0);
                        mCommentModel.setCountPraise(mCommentModel.getCountPraise() - 1);
                        commentVM.removeCommentLikes(mCommentModel, newEntity.getId());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    DetailUtils.showLoginActivity();
                }
            } else if (view.getId() == R.id.tv_count) {

                //回复评论
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // Opens the reply window for the tapped comment, passing its id and
                    // ARTICLE_REPLY_COMM together with the current user and article.
                    binding.getCommModel()
                            .showCommentWindow(new CommentConfigModel(getContext(), binding.getCommModel(), ResourcePreloadUtil.getPreload().getUserInfoModel(),
                                    mList.get(position).getCommentData().getId(), newEntity, Constant.CommType.ARTICLE_REPLY_COMM, null));
                } else {
                    DetailUtils.showLoginActivity();
                }
            } else if (view.getId() == R.id.tv_sum) {
                //查看子评论
                DetailUtils.showCommentChild(mList.get(position), position);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 详情
        viewModel.mEvent.observe(this, newsDetailModel -> {
            Logger.d("接收数据新闻详情");
            if (newsDetailModel != null) {
                // Copies the detail onto newEntity before the rest of this callback reads
                // newEntity.
                convertNewsDetailModelToNewsModel(newEntity, newsDetailModel);
                // A column at position 101 makes the article internal. Share is hidden and
                // FLAG_SECURE keeps the window out of screenshots and non-secure displays. No
                // tools fragment is added, and neither the recommendation sections nor the
                // related-news request run.
                if (newsDetailModel.getColumn() != null && newsDetailModel.getColumn().getPosition() == 101) {
                    isInternal = true;
                    binding.viewTopBar.rlRightMore.setVisibility(View.GONE);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    isInternal = false;
                    binding.viewTopBar.rlRightMore.setVisibility(View.VISIBLE);
                    // Builds the tools fragment through ARouter with newEntity as its param and
                    // puts it into fl_content. A null result is skipped.
                    toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param", newEntity).navigation();
                    if (toolsFragment != null) {
                        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, toolsFragment).commit();
                    }
                }
                // loadWebView has to run before the header fields below are filled, because it
                // inflates the header and assigns mTvTitle, mTvName and the other header views.
                String htmlContent = getHtmlStringWithContent(newsDetailModel);
                loadWebView(htmlContent);
                // When attachments exist, a 2003 row carrying them is appended after the header.
                if (newEntity.getAttachedFiles() != null && newEntity.getAttachedFiles().size() > 0) {
                    NewsModel attaModel = new NewsModel(2003);
                    attaModel.setAttachedFiles(newEntity.getAttachedFiles());
                    mList.add(attaModel);
                }
                // For media articles, the media detail is requested with createdTime. createdTime
                // is replaced only when the new value is not empty.
                if (newsDetailModel.isMedia()) {
                    mediaCode = newsDetailModel.getMediaCode();
                    if (!TextUtils.isEmpty(newsDetailModel.getCreatedTime())) {
                        createdTime = newsDetailModel.getCreatedTime();
                    }
                    mediaViewModel.getDetailForMedia(mediaCode, createdTime);
                }
                binding.flContent.setVisibility(View.VISIBLE);
                mTvTitle.setText(newsDetailModel.getTitle());
                ResourcePreloadUtil.getPreload().getContentTypeface();
                // The listen feature is set up only when the body has text to read.
                if (!TextUtils.isEmpty(newsDetailModel.getContent())) {
                    // An empty listener makes the listening bar clickable, so it consumes taps
                    // instead of letting them reach views beneath it.
                    binding.listenLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    binding.viewTopBar.rlRightVoice.setVisibility(View.VISIBLE);
                    binding.viewTopBar.rlRightVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mTts == null) {
                                Log.d("ifly", "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
                                return;
                            }
                            // Reads the body with its HTML tags removed. This fragment is the
                            // SynthesizerListener, so onCompleted hides the bar when reading ends.
                            mTts.startSpeaking(getReadText(newsDetailModel.getContent()), CompoDetailFragment.this);
                            binding.listenLayout.setVisibility(View.VISIBLE);
                            isSpeaking = true;
                            binding.listenPause.setBackgroundResource(R.drawable.audio_pause_normal);
                        }
                    });
                    binding.listenClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides the bar and stops reading only if the synthesizer is currently
                            // speaking.
                            binding.listenLayout.setVisibility(View.GONE);
                            if (mTts != null && mTts.isSpeaking()) {
                                mTts.stopSpeaking();
                            }
                        }
                    });
                    // Toggles between pause and resume. isSpeaking true means reading is under
                    // way, so a tap pauses and shows the play icon. The next tap resumes and shows
                    // the pause icon.
                    binding.listenPause.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mTts != null) {
                                if (isSpeaking) {
                                    mTts.pauseSpeaking();
                                    binding.listenPause.setBackgroundResource(R.drawable.audio_play_normal);
                                } else {
                                    mTts.resumeSpeaking();
                                    binding.listenPause.setBackgroundResource(R.drawable.audio_pause_normal);
                                }
                                isSpeaking = !isSpeaking;
                            }
                        }
                    });
                }
                // The reporter name takes precedence over the author name. INVISIBLE, unlike GONE,
                // keeps the field's space in its row.
                if (!TextUtils.isEmpty(newsDetailModel.getReporterName())) {
                    mTvName.setText("记者: " + newsDetailModel.getReporterName());
                    mTvName.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(newsDetailModel.getAuthorName())) {
                    mTvName.setText("作者: " + newsDetailModel.getAuthorName());
                    mTvName.setVisibility(View.VISIBLE);
                } else {
                    mTvName.setVisibility(View.INVISIBLE);
                }
                // Media articles never show the time field, even when a created time exists.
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
                    mTvSource.setText("来源: " + newsDetailModel.getSource());
                } else {
                    mTvSource.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(newsDetailModel.getEditorsName())) {
                    mTvEditor.setVisibility(View.VISIBLE);
                    mTvEditor.setText("编辑: " + newsDetailModel.getEditorsName());
                } else {
                    mTvEditor.setVisibility(View.INVISIBLE);
                }

                // A row collapses only when both of its fields are not visible. For example, with
                // no source and neither a reporter nor an author, layoutTop is hidden, while a
                // missing editor alone leaves layoutBottom showing the time.
                if (mTvSource.getVisibility() != View.VISIBLE && mTvName.getVisibility() != View.VISIBLE) {
                    layoutTop.setVisibility(View.GONE);
                }
                if (mTvTime.getVisibility() != View.VISIBLE && mTvEditor.getVisibility() != View.VISIBLE) {
                    layoutBottom.setVisibility(View.GONE);
                }
                // For non-internal articles, any recommended reads form a section: a 1000 row, a
                // 1001 row carrying the section title, then the items. The related-news request
                // follows.
                if (!isInternal) {
                    if (newsDetailModel.getRecommendReads() != null && newsDetailModel.getRecommendReads().size() > 0) {
                        mList.add(new NewsModel(1000));
                        NewsModel spaceModel = new NewsModel(1001);
                        spaceModel.setTitle(getString(R.string.recommend_news));
                        mList.add(spaceModel);
                        mList.addAll(newsDetailModel.getRecommendReads());
                    }
                    //获取新闻相关推荐
                    binding.getViewModel().getNewsRecommendDetail(newsDetailModel);
                }
            }
        });

        // This check runs when the observers are registered. isInternal is set only inside the
        // detail observer, so the ad and push observers check it again when they fire.
        if (!isInternal) {
            // 获取广告
            adViewModel.adListEvent.observe(this, adEntities -> {
                if (!isInternal && adEntities != null && adEntities.size() > 0) {
                    List<NewsModel> topList = new ArrayList<>();
                    topList.add(new NewsModel(1000));
                    for (int i = 0; i < adEntities.size(); i++) {
                        AdModel entity = adEntities.get(i);
                        NewsModel newsModel = new NewsModel(998);
                        newsModel.setAdModel(entity);
                        topList.add(newsModel);
                    }
                    mList.addAll(0, topList);
                    mAdapter.notifyDataSetChanged();
                }
            });

            //相关推荐事件
            viewModel.mRecommendEvent.observe(this, newsEntities -> {
                Logger.d("接收数据相关新闻");
                binding.getViewModel().getHotDiscussDetail(newEntity.getId());
                if (newsEntities != null && !newsEntities.isEmpty()) {
                    mList.add(new NewsModel(1000));
                    NewsModel spaceModel = new NewsModel(1001);
                    spaceModel.setTitle(getString(R.string.about_news));
                    mList.add(spaceModel);
                    mList.addAll(newsEntities);
                    mAdapter.notifyDataSetChanged();
                }
            });
            //热评事件
            viewModel.mHotDisscussEvent.observe(this, hotEntities -> {
                Logger.d("接收热评");
                if (hotEntities != null && !hotEntities.isEmpty()) {
                    mList.add(new NewsModel(1000));
                    NewsModel spaceModel = new NewsModel(1001);
                    spaceModel.setTitle(getString(R.string.about_hot_discurss));
                    mList.add(spaceModel);
                    mList.addAll(hotEntities);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Asks for the prompt-push data only when notifications are off for the app and the
            // config_prompt_push_for_media flag has not been stored yet.
            promptPushEvent.observe(this, aBoolean -> {
                if (!isInternal && !PushManager.getInstance().areNotificationsEnabled(getActivity()) && !RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push_for_media", false)) {
                    viewModel.getPromptPushData();
                }
            });

            // The flag is stored as soon as the dialog is shown, not on confirm, so the prompt
            // appears only once whatever the user chooses.
            viewModel.mPromptPushEvent.observe(this, entity -> {
                if (!isInternal && entity != null) {
                    DialogUtils.showPromptPushDialog(getContext(), entity, new DialogUtils.PromptPushCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens a second dialog. Its authorize button opens the
                            // notification settings through PushManager, and cancel only
                            // dismisses.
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
    }

    /**
     * Builds the full page from the body, source, author and CSS URL through showContent. An empty
     * author name is passed as null.
     */
    private String getHtmlStringWithContent(NewsDetailModel newsDetailModel) {
        String authorName = null;
        if (!TextUtils.isEmpty(newsDetailModel.getAuthorName())) {
            authorName = newsDetailModel.getAuthorName();
        }
        String content = ResourcePreloadUtil.getPreload().showContent
                (newsDetailModel.getContent(), newsDetailModel.getSource(), authorName, newsDetailModel.getCssUrl());
        return content;
    }

    private void loadWebView(String content) {
        // Each call inflates a new header and assigns all header fields from it, so those fields
        // refer to the latest header added to mAdapter.
        View headView = getLayoutInflater().inflate(R.layout.detail_item_header, null);
        mFrameLayout = headView.findViewById(R.id.wv_content);
        mTvTitle = headView.findViewById(R.id.tv_title);
        mTvName = headView.findViewById(R.id.tv_name);
        mTvSource = headView.findViewById(R.id.tv_source);
        mTvEditor = headView.findViewById(R.id.tv_editor);
        mTvTime = headView.findViewById(R.id.tv_time);
        mediaLayout = headView.findViewById(R.id.media_layout);
        mStoryId = headView.findViewById(R.id.story_id);
        layoutTop = headView.findViewById(R.id.layout_top);
        layoutBottom = headView.findViewById(R.id.layout_bottom);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Attaches the web view inside the header's wv_content frame. It uses a zero-size progress
        // indicator, strict security checking, and agentweb_error_page for main-frame errors.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFrameLayout, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0, 0)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .get();
        mAdapter.addHeaderView(headView);
        // Clears the web cache before loading, so the page is not served from cached content.
        mAgentWeb.clearWebCache();
        // Loads the HTML as data. Relative URLs in it resolve against the app's base URL, and the
        // text is treated as UTF-8 HTML.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL(ResourcePreloadUtil.getPreload().getBaseUrl(), content, MIME_TYPE, HTML_ENCODING, null);
        // openImage receives the page's img index and uses it to open a gallery built from these
        // URLs, so the two image orders must agree.
        String[] imageUrls = H5Utils.returnImageUrlsFromHtml(content);
        mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_JAVA_INTERFACE_NAME, new Js2JavaInterface(getContext(), imageUrls));
    }

    /**
     * Shows the first attachment in pdfView2 and sets the view's height to each page's height as
     * pages change. With no attachments the view is hidden.
     */
    private void initPdf(View headView) {
        pdfView2 = headView.findViewById(R.id.pdfview2);
        if (newEntity.getAttachedFiles() != null && newEntity.getAttachedFiles().size() > 0) {
            pdfView2.setVisibility(View.VISIBLE);
            // Measures with unspecified size so the view gets its natural size before the PDF
            // loads.
            int wMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int hMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            pdfView2.measure(wMeasure, hMeasure);
            pdfView2.setOffscreenPageLimit(100);
            pdfView2.isCanZoom(true);
            pdfView2.setMaxScale(10.0f);
            pdfView2.setOnPageChangedListener(new PdfView.OnPageChangedListener() {
                @Override
                public void onPageChanged(int currentPage, int totalPage, float pageHeight) {
                    ViewGroup.LayoutParams layoutParams = pdfView2.getLayoutParams();
                    layoutParams.height = (int) pageHeight;
                    pdfView2.setLayoutParams(layoutParams);
                }
            });
            pdfView2.showPdfFromUrl(((NewsStoryEntity.AttachedFile) newEntity.getAttachedFiles().get(0)).getUrl());
        } else {
            pdfView2.setVisibility(View.GONE);
        }
    }

    /* * * * * * * * * * js 到 java 的交互类   start * * * * * * * * * * */
    class Js2JavaInterface {
        private final String TAG = "JsUseJaveInterface";
        private Context context;
        private NewsModel newsModel;
        private String[] imageUrls;


        public Js2JavaInterface() {
        }

        /**
         * Builds a picture-type NewsModel whose thumbnails are the page's image URLs, in order,
         * for the gallery screen. A null array leaves the thumbnail list empty.
         */
        public Js2JavaInterface(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            newsModel = new NewsModel(2);
            newsModel.setId("");
            newsModel.setType(Constant.ArticleType.PICTURE);
            ArrayList<NewsImageModel> mNewsImageModels = new ArrayList<>();
            newsModel.setThumbnails(mNewsImageModels);
            if (imageUrls != null) {
                for (String imageUrl : imageUrls) {
                    NewsImageModel newsImageModel = new NewsImageModel();
                    newsImageModel.setImageUrl(imageUrl);
                    mNewsImageModels.add(newsImageModel);
                }
            }
        }


        @JavascriptInterface
        public void openImage(String img, int pos) {
            Logger.d("openImage : " + img);
            DetailUtils.getGalleryDetailActivity(newsModel, "detail", pos);

        }

        /**
         * 前端H5调此方法
         *
         * @param params
         */
        @JavascriptInterface
        public void jsToOcWithPrams(String params) {
            Log.e(TAG, "jsToOcWithPrams: " + params);
            new Gson();
        }
    }
    /* * * * * * * * * * js 到 java 的交互类   end * * * * * * * * * * */


    /* * * * * * * * * * java 到 js 的交互类   start * * * * * * * * * * */
    protected WebViewClient mWebViewClient = new WebViewClient() {


        // After each page load, three scripts are injected. They limit img, video and iframe
        // elements to the page width and make a tap call app_call.openImage with the element's src
        // and its index among elements of the same tag. For example, the second video sends pos 1
        // even when images come before it.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("{}{}{}{}{}===",url);
            super.onPageFinished(view, url);
            //页面加载完成后为图片、视频、iframe 设置样式及点击事件
            view.loadUrl("javascript:(function(){" +
                    "var imgs=document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<imgs.length;i++){" +
                    "imgs[i].pos = i;" +
                    "imgs[i].style.maxWidth = '100%'; imgs[i].style.height = 'auto';  "+
                    "imgs[i].onclick=function(){" +
                    "window.app_call.openImage(this.src,this.pos);" +
                    "}" +
                    "}" +
                    "})()");
            view.loadUrl("javascript:(function(){" +
                    "var videos=document.getElementsByTagName(\"video\");" +
                    "for(var i=0;i<videos.length;i++){" +
                    "videos[i].pos = i;" +
                    "videos[i].style.maxWidth = '100%'; videos[i].style.height = 'auto';  "+
                    "videos[i].style.width = '100%';"+
                    "videos[i].style.padding = '0';"+
                    "videos[i].style.margin = '0';"+
                    "videos[i].onclick=function(){" +
                    "window.app_call.openImage(this.src,this.pos);" +
                    "}" +
                    "}" +
                    "})()");
            view.loadUrl("javascript:(function(){" +
                    "var videos=document.getElementsByTagName(\"iframe\");" +
                    "for(var i=0;i<videos.length;i++){" +
                    "videos[i].pos = i;" +
                    "videos[i].style.maxWidth = '100%'; videos[i].style.height = 'auto';  "+
                    "videos[i].style.width = '100%';"+
                    "videos[i].onclick=function(){" +
                    "window.app_call.openImage(this.src,this.pos);" +
                    "}" +
                    "}" +
                    "})()");
        }

    };
    /* * * * * * * * * * java 到 js 的交互类   end * * * * * * * * * * */

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Until the first complete load, the bar shows the progress, for example 30 at 30
            // percent. At 100 the bar is hidden and DPA ads are requested once. Progress reported
            // after that changes nothing, because isLoad stays true.
            if (newProgress == 100) {
                if (!isLoad) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);
                    //获取广告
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
            // Returns an empty full-size frame as the loading view for video.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        //全屏播放配置
        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            showCustomView(view, customViewCallback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // Returns to portrait before the fullscreen holder is removed.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideCustomView();
        }

        // Layout parameters that make a view fill its parent, used for both the video and its
        // holder.
        protected final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private FrameLayout mFullscreenContainer;

        // Allows only one custom view at a time; a second request is dismissed at once through its
        // own callback. Otherwise the video is wrapped in a black holder added to the window's
        // decor view, above all other content.
        private void showCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            Activity activity = getActivity();
            Window window = activity.getWindow();
            View rootView = window.getDecorView();
            FrameLayout decorView = (FrameLayout) window.getDecorView();
            mFullscreenContainer = new FullscreenHolder(activity);

            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decorView.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }

        // Does nothing when no custom view is showing. Otherwise it removes the holder and clears
        // both view fields before notifying the callback, so a later show request is accepted.
        private void hideCustomView() {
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

        // Uses 1024 as the mask, so hiding sets that bit and showing clears it while all other
        // window flags stay unchanged. For example, visible false calls setFlags(1024, 1024).
        private void setStatusBarVisibility(boolean visible) {
            int flag = visible ? 0 : 1024;
            getActivity().getWindow().setFlags(flag, 1024);
        }

        // Black backdrop for fullscreen video. onTouchEvent returns true, so touches the video
        // does not handle never reach the page underneath.
        class FullscreenHolder extends FrameLayout {
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                return true;
            }

        }

    };

    /**
     * Runs when reading ends, with or without an error. It resets the pause icon and hides the
     * listening bar.
     */
    @Override
    public void onCompleted(SpeechError speechError) {
        binding.listenPause.setBackgroundResource(R.drawable.audio_pause_normal);
        binding.listenLayout.setVisibility(View.GONE);
    }

    /**
     * The remaining SynthesizerListener callbacks are not used by this screen.
     */
    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {

    }

    @Override
    public void onSpeakResumed() {

    }

    // 去除HTML标签，得到朗读用的纯文本
    final String getReadText(String str) {
        // Non-greedy match with DOTALL removes each tag separately, including tags that span
        // lines. For example, "<p>Hi\n</p><b>you</b>" becomes "Hi\nyou". Entities such as &nbsp;
        // stay in the text. A null str throws, but the only caller first checks that the content
        // is not empty.
        Pattern p = Pattern.compile("<.+?>", Pattern.DOTALL);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * Set once in initData and used by the like handlers in initRecycleView.
     */
    CommentVM commentVM;
    /**
     * MIME type and encoding passed with the HTML in loadWebView.
     */
    private final String MIME_TYPE = "text/html";
    private final String HTML_ENCODING = "utf-8";

    @Override
    public void onResume() {
        // The first resume is skipped, because the detail observer already requests the media
        // detail. Later resumes, such as returning from another screen, refresh it by time when
        // createdTime is set and by code otherwise.
        super.onResume();
        // 防止重复刷新
        if (isFirstLoad) {
            isFirstLoad = false;
        } else if (!TextUtils.isEmpty(mediaCode)) {
            if (!TextUtils.isEmpty(createdTime)) {
                mediaViewModel.getDetailForMedia(mediaCode, createdTime);
            } else {
                mediaViewModel.getDetail(mediaCode);
            }
        }
    }

    /**
     * True while reading is under way and not paused. The pause button uses it to choose between
     * pause and resume.
     */
    boolean isSpeaking = false;
    private boolean isFirstLoad = true;

    /**
     * Assigned in initData; the voice button checks it for null, and onDestroy stops and destroys
     * it.
     */
    SpeechSynthesizer mTts;

    @Override
    public void onDestroy() {
        // Releases the synthesizer and the web view. The receiver is unregistered only while the
        // activity is still attached.
        super.onDestroy();
        if (mTts != null) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (mWifiStateReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mWifiStateReceiver);
            mWifiStateReceiver = null;
        }
    }
}
