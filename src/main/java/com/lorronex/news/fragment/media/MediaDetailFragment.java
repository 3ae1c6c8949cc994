/*
 * Shows one media account's detail page: a collapsing header with avatar, blurred cover, fan and
 * publish counts and a follow button, above a paged news list for that account. The column model
 * read in onCreate supplies the code used to load the account details and the id used to page the
 * news list. initData sets up the toolbar, share menu, scroll-driven colour switch and follow
 * button, then starts the load chain. That chain fetches the statistics map, then the account
 * detail, and the detail observer fills the header and refreshes the list. The follow button's own
 * text is the follow state that clicks read and that the follow results, the event bus and the
 * detail observer overwrite.
 */
package com.lorronex.news.fragment.media;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.network.CallBack;
import com.lorronex.common.network.entity.StatisticsMap;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.NewsListItemAdapter;
import com.lorronex.news.databinding.FragmentSubscriptionChannelLayoutBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.MediaEntity;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.utils.GlideBlurTransformation;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.news.viewmodel.MediaListViewModel;
import com.lorronex.news.viewmodel.MediaViewModel;
import com.lorronex.view.NightStatusView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/media/detail/fgt")
public class MediaDetailFragment extends BaseMediaFragment<FragmentSubscriptionChannelLayoutBinding, MediaListViewModel> {

    /**
     * Loads the account detail and its publish count; created once in initParam and observed in
     * initViewObservable.
     */
    private MediaViewModel detailVM;
    /**
     * Fetches the statistics map that must be in place before the detail request is sent.
     */
    private StaticViewModel staticViewModel;
    /**
     * Null until the detail event arrives; the share menu, the follow click and the follow-event
     * handler all skip their work while it is null.
     */
    private MediaEntity mMediaEntity;
    /**
     * True while the toolbar uses the collapsed, dark scheme; it lets the scroll listener recolour
     * icons and the status bar only when the -100dp line is crossed, not on every offset change.
     */
    private boolean toolbarInTop = false;
    private ColorFilter whiteFilter = new LightingColorFilter(Color.parseColor("#ffffff"), 0x3000);
    private ColorFilter blackFilter = new LightingColorFilter(Color.parseColor("#000000"), 0x3000);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The column model is read before super.onCreate, so it is already set when the base
        // class's onCreate runs; with no arguments the field keeps whatever value it already had.
        if (getArguments() != null) {
            mNewsColumnModel = (NewsColumnModel) getArguments().getSerializable("param");
            Logger.i(getTitle());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The null checks keep a single instance of each view model even if initParam runs more
        // than once.
        if (detailVM == null) {
            detailVM = createViewModel(this, MediaViewModel.class);
        }
        if (staticViewModel == null) {
            staticViewModel = createViewModel(this, StaticViewModel.class);
        }
        // The observer is bound to this fragment's lifecycle; FOLLOW_MEDIA and REFRESH share one
        // handler and every other event type is ignored.
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, eventModel -> {
            if (eventModel != null) {
                switch (eventModel.getType()) {
                    case FOLLOW_MEDIA:
                    case REFRESH:
                        if (mDataList != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                NewsModel newsModel = mDataList.get(i);
                                // Rows of item type 22 carry a nested list of media; each child's
                                // follow flag is recomputed from the local state database for the
                                // current user, and only those rows are redrawn through
                                // notifyItemChanged.
                                if (newsModel.getItemType() == 22) {
                                    if (newsModel.getListEntity() != null) {
                                        for (NewsModel childModel : newsModel.getListEntity()) {
                                            childModel.setIsFollow(StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                                                    ResourcePreloadUtil.getPreload().getUserId(), childModel.getId(), StateDatabaseFactory.StateType.FOLLOW) ? 1 : 0);
                                            Logger.d(childModel.getTitle() + ":" + (childModel.getIsFollow() == 1 ? "已订阅" : "+订阅"));
                                        }
                                    }
                                    if (mListAdapter != null) {
                                        mListAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                        // With no user info the button is forced to the unfollowed look whatever
                        // is stored; with a user it mirrors the stored follow state, and if the
                        // detail has not arrived yet the button is left unchanged.
                        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                            binding.tvBtn.setText("+订阅");
                            binding.tvBtn.setTextColor(getResources().getColor(R.color.red_d90020));
                            binding.tvBtn.setSelected(false);
                        } else if (mMediaEntity != null) {
                            // The header button is matched against this page's media uuid.
                            boolean isLogin = StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                                    ResourcePreloadUtil.getPreload().getUserId(), mMediaEntity.getUuid(), StateDatabaseFactory.StateType.FOLLOW);
                            if (isLogin) {
                                binding.tvBtn.setText(R.string.subscribe_on);
                                binding.tvBtn.setTextColor(getResources().getColor(R.color.gray_88));
                                binding.tvBtn.setSelected(true);
                            } else {
                                binding.tvBtn.setText("+订阅");
                                binding.tvBtn.setTextColor(getResources().getColor(R.color.red_d90020));
                                binding.tvBtn.setSelected(false);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_subscription_channel_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The status bar is initialised with fitsSystemWindows off, which is why initData pads the
        // toolbar by the status bar height itself.
        NightStatusView.with(this).fitsSystemWindows(false).init();
    }

    @Override
    public void initData() {
        super.initData();
        // Both the toolbar and its background get the status bar height as top padding plus a 50dp
        // content area; for example, a 72px status bar at density 3 gives 72 + 150 = 222px.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        binding.viewBgToolbar.setPadding(0, statusBarHeight, 0, 0);
        binding.viewBgToolbar.getLayoutParams().height = statusBarHeight + Utils.dp2px(getContext(), 50);
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
        binding.toolbar.getLayoutParams().height = statusBarHeight + Utils.dp2px(getContext(), 50);

        // The page starts in the expanded scheme, with white menu icons and a white back arrow
        // drawn over the cover image.
        setMenuColor(binding.toolbar.getMenu(), R.color.white);
        binding.toolbar.setNavigationIcon(ImageLoadUtile.GetTintDrawable(getContext(), R.drawable.common_nav_back_white, R.color.white));
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        // Sharing works only once a detail with a non-empty uuid has loaded. The link is the base
        // URL plus "mpsRootColumn/" plus the uuid, wrapped in a NewsModel typed MEDIA_NUMBER with
        // the avatar as its only thumbnail when there is one. The listener returns true for every
        // item.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            // 判断哪个菜单item被点击了
            if (R.id.action_share == item.getItemId()) {
                if (mMediaEntity != null) {
                    if (!TextUtils.isEmpty(mMediaEntity.getUuid())) {
                        String shareUrl = ResourcePreloadUtil.getPreload().getBaseUrl().concat("mpsRootColumn/")
                                .concat(mMediaEntity.getUuid());
                        NewsModel newsModel = new NewsModel(1);
                        newsModel.setTitle(mMediaEntity.getName());
                        newsModel.setShareUrl(shareUrl);
                        newsModel.setId(mMediaEntity.getUuid());
                        if (mMediaEntity.getAvatar() != null && !TextUtils.isEmpty(mMediaEntity.getAvatar().getUrl())) {
                            newsModel.setThumbnails(new ArrayList<>());
                            NewsImageModel newsImageModel = new NewsImageModel();
                            newsImageModel.setImageUrl(mMediaEntity.getAvatar().getUrl());
                            newsModel.getThumbnails().add(newsImageModel);
                        }
                        newsModel.setType(Constant.ArticleType.MEDIA_NUMBER);
                        ShareDialogUtils.getITEM().showShareDialog(getActivity(), newsModel);
                    }
                }
            }
            return true;
        });
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative as the header
                // collapses. Background alpha is |offset| / 140dp and is pinned to 1 from -130dp
                // onward; at density 2 an offset of -140px gives 140 / 280 = 0.5, and -260px gives
                // 1.0.
                if (verticalOffset <= Utils.dp2px(getContext(), -130)) {
                    binding.viewBgToolbar.setAlpha(1.0f);
                } else {
                    binding.viewBgToolbar.setAlpha(Math.abs(verticalOffset * 1.0f / Utils.dp2px(getContext(), 140)));
                }
                // Crossing -100dp switches to a black back arrow and black menu icons and shows
                // the top title; scrolling back below it restores white and hides the title. The
                // title alpha is computed only at the moment of crossing, not on later offsets.
                if (verticalOffset <= Utils.dp2px(getContext(), -100)) {
                    if (!toolbarInTop) {
                        toolbarInTop = true;
                        // setTint needs API 21, so on older devices the back arrow keeps its
                        // colour in both schemes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.toolbar.getNavigationIcon().setTint(ContextCompat.getColor(getContext(), R.color.black));
                        }
                        binding.tvTitleTop.setAlpha(Math.abs(verticalOffset * 1.0f / Utils.dp2px(getContext(), 30)));
                        setMenuColor(binding.toolbar.getMenu(), R.color.black);
                        NightStatusView.with(getActivity()).init();
                    }
                } else {
                    if (toolbarInTop) {
                        toolbarInTop = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.toolbar.getNavigationIcon().setTint(ContextCompat.getColor(getContext(), R.color.white));
                        }
                        binding.tvTitleTop.setAlpha(0);
                        setMenuColor(binding.toolbar.getMenu(), R.color.white);
                        NightStatusView.with(getActivity()).init();
                    }
                }
            }
        });

        // The follow view model is stored in the binding, and the click listener and the follow
        // observers read it back through binding.getFollowVM().
        binding.setFollowVM(createViewModel(this, FollowVM.class));
        bindView(binding.refreshLayout);
        // The adapter is built over the shared mDataList that the base class fills from the list
        // view model.
        initView(binding.listView, new LinearLayoutManager(getActivity()), new NewsListItemAdapter(this, mDataList));
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
                // A missing user or empty token sends the user to the login screen through the
                // container route instead of following.
                if (userInfoModel == null || TextUtils.isEmpty(userInfoModel.getToken())) {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                } else if (mMediaEntity != null) {
                    // The button's current text decides the action: "+订阅" means follow and any
                    // other text means unfollow. The text changes before the request is sent,
                    // while the selected state is only set when the follow or cancel event comes
                    // back.
                    if ("+订阅".equals(binding.tvBtn.getText())) {
                        binding.tvBtn.setText(R.string.subscribe_on);
                        binding.tvBtn.setTextColor(getResources().getColor(R.color.gray_88));
                        binding.getFollowVM().followMedia(mMediaEntity.getUuid());
                    } else {
                        binding.tvBtn.setText("+订阅");
                        binding.tvBtn.setTextColor(getResources().getColor(R.color.red_d90020));
                        binding.getFollowVM().removeMedia(mMediaEntity.getUuid());
                    }
                }
            }
        });
        // The detail load is started before initAdapter runs.
        getDetail();
        initAdapter();
    }

    /**
     * The detail is requested only in onComplete, so the statistics map used to scale the fan
     * count is loaded by the time the detail observer runs. The request uses the column code.
     */
    private void getDetail() {
        staticViewModel.getStatisticsMap(new CallBack() {
            @Override
            public void onComplete() {
                detailVM.getDetail(mNewsColumnModel.getCode());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The publish count is shown as a plain number.
        detailVM.mPublisherEvent.observe(this, integer -> binding.tvPublic.setText(String.valueOf(integer)));
        detailVM.mDetailEvent.observe(this, entity -> {
            mMediaEntity = entity;
            // An empty uuid is treated as a failed load: the activity closes and the entity's name
            // is shown as a toast. mMediaEntity has already been assigned by this point.
            if (TextUtils.isEmpty(entity.getUuid())) {
                getActivity().finish();
                ToastUtils.showShort(entity.getName());
            } else {
                // The publish count is requested by uuid, and the button is set with the same
                // login and stored-state rules as the event bus handler.
                detailVM.getPublishByMedia(entity.getUuid());
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    binding.tvBtn.setText("+订阅");
                    binding.tvBtn.setTextColor(getResources().getColor(R.color.red_d90020));
                    binding.tvBtn.setSelected(false);
                } else {
                    boolean isLogin = StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                            ResourcePreloadUtil.getPreload().getUserId(), entity.getUuid(), StateDatabaseFactory.StateType.FOLLOW);
                    if (isLogin) {
                        binding.tvBtn.setText(R.string.subscribe_on);
                        binding.tvBtn.setTextColor(getResources().getColor(R.color.gray_88));
                        binding.tvBtn.setSelected(true);
                    } else {
                        binding.tvBtn.setText("+订阅");
                        binding.tvBtn.setTextColor(getResources().getColor(R.color.red_d90020));
                        binding.tvBtn.setSelected(false);
                    }
                }

                if (entity.getAvatar() != null)
                    ImageLoadUtile.display(binding.ivIcon, entity.getAvatar().getUrl());
                // The cover is blurred with GlideBlurTransformation and drawn into the header
                // image; without a cover URL the header image is not loaded.
                if (entity.getProfile() != null && !TextUtils.isEmpty(entity.getProfile().getCoverUrl()))
                    Glide.with(this).load(entity.getProfile().getCoverUrl())
                            .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getActivity())))
                            .into(binding.headImg);
                //粉丝量
                int fansCount = entity.getFansCount();
                // When the statistics map has a fans entry, the shown count is raw × k + b,
                // written back into the entity. For example, 200 fans with k = 3 and b = 50 shows
                // 650. Results of zero or less show "0".
                StatisticsMap statisticsMap = ResourcePreloadUtil.getPreload().getStatisticsMap();
                if (statisticsMap != null && statisticsMap.getFans() != null) {
                    entity.setFansCount(fansCount * statisticsMap.getFans().getK() + statisticsMap.getFans().getB());
                }
                if (entity.getFansCount() > 0)
                    binding.tvFens.setText(String.valueOf(entity.getFansCount()));
                else
                    binding.tvFens.setText("0");
                binding.tvName.setText(entity.getName());
                if (entity.getProfile() != null && entity.getProfile().getIntroduction() != null) {
                    binding.tvContent.setText(entity.getProfile().getIntroduction());
                }
                // The news list is refreshed only after a detail with a valid uuid has arrived.
                refreshNewsList();
            }
        });
        binding.getFollowVM().followEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On a successful follow, the column model is flagged, the change is broadcast
                // through EventFactory with the column id, and the button is set to its followed
                // look.
                mNewsColumnModel.setFollow(true);
                EventFactory.getEventFactory().refreshFollowMedia(mNewsColumnModel.getId(), true);
                binding.tvBtn.setText(R.string.subscribe_on);
                binding.tvBtn.setTextColor(getResources().getColor(R.color.gray_88));
                binding.tvBtn.setSelected(true);
                // The notification prompt data is requested only when system notifications are off
                // and the config_prompt_push_for_media flag has not yet been stored.
                if (!PushManager.getInstance().areNotificationsEnabled(getActivity())) {
                    if (!RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push_for_media",
                            false)) {
                        //如果系统通知权限未打开，则需要获取弹框提示
                        viewModel.getPromptPushData();
                    }
                }
            }
        });
        binding.getFollowVM().cancelFollowEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mNewsColumnModel.setFollow(false);
                EventFactory.getEventFactory().refreshFollowMedia(mNewsColumnModel.getId(), false);
                binding.tvBtn.setText("+订阅");
                binding.tvBtn.setTextColor(getResources().getColor(R.color.red_d90020));
                binding.tvBtn.setSelected(false);
            }
        });
        //关注成功后显示提示推送通知弹框
        viewModel.mPromptPushEvent.observe(this, new Observer<PromptPushEntity>() {
            @Override
            public void onChanged(PromptPushEntity promptPushEntity) {
                // Confirming the prompt opens a second dialog, where "授权" opens notification
                // settings through PushManager and "取消" just dismisses it.
                if (promptPushEntity != null) {
                    DialogUtils.showPromptPushDialog(getContext(), promptPushEntity, new DialogUtils.PromptPushCallback() {
                        @Override
                        public void onConfirm() {
                            LoadingDialogUtils.getInstance().showMessage(getActivity(), "通知权限申请", "请允许通知权限，以便接收及时资讯。", "取消", "授权",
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
                    // The flag is stored as soon as the prompt is shown, so while it stays stored
                    // a later follow will not fetch the prompt again.
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_prompt_push_for_media", true);
                }
            }
        });
    }

    @Override
    protected void loadMore() {
        // Paging is keyed by "mediaId" with the column model's id, not the account uuid from the
        // detail.
        viewModel.loadMoreData("mediaId", mNewsColumnModel.getId());
    }

    @Override
    protected void refreshData() {
        // Pull-to-refresh reloads only the news list; the header detail is not fetched again.
        refreshNewsList();
    }

    private void refreshNewsList() {
        viewModel.refreshData("mediaId", mNewsColumnModel.getId());
    }

    /**
     * Each item's icon gets the resolved colour with SRC_ATOP, so the icon's shape is kept and all
     * its pixels take that single colour.
     */
    private void setMenuColor(Menu menu, int p) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            icon.setColorFilter(ContextCompat.getColor(getContext(), p), PorterDuff.Mode.SRC_ATOP);
        }
    }

}
