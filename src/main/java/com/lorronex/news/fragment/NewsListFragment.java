/*
 * Shows one news column as a pull-to-refresh RecyclerView of NewsModel rows. Pages are requested
 * through NewsListViewModel, and ad rows are spliced into the shared mDataList by ad list index.
 * Row clicks are sent to the detail, ad or internal-link flows, and on Wi-Fi the first fully
 * visible inline video starts when scrolling stops. For the "home" column, ids of rows shown on
 * screen are gathered into seenItemList; later refreshes merge that set with the stored
 * "seen_news_list", save it and post it instead of doing a plain refresh. Internal links need a
 * logged-in user and a permission check, and onResume picks the flow up again after a trip to the
 * login screen.
 */
package com.lorronex.news.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.common.base.LocationModel;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.databinding.FragmentNewsListBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.utils.NetUtil;
import com.lorronex.news.viewmodel.NewsListViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.lorronex.video.widget.StartButtonVideo;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 文章列表
 */
@Route(path = "/news/list/fgt")
public class NewsListFragment extends BaseColumnFragment<FragmentNewsListBinding, NewsListViewModel, NewsModel> {
    //是否是跳转登录后浏览稿件
    private boolean isInternalToLogin = false;
    /**
     * Internal-link row clicked last. It is kept so the flow can be retried in onResume after
     * login, its URL is the key for the permission and child-column requests, and its title
     * becomes "internal_title".
     */
    private NewsModel mInternalNewsModel;
    //已看到的稿件id列表
    private HashSet<String> seenItemList = new HashSet<>();
    //是否需要显示安全月统计表
    private boolean needSafeMonthCount = false;
    //安全月学习状态
    private boolean isSafeMonthStudyFinish = false;
    //是否显示安全月统计
    private boolean showSafeMonthCount = false;
    //安全月是否学习完成
    private boolean isSafeMonthStudyFinishThisTime = false;

    /**
     * Layout inflated by the base data-binding fragment; R.layout.fragment_news_list must contain
     * swipeRefresh and newsList, which later steps use through binding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_news_list;
    }

    /**
     * Registers two lifecycle-bound bus observers and reads the safe-month flags. The arguments
     * bundle must be set before this runs, because getArguments() is used without a null check.
     */
    @Override
    public void initParam() {
        super.initParam();
        // On FOLLOW_MEDIA or REFRESH events, reloads the follow state of every nested media entity
        // in the list and redraws only the rows that hold such entities.
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, (event) -> {
            if (event != null) {
                switch (event.getType()) {
                    case FOLLOW_MEDIA:
                    case REFRESH:
                        if (mDataList != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                NewsModel newsModel = mDataList.get(i);
                                // Only item types 22 and 26 hold a nested entity list. Each
                                // entity's follow flag is set to 1 or 0 from the state database,
                                // keyed by the current user id and the entity id.
                                if (newsModel.getItemType() == 22
                                        || newsModel.getItemType() == 26) {
                                    if (newsModel.getListEntity() != null) {
                                        for (NewsModel entity : newsModel.getListEntity()) {
                                            entity.setIsFollow(
                                                    StateDatabaseFactory.getITEM().isFollow(
                                                    StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, ResourcePreloadUtil.getPreload().getUserId(),
                                                    entity.getId(), StateDatabaseFactory.StateType.FOLLOW) ? 1 : 0);
                                            // Debug log of each entity's title with its new
                                            // subscribed or unsubscribed label.
                                            Logger.d(entity.getTitle() + ":" + (entity.getIsFollow() == 1 ? "已订阅" : "+订阅"));
                                        }
                                    }
                                    // Redraws only row i rather than the whole list, so other rows
                                    // keep their state.
                                    if (mListAdapter != null) {
                                        mListAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                            // After a follow, but not an unfollow, while this fragment is resumed,
                            // the prompt data is requested if notifications are off and
                            // "config_prompt_push_for_media" is still false. The mPromptPushEvent
                            // observer sets that flag, so later follows stop asking. This check
                            // sits inside the mDataList null check.
                            if (event.isFollow() && event.getType() == EventFactory.EventType.FOLLOW_MEDIA
                                    && isResumed() && !PushManager.getInstance().areNotificationsEnabled(getActivity())
                                    && !RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push_for_media", false)) {
                                viewModel.getPromptPushData();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The posted value is only read at the next item click, where true latches
        // isSafeMonthStudyFinish to true.
        LiveEventBus.get("is_safe_month_finish_this_time", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                isSafeMonthStudyFinishThisTime = aBoolean;
            }
        });
        // Absent keys give these defaults: needSafeMonthCount false, safeMonthStudyFinish false,
        // showSafeMonthCount true.
        needSafeMonthCount = getArguments().getBoolean("needSafeMonthCount", false);
        isSafeMonthStudyFinish = getArguments().getBoolean("safeMonthStudyFinish", false);
        showSafeMonthCount = getArguments().getBoolean("showSafeMonthCount", true);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Wires the load-state view and refresh layout, builds the adapter over the shared mDataList,
     * settles the column id for location-style columns, then starts the first load.
     */
    @Override
    public void initData() {
        super.initData();
        setLoadSir(binding.newsList);
        bindView(binding.swipeRefresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        NewsListItemAdapter adapter = new NewsListItemAdapter(this, mDataList);
        initView(binding.newsList, linearLayoutManager, adapter);
        // For content show type 5, the column id becomes the stored selected location's id when it
        // has one, otherwise the first child column's id. With neither, it stays as given. This
        // must run before refreshData, because the id is the request key.
        if (5 == mNewsColumnModel.getContentShowType()) {
            LocationModel cacheLocation = RxDataStoreUtil.Companion.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
            if (cacheLocation != null && !TextUtils.isEmpty(cacheLocation.getId())) {
                mNewsColumnModel.setId(cacheLocation.getId());
            } else if (mNewsColumnModel.getChildren() != null && mNewsColumnModel.getChildren().size() > 0) {
                mNewsColumnModel.setId(mNewsColumnModel.getChildren().get(0).getId());
            }
        }
        refreshData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-empty seen-list result replaces the whole list. A null or empty result leaves the
        // current rows on screen.
        viewModel.mSeenListEvent.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                if (!mDataList.isEmpty()) {
                    mDataList.clear();
                }
                mDataList.addAll(list);
                mListAdapter.notifyDataSetChanged();
            }
        });
        // Result of the internal link's child-column request. With children, opens a LINK_COLUMN
        // container whose column copies this column's id and title and carries the returned
        // children. With none, opens this column as a SINGLE_COLUMN_LIST.
        viewModel.mChildrenEvent.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId(mNewsColumnModel.getId());
                columnModel.setTitle(mNewsColumnModel.getTitle());
                columnModel.setChildren(list);
                // Falls back to "" when no internal item is held or it has no title.
                String internalTitle = mInternalNewsModel != null && mInternalNewsModel.getTitle() != null ?
                        mInternalNewsModel.getTitle() : "";
                ARouter.getInstance()
                        .build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LINK_COLUMN)
                        .withString("internal_title", internalTitle)
                        .withSerializable("model", columnModel)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.SINGLE_COLUMN_LIST)
                        .withSerializable("model", mNewsColumnModel)
                        .navigation();
            }
        });
        // A granted permission with a held internal item goes on to the child-column lookup by its
        // URL. Every other case, including a grant when the item is null, shows the no-permission
        // toast.
        viewModel.mUserInternalPermission.observe(this, isHaveUserInternalPermission -> {
            if (isHaveUserInternalPermission && mInternalNewsModel != null) {
                viewModel.getChildrenColumnList(mInternalNewsModel.getUrl());
            } else {
                ToastUtils.showShort("您无权浏览此稿件");
            }
        });
        viewModel.mPromptPushEvent.observe(this, (entity) -> {
            if (entity != null) {
                // Confirming the prompt opens a second dialog. Its cancel button only dismisses;
                // its authorize button opens notification settings through PushManager and then
                // dismisses.
                DialogUtils.showPromptPushDialog(getContext(), entity, new DialogUtils.PromptPushCallback() {
                    @Override
                    public void onConfirm() {
                        LoadingDialogUtils.getInstance().showMessage(getActivity(), "通知权限申请",
                                "请允许通知权限，以便接收及时资讯。", "取消",
                                "授权", (dialog, which) -> dialog.dismiss(),
                                (dialog, which) -> {
                                    PushManager.getInstance().openNotification(getActivity());
                                    dialog.dismiss();
                                });
                    }
                });
                // The flag is written as soon as the prompt is shown, whether or not the user
                // confirms, so the check in initParam will not request it again.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_prompt_push_for_media", true);
            }
        });
    }

    /**
     * Sets the pull-down and load-more handlers, then the item, attach and scroll listeners.
     * mListAdapter must already exist here, because initAdapter uses it at once.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        //下拉刷新
        binding.swipeRefresh.setOnRefreshListener((refreshLayout) -> {
            // The spinner is stopped at once, before any data arrives; results reach the list
            // through the view model later.
            refreshLayout.finishRefresh();
            refreshData();
        });
        //加载更多
        binding.swipeRefresh.setOnLoadMoreListener((refreshLayout) -> {
            // Same pattern for paging: the footer is closed first, then the next page is
            // requested.
            refreshLayout.finishLoadMore();
            loadMore();
        });
        initAdapter();
    }

    private void initAdapter() {
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked model is read from the adapter's own data, which also holds the ad
                // rows added by insertAdv.
                NewsModel model = (NewsModel) adapter.getData().get(position);
                // Each clicked model gets the fragment's current safe-month flags before any
                // detail screen opens.
                model.setNeedSafeMonthCount(needSafeMonthCount);
                model.setShowSafeMonthCount(showSafeMonthCount);
                //安全月是否学习完成
                if (isSafeMonthStudyFinishThisTime) {
                    isSafeMonthStudyFinish = true;
                }
                model.setSafeMonthStudyFinish(isSafeMonthStudyFinish);
                // Dispatch order is internal-link article type first, then ad rows (item type
                // 999), then other rows with item type below 1000. Any other row only gets the
                // delayed redraw below.
                if (model.getType() == Constant.ArticleType.INTERNAL_LINK) {
                    mInternalNewsModel = model;
                    toInternalDetail();
                } else if (model != null && model.getItemType() == 999) {
                    // Ads without an open URL do nothing on click. Otherwise the click is recorded
                    // before the ad page is opened.
                    if (model.getAdModel() != null && !TextUtils.isEmpty(model.getAdModel().getOpenUrl())) {
                        ADHelper.recordAD(model.getAdModel(), "click");
                        DetailUtils.showAD(model.getAdModel().getOpenUrl());
                    }
                } else if (model != null && model.getItemType() < 1000) {
                    // For video articles, a short-video entity is built by walking an iterator
                    // over all adapter rows and is attached before the detail opens.
                    if (Constant.ArticleType.VIDEO == model.getType()) {
                        model.setShortVideoEntity(DetailUtils.getVideoNewsModel((Iterator<NewsModel>) adapter.getData().iterator()));
                    }
                    DetailUtils.getDetailActivity(model);
                    // Redraws the clicked row 1000 ms after the detail screen is launched, so it
                    // binds again from the model as it is by then.
                    binding.newsList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mListAdapter.notifyItemChanged(position);
                        }
                    }, 1000);
                }
                // Runs for every click, including internal-link and ad rows, and redraws the
                // clicked position again after 1000 ms.
                binding.newsList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListAdapter.notifyItemChanged(position);
                    }
                }, 1000);
            }
        });
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the "home" column tracks seen rows. On each scroll tick, every attached
                // child view is mapped to its adapter position and the item's id is recorded.
                if (mNewsColumnModel != null && !TextUtils.isEmpty(mNewsColumnModel.getCode())) {
                    if ("home".equals(mNewsColumnModel.getCode())) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null) return;
                        for (int i = 0; i < layoutManager.getChildCount(); i++) {
                            View view =
                                    layoutManager.getChildAt(i);
                            int position = layoutManager.getPosition(view);
                            if (position != RecyclerView.NO_POSITION) {
                                NewsModel newsModel = mListAdapter.getItem(position);
                                // Special-topic rows are recorded by their link target id and all
                                // others by their own id. Empty ids are skipped, and the same rule
                                // is applied when scrolling stops.
                                String seenId = newsModel.getType() == Constant.ArticleType.SPECIAL
                                        ? newsModel.getLinkTargetId() : newsModel.getId();
                                if (!TextUtils.isEmpty(seenId)) {
                                    addItemToSeenList(seenId);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scan is bounded by the first visible position and the last completely
                // visible position.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Autoplay and seen-id recording happen only once scrolling has stopped.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    if (NetUtil.isWifi(mContext)) {
                        // Returns when no row is completely visible, for example when one tall row
                        // fills the screen. That skips the seen-id recording below as well as
                        // autoplay.
                        if (lastVisibleItemPosition == -1) {
                            return;
                        } else {
                            // Starts only the first row in range that is completely visible, holds
                            // a videoplayer view and has a media URL. Example: positions 3 to 6 on
                            // screen, with 3 cut off at the top and 4 a full video: 4 plays, and 5
                            // and 6 are not checked.
                            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                                NewsModel videoModel = mListAdapter.getItem(i);
                                // With completelyVisible set to true and acceptEndPointInclusion
                                // false, a row cut off at either edge does not count.
                                if (layoutManager.isViewPartiallyVisible(layoutManager.findViewByPosition(i), true, false)) {
                                    if (layoutManager.findViewByPosition(i) != null &&
                                            layoutManager.findViewByPosition(i).findViewById(R.id.videoplayer) != null
                                            && !TextUtils.isEmpty(videoModel.getMediaUrl())) {
                                        StartButtonVideo gsyVideoPlayer = layoutManager.findViewByPosition(i).findViewById(R.id.videoplayer);
                                        //大小屏切换，根据自己需求是否需要
                                        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                                        // The player view is made visible before the factory binds
                                        // the URL and this fragment's callback is attached.
                                        gsyVideoPlayer.setVisibility(View.VISIBLE);

                                        VideoPlayerFactory.getInstance().initListVideoPlayer(getContext(),
                                                videoModel.getMediaUrl(), gsyVideoPlayer);
                                        //增加播放回调，自定义相关UI
                                        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallback);

                                        // Playback starts before the thumbnail is set from the
                                        // model's cover image, with the default image as fallback.
                                        gsyVideoPlayer.startPlayLogic();
                                        if (gsyVideoPlayer instanceof StartButtonVideo) {
                                            ((StartButtonVideo) gsyVideoPlayer).setThumbImage(videoModel.getMediaCoverImage(),
                                                    R.drawable.base_image_default);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Same seen-id pass as in onScrolled, run again once scrolling has stopped.
                    if (mNewsColumnModel != null && !TextUtils.isEmpty(mNewsColumnModel.getCode())) {
                        //首页停止滚动时，记录当前屏幕所有item id
                        if ("home".equals(mNewsColumnModel.getCode())) {
                            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                                View view =
                                        layoutManager.getChildAt(i);
                                int position = layoutManager.getPosition(view);
                                if (position != RecyclerView.NO_POSITION) {
                                    NewsModel newsModel = mListAdapter.getItem(position);
                                    if (newsModel.getType() == Constant.ArticleType.SPECIAL) {
                                        if (!TextUtils.isEmpty(newsModel.getLinkTargetId())) {
                                            addItemToSeenList(newsModel.getLinkTargetId());
                                            Log.d("seenItemList", "专题:" + newsModel.getLinkTargetId());
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(newsModel.getId())) {
                                            addItemToSeenList(newsModel.getId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            private boolean isShowAll(View view) {
                //第一步，获取该view的矩形
                Rect rect = new Rect();

                //第二步，获取该view的矩形是否显示到屏幕上(可见大小,以父控件大小为基准)
                //getGlobalVisibleRect(Rect r) 可以判断当前View是否显示到屏幕上，返回值boolean：true表示显示到屏幕上，反之亦然
                //该方法返回一个boolean，如果为true表示该View可见，并将可见部分的大小等信息赋予Rect对象。
                boolean b = view.getGlobalVisibleRect(rect);
                if (!b) {
                    //若b为false，表示当前view不可见
                    return false;
                } else {
                    int showHeight = rect.bottom - rect.top;
                    int height = view.getHeight();
                    //第三步，根据可见矩形对象是否等于View的实际大小，如果等于，表示View全部显示。
                    return showHeight >= height;
                }
            }
        });
    }

    private float calculateVisibleRatio(View itemView, RecyclerView recyclerView) {
        Rect itemRect = new Rect();
        itemView.getGlobalVisibleRect(itemRect);

        Rect recyclerViewRect = new Rect();
        recyclerView.getGlobalVisibleRect(recyclerViewRect);

        int visibleHeight = Math.max(itemRect.height(), 0);
        int itemHeight = itemView.getHeight();

        if (itemHeight > 0) {
            return visibleHeight * 1f / itemHeight;
        } else {
            return 0f;
        }
    }

    /**
     * The HashSet keeps each id once, so the logged size is the number of distinct rows seen.
     */
    private void addItemToSeenList(String id) {
        seenItemList.add(id);
        Log.d("seenItemList", "seenItemList:" + seenItemList.size());
    }

    /**
     * Needs a held internal item with a URL. A logged-in user gets the permission request, whose
     * answer arrives through mUserInternalPermission. Otherwise isInternalToLogin is set and the
     * login screen opens, so that onResume can resume.
     */
    private void toInternalDetail() {
        if (mInternalNewsModel != null && mInternalNewsModel.getUrl() != null) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                //如果是已经登录的状态下，访问权限接口
                viewModel.getUserInternalPermission(mInternalNewsModel.getUrl(), ResourcePreloadUtil.getPreload().getUserId());
            } else {
                //没有登录
                isInternalToLogin = true;
                //跳转登录
                ARouter.getInstance()
                        .build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN)
                        .navigation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location-style columns switch to a location picked elsewhere. When the stored id differs
        // from the current column id, the id is replaced and the list reloads; a null stored id
        // changes nothing.
        if (5 == mNewsColumnModel.getContentShowType()) {
            LocationModel locationModel = RxDataStoreUtil.Companion.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
            if (locationModel != null && locationModel.getId() != null && !locationModel.getId().equals(mNewsColumnModel.getId())) {
                mNewsColumnModel.setId(locationModel.getId());
                refreshData();
            }
        }
        // Every resume redraws all rows so states changed on other screens show up.
        mListAdapter.notifyDataSetChanged();
        //如果是跳转登录后进入的
        if (mInternalNewsModel != null && isInternalToLogin &&
                ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            // Back from login with a user now present, the permission check is retried for the
            // same item.
            toInternalDetail();
        }
        // Cleared on every resume, so a later resume does not retry. If login did not happen, the
        // user has to click the item again.
        isInternalToLogin = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY player so an inline list video does not keep playing while this
        // fragment is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected List<NewsModel> diffList(List<NewsModel> list) {
        // On the first page (pageNo 0) of a location-style column, a GPS row of item type 21 that
        // carries this column is appended to mDataList before the base diff runs.
        if (viewModel.getPageNo() == 0 && 5 == mNewsColumnModel.getContentShowType()) {
            NewsModel itemModel = new NewsModel(21);
            itemModel.setType(Constant.ArticleType.GPS);
            itemModel.setColumEntity(mNewsColumnModel);
            mDataList.add(itemModel);
        }
        return super.diffList(list);
    }

    @Override
    protected void insertAdv() {
        // The size is taken once, before any insert, so every ad is checked against the original
        // row count.
        int count = mDataList.size();
        if (adModelList != null && adModelList.size() > 0) {
            for (AdModel adModel : adModelList) {
                // An ad is inserted at index listNum only when listNum is below that count and no
                // row already holds an ad with the same id. Example: with 10 rows, ads at 3 and 12
                // give one insert at index 3, which shifts the later rows down; 12 is skipped.
                if (adModel.getListNum() < count) {
                    //生成一个item并放入当前的Item列表中
                    NewsModel newsModel = new NewsModel(999);
                    newsModel.setAdModel(adModel);
                    //如果已经添加，则不继续添加第二次
                    boolean isAdd = true;
                    for (NewsModel item : mDataList) {
                        if (item.getAdModel() != null && item.getAdModel().getId().equals(adModel.getId())) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        mDataList.add(adModel.getListNum(), newsModel);
                    }
                }
            }
        }
    }


    @Override
    protected void loadMore() {
        // Requests the next page under the "loadMore" tag, passing the column id in two argument
        // positions followed by the column code.
        viewModel.loadMoreData("loadMore", mNewsColumnModel == null ? "" : mNewsColumnModel.getId(),
                mNewsColumnModel.getId(),
                mNewsColumnModel != null ? mNewsColumnModel.getCode() : "");
    }

    @Override
    protected void refreshData() {
        // Ads for the column are requested on every refresh, before the list itself.
        if (adViewModel != null) {
            adViewModel.getADListByColumn(mNewsColumnModel.getId());
        }
        // The first load is always a plain refresh, even for the home column.
        if (isFirstLoadData) {
            viewModel.refreshData("refreshData", mNewsColumnModel == null ? "" : mNewsColumnModel.getId(),
                    mNewsColumnModel != null ? mNewsColumnModel.getCode() : "");
        } else {
            if (mNewsColumnModel != null && !TextUtils.isEmpty(mNewsColumnModel.getId()) &&
                    !TextUtils.isEmpty(mNewsColumnModel.getCode())) {
                // Later home refreshes merge the stored seen ids into the set, save the union and
                // post it for this column. The answer replaces the list through mSeenListEvent.
                // Example: stored [a, b] and set {b, c} give {a, b, c}, both saved and posted.
                if ("home".equals(mNewsColumnModel.getCode())) {
                    ArrayList<String> list = new Gson().fromJson(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("seen_news_list"),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());
                    // A null or empty parse result leaves the in-memory set as it is.
                    if (list != null && !list.isEmpty()) {
                        for (String id : list) {
                            if (!seenItemList.contains(id)) {
                                seenItemList.add(id);
                            }
                        }
                    }
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("seen_news_list", seenItemList);
                    viewModel.postSeenListData(mNewsColumnModel != null ? mNewsColumnModel.getId() : "",
                            seenItemList);
                } else {
                    // Non-home columns, and columns missing an id or code, always use a plain
                    // refresh.
                    viewModel.refreshData("refreshData", mNewsColumnModel == null ? "" : mNewsColumnModel.getId(),
                            mNewsColumnModel != null ? mNewsColumnModel.getCode() : "");
                }
            } else {
                viewModel.refreshData("refreshData", mNewsColumnModel == null ? "" : mNewsColumnModel.getId(),
                        mNewsColumnModel != null ? mNewsColumnModel.getCode() : "");
            }

        }
    }

    @Override
    public void onContentReload() {
        // The retry action of the load-state page runs a normal refresh.
        refreshData();
    }

    @Override
    public void scrollToTop() {
        // Smoothly scrolls the list back to the first row.
        binding.newsList.smoothScrollToPosition(0);
    }

    /**
     * Inline list videos play muted from the moment they are prepared. Entering fullscreen turns
     * sound on and leaving it mutes again, while the other callbacks only log or do nothing.
     */
    private VideoAllCallBack mVideoAllCallback = new VideoAllCallBack() {
        @Override
        public void onStartPrepared(String url, Object... objects) {
            Log.d("VideoCallBack", "onStartPrepared->url=" + url);
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            //列表播放默认静音
            GSYVideoManager.instance().setNeedMute(true);
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            Log.d("VideoCallBack", "onStartPrepared->url=" + url + ",objects=" + objects);
        }

        @Override
        public void onClickStop(String url, Object... objects) {
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
        }

        @Override
        public void onClickResume(String url, Object... objects) {
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            Log.d("VideoCallBack", "onAutoComplete->url=" + url + ",objects=" + objects);
        }

        @Override
        public void onComplete(String url, Object... objects) {
            Log.d("VideoCallBack", "onComplete->url=" + url + ",objects=" + objects);
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            //全屏不静音
            GSYVideoManager.instance().setNeedMute(false);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            //退出全屏静音
            GSYVideoManager.instance().setNeedMute(true);
        }

        @Override
        public void onEnterSmallWidget(String url, Object... objects) {
        }

        @Override
        public void onQuitSmallWidget(String url, Object... objects) {
        }

        @Override
        public void onTouchScreenSeekVolume(String url, Object... objects) {
        }

        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {
        }

        @Override
        public void onTouchScreenSeekLight(String url, Object... objects) {
        }

        @Override
        public void onPlayError(String url, Object... objects) {
        }

        @Override
        public void onClickStartThumb(String url, Object... objects) {
        }

        @Override
        public void onClickBlank(String url, Object... objects) {
        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {
        }

    };
}
