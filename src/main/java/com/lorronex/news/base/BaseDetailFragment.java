/*
 * Base class for news detail fragments. It holds the news item and detail model passed in the
 * arguments, creates the ad, media and follow view models, and renders a media-account card with a
 * subscribe button. Media details arriving on mediaViewModel fill mediaLayout. Follow and unfollow
 * results from followVM update that button and broadcast the new follow state. It can also place a
 * floating image in the window manager whose tap finishes the activity through a LiveEventBus
 * message; onDestroy removes that image. Helper methods cover keyword highlighting, HTML time text
 * and copying detail fields into a NewsModel for sharing.
 */
package com.lorronex.news.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.ad.viewmodel.AdViewModel;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.SpecialModel;
import com.lorronex.news.network.entity.MediaEntity;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.news.viewmodel.MediaViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BaseDetailFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public static final String PARAM_KEY = "param";
    public static final String PARAM_KEY_DETAIL = "param_detail";
    protected NewsModel newEntity;
    protected NewsDetailModel detailModel;
    protected AdViewModel adViewModel;
    protected TextView mTimeCountView;
    /**
     * Fires true after a follow succeeds, for subclasses to observe.
     */
    protected SingleLiveEvent<Boolean> promptPushEvent = new SingleLiveEvent<>();
    protected MediaViewModel mediaViewModel;
    protected MediaEntity mediaEntity;
    protected FollowVM followVM;
    protected TextView tvBtn;
    protected View mediaLayout;
    /**
     * Holds the overlay added by addSafeMonthActivityViews, so it can be removed before a new one
     * is added and again in onDestroy.
     */
    private WindowManager windowManager;
    private View safeMonthOverlayView;
    protected ImageView mSafeMonthStudyFinishImg;
    protected boolean isInternal;

    /**
     * 初始化界面传参
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An argument of the wrong type is ignored, which leaves the field null instead of
            // causing a cast error.
            Serializable serializable = getArguments().getSerializable(PARAM_KEY);
            if (serializable != null) {
                if (serializable instanceof NewsModel) {
                    newEntity = (NewsModel) serializable;
                }
            }

            Serializable serializableDetail = getArguments().getSerializable(PARAM_KEY_DETAIL);
            if (serializableDetail != null) {
                if (serializableDetail instanceof NewsDetailModel) {
                    detailModel = (NewsDetailModel) serializableDetail;
                }

            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Each view model is created only once, so calling initData again keeps the existing
        // instances and their observers.
        if (adViewModel == null) {
            adViewModel = createViewModel(this, AdViewModel.class);
        }

        if (mediaViewModel == null) {
            mediaViewModel = createViewModel(this, MediaViewModel.class);
        }
        if (followVM == null) {
            followVM = createViewModel(this, FollowVM.class);
        }
    }

    /**
     * Fills the media card with the name, the created time (only when the entity has a code), the
     * avatar (when it has a URL) and the subscribe button state. Tapping the card opens the media
     * detail list through the router, passing a column built from the entity's code and uuid.
     */
    private void updateMedia(MediaEntity detailModel) {
        mediaLayout.setVisibility(View.VISIBLE);
        mediaLayout.setOnClickListener(view -> {
            NewsColumnModel mNewsColumnModel = new NewsColumnModel();
            mNewsColumnModel.setCode(detailModel.getCode());
            mNewsColumnModel.setId(detailModel.getUuid());
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.MEDIA_DETAIL_MORE).withSerializable("model", mNewsColumnModel).navigation();
        });
        ((TextView) mediaLayout.findViewById(R.id.tv_name)).setText(detailModel.getName());
        if (!TextUtils.isEmpty(detailModel.getCode())) {
            ((TextView) mediaLayout.findViewById(R.id.tv_text)).setText(detailModel.getCreatedTime());
        }
        if (detailModel.getAvatar() != null && !TextUtils.isEmpty(detailModel.getAvatar().getUrl()))
            ImageLoadUtile.display((ImageView) mediaLayout.findViewById(R.id.service_list_item_image), detailModel.getAvatar().getUrl());
        tvBtn = mediaLayout.findViewById(R.id.tv_button);
        // Logged-out users see the unsubscribed text. For logged-in users, the follow state is
        // read from the local state database, keyed by user id and media uuid.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            tvBtn.setText(R.string.add_subscribe_off);
            tvBtn.setTextColor(getContext().getResources().getColor(R.color.red_d90020));
        } else {

            if (StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, ResourcePreloadUtil.getPreload().getUserId(), detailModel.getUuid(), StateDatabaseFactory.StateType.FOLLOW)) {
                tvBtn.setSelected(true);
                tvBtn.setText("已订阅");
                tvBtn.setTextColor(getContext().getResources().getColor(R.color.gray_88));

            } else {
                tvBtn.setSelected(false);
                tvBtn.setText("+订阅");
                tvBtn.setTextColor(getContext().getResources().getColor(R.color.red_d90020));
            }
        }

        tvBtn.setOnClickListener((v) -> {
            UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
            // A missing user or an empty token opens the login screen instead of sending a follow
            // request.
            if (userInfoModel == null || TextUtils.isEmpty(userInfoModel.getToken())) {
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            } else {
                // The button text decides the direction: text equal to the subscribe_on string
                // removes the follow, and any other text sends a follow. The button itself changes
                // only when followVM reports back.
                if (getResources().getString(R.string.subscribe_on).equals(tvBtn.getText())) {
                    followVM.removeMedia(detailModel.getUuid());
                } else {
                    followVM.followMedia(detailModel.getUuid());
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (mediaViewModel != null) {
            mediaViewModel.mDetailEvent.observe(this, detailModel -> {
                // A detail with an empty uuid hides the card. A non-empty one is stored in
                // mediaEntity, whose uuid the follow observers below read later.
                if (!TextUtils.isEmpty(detailModel.getUuid())) {
                    if (mediaLayout != null) {
                        mediaEntity = detailModel;
                        if (detailModel != null) {
                            updateMedia(detailModel);
                        }
                    }
                } else if (mediaLayout != null) {
                    mediaLayout.setVisibility(View.GONE);
                }
            });
        }

        if (followVM != null) {
            // On a successful follow, the app-wide follow refresh is sent, the button switches to
            // the subscribed look and promptPushEvent fires. The cancel observer does the same for
            // unfollowing, without the prompt.
            followVM.followEvent.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    EventFactory.getEventFactory().refreshFollowMedia(mediaEntity.getUuid(), true);
                    tvBtn.setSelected(true);
                    tvBtn.setText("已订阅");
                    tvBtn.setTextColor(getContext().getResources().getColor(R.color.gray_88));
                    promptPushEvent.postValue(true);
                }
            });
            followVM.cancelFollowEvent.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    EventFactory.getEventFactory().refreshFollowMedia(mediaEntity.getUuid(), false);
                    tvBtn.setSelected(false);
                    tvBtn.setText("+订阅");
                    tvBtn.setTextColor(getContext().getResources().getColor(R.color.red_d90020));
                }
            });
        }
    }

    protected void setTimeCount(String countString) {
        if (mTimeCountView != null) {
            // Html.FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument
            // fromHtml. In both cases HTML tags in countString are rendered as formatting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTimeCountView.setText(Html.fromHtml(countString, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTimeCountView.setText(Html.fromHtml(countString));
            }
        }
    }

    protected void addSafeMonthActivityViews(boolean showMask) {
        // Any earlier overlay is removed first, so repeated calls leave at most one image on
        // screen.
        removeSafeMonthActivityViews();
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        ImageView studyFinishImg = new ImageView(getContext());
        studyFinishImg.setBackgroundResource(R.drawable.ic_safe_month_back);

        //布局params
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.format = PixelFormat.TRANSLUCENT;
        // The window never takes focus and lets touches outside its bounds reach the windows
        // behind, so only the image itself receives taps.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // The image is 88 by 68 dp and anchored bottom-right, 8 dp in from the right edge and
        // raised a quarter of the screen height. On a screen 2000 pixels high, y is 500.
        lp.width = Utils.dp2px(getActivity(), 88);
        lp.height = Utils.dp2px(getActivity(), 68);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.x = Utils.dp2px(getContext(), 8);
        lp.y = Utils.getScreenHeight(getContext()) / 4;
        // A tap posts true on the bus key that the observer below listens to, which finishes the
        // host activity.
        studyFinishImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveEventBus.get("notify_safe_month_activity_back_to_main").post(true);
            }
        });
        windowManager.addView(studyFinishImg, lp);
        safeMonthOverlayView = studyFinishImg;

        // The observer is bound to this fragment's lifecycle, and only a true value finishes the
        // activity.
        LiveEventBus.get("notify_safe_month_activity_back_to_main", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * removeViewImmediate detaches the view at once. The reference is cleared even when no window
     * manager has been set yet.
     */
    private void removeSafeMonthActivityViews() {
        if (windowManager != null && safeMonthOverlayView != null) {
            windowManager.removeViewImmediate(safeMonthOverlayView);
        }
        safeMonthOverlayView = null;
    }

    @Override
    public void onDestroy() {
        // The overlay is removed before super.onDestroy, so the added window does not outlive the
        // fragment.
        removeSafeMonthActivityViews();
        super.onDestroy();
    }

    /**
     * 关键字高亮变色
     *
     * @param text    文字
     * @param keyword 文字中需要变色的关键字
     */
    public static SpannableString highlightKeyword(String text, String keyword) {
        SpannableString spannableString = new SpannableString(text);

        // Only the first occurrence is colored red: in "abcab" with keyword "ab", only indices 0
        // to 2 are colored. If the keyword is absent, the text comes back without spans.
        int indexOfKeyword = text.indexOf(keyword);
        if (indexOfKeyword == -1) {
            return spannableString;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(span, indexOfKeyword, indexOfKeyword + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 获取activity bar高度
     */
    private int getActionBarHeight() {
        // Resolves the theme's actionBarSize attribute and converts it to pixels. Returns 0 when
        // the theme does not define it.
        TypedValue typedValue = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * 填充分享的对象
     */
    protected void convertNewsDetailModelToNewsModel(NewsModel newsModel, NewsDetailModel detailModel) {
        // Copies only id, title, share URL and channel id. Attached files are copied only when the
        // detail's list has at least one entry, so an empty or null list leaves the news model's
        // files unchanged.
        newsModel.setId(detailModel.getId());
        newsModel.setTitle(detailModel.getTitle());
        newsModel.setShareUrl(detailModel.getShareUrl());
        newsModel.setChannelId(detailModel.getChannelId());
        if (detailModel.getAttachedFiles() != null && detailModel.getAttachedFiles().size() > 0) {
            newsModel.setAttachedFiles(detailModel.getAttachedFiles());
        }

    }

    /**
     * 填充分享的对象
     */
    protected void convertNewsDetailModelToNewsModel(NewsModel newsModel, SpecialModel detailModel) {
        // For a special, thumbnails are reset to an empty list, so no earlier thumbnails reach the
        // share. Channel id and attached files are left as they were.
        newsModel.setId(detailModel.getId());
        newsModel.setTitle(detailModel.getTitle());
        newsModel.setThumbnails(new ArrayList<>());
        newsModel.setShareUrl(detailModel.getShareUrl());
    }
}
