/*
 * Shows the media home list, which holds news rows where some rows carry followable media
 * accounts, under a header of shortcuts for e-paper registration, search, more media and the
 * user's followed accounts. initData binds the refresh view and the list, wires the header buttons
 * and asks the view model for all media info. The observer of that answer caches the info and
 * starts the "all" refresh, so list loading waits on it. Follow and unfollow taps go to the view
 * model. Its events and bus events re-read follow state from the local state database and redraw
 * rows. A follow while notifications are off can lead to a notification prompt, and a stored flag
 * set when the prompt appears stops later requests for it.
 */
package com.lorronex.news.fragment.media;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.databinding.FragmentSubscribeLayoutBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.MediaInfoEntity;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.viewmodel.MediaListViewModel;
import com.lorronex.view.NightStatusView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Routed fragment whose rows are NewsModel items in the base class's mDataList, with loadMore,
 * refreshData and diffList overridden for the base list fragment.
 */
@Route(path = "/media/home/fgt")
public class MediaHomeFragment extends BaseListFragment<FragmentSubscribeLayoutBinding, MediaListViewModel, NewsModel> {

    public static final String PARAM_COLUMN = "param";

    /**
     * Built once in initData over mDataList; the redraws after resume and after follow changes all
     * go through it.
     */
    private NewsListItemAdapter mAdapter;
    protected NewsColumnModel mNewsColumnModel;
    /**
     * True until the first onResume, which is skipped because initData has just bound the rows.
     */
    private boolean firstLoad = true;
    private int currentPostion = 0;
    /**
     * Last non-null media info list from the view model; a null answer leaves the previous value
     * in place.
     */
    private List<MediaInfoEntity> mMediaInfoListData;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_subscribe_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        bindView(binding.swipeRefresh);
        // Must exist before initView and initAdapter, which both use it.
        mAdapter = new NewsListItemAdapter(this, mDataList);
        initView(binding.newsList, new LinearLayoutManager(getActivity()), mAdapter);

        // When a column model is set on the fragment, the header with its search and shortcut
        // buttons is hidden; otherwise it stays as laid out.
        if (null != mNewsColumnModel) {
            binding.headLayout.setVisibility(View.GONE);
        }

        binding.ePaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A logged-in user means a non-null user info model from the preload; the same
                // test gates the followed-list shortcut and the follow buttons below.
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // 登录之后的业务需求
                    DetailUtils.showMediaRegister();

                } else {
                    DetailUtils.showLoginActivity();
                }
            }
        });

        // Starts the media info request; its observer in initViewObservable then requests the
        // first page.
        getAllMediaInfo();

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity can be null once the fragment is detached, so finish is guarded.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/news/search/act")
                        .withSerializable("searchType", ActivitySearchDetails.SearchType.HOME_SEARCH)
                        .navigation();
            }
        });

        binding.lineraLayoutGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.MEDIA_MORE)
                        .navigation();
            }
        });

        binding.lineraLayoutMyfocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without login the same container activity opens on the login screen instead of
                // the followed list.
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance()
                            .build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.USER_SUBSCRIBE)
                            .navigation();
                }
            }
        });

        // Runs last, after mAdapter exists and initView has run.
        initAdapter();
    }

    private void getAllMediaInfo() {
        viewModel.getAllMediaInfo();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // 响应系统暗黑状态栏
        NightStatusView.with(this)
                .statusBarView(this.binding.statusBar)
                .init();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null list is not cached, but the refresh below still runs, so the news list loads
        // either way.
        viewModel.mMediaInfoEvent.observe(this, mediaInfoListData -> {
            if (null != mediaInfoListData) {
                mMediaInfoListData = mediaInfoListData;
                // Persisted as a Gson JSON string under the key all_media_info.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("all_media_info", new Gson().toJson(mediaInfoListData));
            }
            refreshData();
        });

        // 关注成功后刷新列表
        viewModel.followEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // The whole list is redrawn, and the change is broadcast so every other place
                // showing this account (the media card, other screens) re-reads its follow state.
                EventFactory.getEventFactory().refreshFollowMedia(id, true);
                mAdapter.notifyDataSetChanged();

                // The prompt copy is fetched only when notifications are off and the
                // config_prompt_push_for_media flag is still false; the flag is set once the
                // prompt shows, so later follows skip this request.
                if (!PushManager.getInstance().areNotificationsEnabled(getActivity())
                        && !(boolean) RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push_for_media", false)) {
                    // 关注媒体后如果没有打开通知权限，则弹出通知提示
                    // 获取通知提示权限引导文案接口
                    viewModel.getPromptPushData();
                }
            }
        });

        // 取消关注后刷新列表
        viewModel.cancelFollowEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // Mirrors the follow handler with false, but never leads to the notification
                // prompt.
                EventFactory.getEventFactory().refreshFollowMedia(id, false);
                mAdapter.notifyDataSetChanged();
            }
        });

        viewModel.mPromptPushEvent.observe(this, entity -> {
            if (null != entity) {
                // Two steps: the prompt dialog comes first, and its confirm opens a second dialog
                // whose cancel button only dismisses and whose authorize button asks the push SDK
                // to open notification settings.
                DialogUtils.showPromptPushDialog(getContext(), entity, new DialogUtils.PromptPushCallback() {
                    @Override
                    public void onConfirm() {
                        LoadingDialogUtils.getInstance().showMessage(getActivity(),
                                "通知权限申请",
                                "请允许通知权限，以便接收及时资讯。",
                                "取消",
                                "授权",
                                new DialogInterface.OnClickListener() {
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

                // Set as soon as the dialog is shown, whatever the user picks, so declining still
                // stops future prompt requests from the follow handler.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_prompt_push_for_media", true);
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();

        // 局部刷新我的关注状态
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, model -> {
            if (null != model) {
                switch (model.getType()) {
                    case REFRESH:
                    case FOLLOW_MEDIA:
                        if (mDataList != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                NewsModel newsModel = mDataList.get(i);
                                // Type 22 rows hold a nested list of media items; each child's
                                // follow flag is re-read from the state database for the current
                                // user and written as 1 or 0, then that row alone is redrawn.
                                if (newsModel.getItemType() == 22) {
                                    if (null != newsModel.getListEntity()) {
                                        for (NewsModel model1 : newsModel.getListEntity()) {
                                            model1.setIsFollow(StateDatabaseFactory.getITEM().isFollow(
                                                    StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                                                    ResourcePreloadUtil.getPreload().getUserId(),
                                                    model1.getId(),
                                                    StateDatabaseFactory.StateType.FOLLOW)  ? 1 : 0);
                                            Logger.d(model1.getTitle() + ":" + (model1.getIsFollow() == 1 ? "已订阅" : "+订阅"));
                                        }
                                    }
                                    if (mListAdapter != null) {
                                        mListAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                            // Story rows read the state when bound, so they are redrawn as well.
                            if (mListAdapter != null) {
                                mListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initData and is skipped; each later one redraws every row so
        // follow state changed on another screen shows up.
        if (firstLoad) {
            firstLoad = false;
        } else {
            //刷新列表
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter() {

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_subscribe) {
                    // 关注操作 / 取消关注
                    currentPostion = position;
                    // 登录后才能操作
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                        // Only NewsModel rows with media info can be toggled; other rows ignore
                        // the tap.
                        if (adapter.getData().get(position) instanceof NewsModel) {
                            NewsModel entity = (NewsModel) adapter.getData().get(position);
                            if (entity.getMediaInfo() != null) {
                                // Toggles on the state database's current answer for this media
                                // uuid and user: followed means remove, otherwise follow. This
                                // handler does not redraw; that is left to the followEvent and
                                // cancelFollowEvent observers.
                                if (StateDatabaseFactory.getITEM().isFollow(
                                        StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                                        ResourcePreloadUtil.getPreload().getUserId(),
                                        entity.getMediaEntity().getUuid(),
                                        StateDatabaseFactory.StateType.FOLLOW)) {
                                    viewModel.removeMedia(entity.getMediaEntity().getUuid());
                                } else {
                                    viewModel.followMedia(entity.getMediaEntity().getUuid());
                                }
                            }
                        }
                    } else {
                        // 去登录页面登录
                        DetailUtils.showActivity(Constant.ActivityType.LOGIN);
                    }
                } else if (view.getId() == R.id.ll_media_layout) {
                    // 单个媒体信息页面
                    NewsModel model = (NewsModel) adapter.getData().get(position);
                    // Item types of 1000 and above never open the media page. The row's column
                    // entity gets its id and code set to the media code before it is passed on, so
                    // that change stays on the item after navigation.
                    if (model != null && model.getItemType() < 1000 && null != model.getColumEntity() && model.getMediaInfo() != null) {
                        // 栏目和媒体信息页面
                        NewsColumnModel columnEntity = model.getColumEntity();
                        columnEntity.setId(model.getMediaInfo().getCode());
                        columnEntity.setCode(model.getMediaInfo().getCode());
                        ARouter.getInstance()
                                .build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.MEDIA_DETAIL_MORE)
                                .withSerializable("model", columnEntity)
                                .navigation();
                    }
                }
            }
        });

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Item types of 1000 and above are not opened; any lower type opens its detail
                // page through DetailUtils.
                NewsModel model = (NewsModel) adapter.getData().get(position);
                if (model != null && model.getItemType() < 1000) {
                    // 进入内容资讯详情页面
                    DetailUtils.getDetailActivity(model);
                }
            }
        });
    }

    @Override
    protected void loadMore() {
        // Both paging calls pass the scope all, so this list is not limited to one category.
        viewModel.loadMoreData("all");
    }

    @Override
    protected void refreshData() {
        viewModel.refreshData("all");
    }

    /**
     * Matches by id against rows already loaded; an entity with a null id, or an empty list, never
     * counts as present.
     */
    private boolean isHaveEntity(NewsModel entity) {
        if (null != entity.getId() && !mDataList.isEmpty()) {
            for (NewsModel model : mDataList) {
                if (entity.getId().equals(model.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected List<NewsModel> diffList(List<NewsModel> data) {
        List<NewsModel> tmp = new ArrayList<>();
        if (data != null) {
            for (NewsModel m : data) {
                if (!isHaveEntity(m)) {
                    tmp.add(m);
                }
            }
        }
        return tmp;
    }

    @Override
    public void scrollToTop() {
        // Smooth scroll, so a long list animates back to the first row rather than jumping.
        binding.newsList.smoothScrollToPosition(0);
    }
}
