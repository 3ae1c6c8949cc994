/*
 * Binds one news item to a full-screen, looping video row and wires up its collect, like, comment,
 * share and comment-input controls. The constructor looks up the views and installs the click
 * listeners once. onBind then swaps in the current NewsModel, which every listener reads, so each
 * tap acts on whichever item was bound last. Collect and like taps only ask ToolsNewsViewModel for
 * a change; the icons change when updateCollectStatus or updateLikeStatus is later called with the
 * result. getPlayer starts playback after choosing a scaling mode from the video's width and
 * height.
 */
package com.lorronex.news.adapter.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.fragment.comment.CommentDialogFragment;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;
import com.lorronex.video.widget.SampleCoverVideoFull;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    /**
     * Prefix of the player's play tag. onBind appends "_" and the news id, so id 42 gives
     * "RecyclerView2List_42".
     */
    public static final String TAG = "RecyclerView2List";
    protected Activity context;
    SampleCoverVideoFull gsyVideoPlayer;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private ImageView mLikeView;
    private NewsModel mNewsModel;
    private ConstraintLayout bottomLayout;
    /**
     * Set to true when the like button sends a like or unlike request, and reset to false by
     * updateLikeStatus.
     */
    private boolean isOperateLike = false;
    private boolean isOperateCollect = false;
    private ImageView mCollectView;
    private ToolsNewsViewModel mViewModel;

    private ImageView mShare;

    private ImageView mComment;
    /**
     * Used only to show the comment dialog fragment.
     */
    private FragmentManager fragmentManager;

    public RecyclerItemNormalHolder(Activity context, FragmentManager fragmentManager, View itemView, ToolsNewsViewModel mViewModel) {
        super(itemView);
        this.context = context;
        this.mViewModel = mViewModel;
        this.fragmentManager = fragmentManager;
        gsyVideoPlayer = itemView.findViewById(R.id.video_item_player);
        mCollectView = itemView.findViewById(R.id.tv_collect);
        bottomLayout = itemView.findViewById(R.id.bottom_layout);
        mLikeView = itemView.findViewById(R.id.tv_like);
        mShare = itemView.findViewById(R.id.tv_share);
        mComment = itemView.findViewById(R.id.tv_comment);


        // Collect taps go through onCollectClick, which checks for a logged-in user before
        // toggling.
        mCollectView.setOnClickListener((this::onCollectClick));

        itemView.findViewById(R.id.tv_like).setOnClickListener((v -> {
            // A logged-in user is detected by a non-null cached user profile. Without one, the
            // login screen opens and no request is sent.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                isOperateLike = true;
                // The request direction follows the model's like flag, which updateLikeStatus
                // keeps in step with the icon.
                if (mNewsModel.isLike()) {
                    mViewModel.removeLikeArticle(mNewsModel.getId());
                } else {
                    mViewModel.likeArticle(mNewsModel);
                }
            } else {
                DetailUtils.showLoginActivity();
            }
        }));

        itemView.findViewById(R.id.tv_comment).setOnClickListener((v -> {
            showDialog(mNewsModel);
        }));


        // If a media cover exists, it is inserted at index 0 of the thumbnails, ahead of any
        // existing ones, unless it is already the first, before the share dialog reads the model.
        // A null list is replaced with an empty one first.
        itemView.findViewById(R.id.tv_share).setOnClickListener((v -> {
            if (mNewsModel != null) {
                if (!TextUtils.isEmpty(mNewsModel.getMediaCoverImage())) {
                    if (mNewsModel.getThumbnails() == null) {
                        mNewsModel.setThumbnails(new ArrayList<>());
                    }
                    if (mNewsModel.getThumbnails().isEmpty()
                            || !mNewsModel.getMediaCoverImage().equals(mNewsModel.getThumbnails().get(0).getImageUrl())) {
                        NewsImageModel newsImageModel = new NewsImageModel();
                        newsImageModel.setImageUrl(mNewsModel.getMediaCoverImage());
                        mNewsModel.getThumbnails().add(0, newsImageModel);
                    }
                }
                // The share dialog gets this same model object, so a cover inserted above stays in
                // its thumbnail list after the dialog closes.
                ShareDialogUtils.getITEM().showShareDialog(context, mNewsModel);
            }
        }));

        itemView.findViewById(R.id.ll_input).setOnClickListener((v -> {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                // Opens the comment window for an article-level comment on this item, carrying the
                // cached user profile and the view model.
                mViewModel.showCommentWindow(new CommentConfigModel(context, mViewModel,
                        ResourcePreloadUtil.getPreload().getUserInfoModel(), "", mNewsModel,
                        Constant.CommType.ARTICLE_COMM, null));
            } else {
                DetailUtils.showLoginActivity();
            }
        }));
        // One option builder is reused across binds. Each onBind sets every option it relies on
        // again before building into the player.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public void onBind(int position, NewsModel model) {
        mNewsModel = model;
        // Preview items hide all four action buttons. The else branch is needed because a recycled
        // holder may still have them hidden from an earlier preview item.
        if (mNewsModel.isPreview()) {
            mCollectView.setVisibility(View.GONE);
            mLikeView.setVisibility(View.GONE);
            mComment.setVisibility(View.GONE);
            mShare.setVisibility(View.GONE);
        } else {
            mCollectView.setVisibility(View.VISIBLE);
            mLikeView.setVisibility(View.VISIBLE);
            mComment.setVisibility(View.VISIBLE);
            mShare.setVisibility(View.VISIBLE);
        }
        // For this position value, the bottom bar is hidden and FLAG_SECURE is set on the whole
        // activity window, not just this row. That flag keeps the window content out of
        // screenshots and non-secure displays.
        if (mNewsModel.getShortVideoColumnPosition() == 101) {
            bottomLayout.setVisibility(View.GONE);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        updateCollectStatus(mNewsModel.isChecked());
        gsyVideoPlayer.loadCoverImage(model.getFirstFrameUrl(), 0, true);
        // Tapping the title opens the comment dialog by simulating a tap on the comment button.
        gsyVideoPlayer.setRealTitle(mNewsModel.getTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mComment.performClick();

            }
        });

        String url = model.getMediaUrl();
        String title = model.getTitle();
        // An empty header map is passed, so no extra request headers are supplied for the video
        // URL.
        HashMap<String, String> header = new HashMap<>();
        // Touch gestures, auto-rotation, the Wi-Fi prompt and caching are turned off, and playback
        // loops. The play tag and position identify this row's playback to the player.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setLooping(true)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setPlayTag(TAG.concat("_").concat(model.getId()))
                .setMapHeadData(header)
                .setPlayPosition(position)
                .build(gsyVideoPlayer);

        // The player's own title, back, fullscreen and start controls are hidden after build.
        // Playback for this row is started through getPlayer.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
    }


    /**
     * Videos wider than they are tall, for example 1920 by 1080, get the default show type and a
     * cover loaded with false. All others, including square videos and items with no video entity,
     * get show type 4 and a cover loaded with true. GSYVideoType.setShowType is static, so the
     * choice applies to the player as a whole, not only to this row.
     */
    public void getPlayer() {
        if (mNewsModel.getVideoEntity() != null && mNewsModel.getVideoEntity().getWidth() > mNewsModel.getVideoEntity().getHeight()) {
            gsyVideoPlayer.loadCoverImage(mNewsModel.getFirstFrameUrl(), 0, false);
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        } else {
            gsyVideoPlayer.loadCoverImage(mNewsModel.getFirstFrameUrl(), 0, true);
            GSYVideoType.setShowType(4);
        }
        gsyVideoPlayer.startPlayLogic();
    }

    /**
     * Writes the flag into the model first, so the next collect tap sends the matching request,
     * then shows the selected or unselected icon.
     */
    public void updateCollectStatus(boolean status) {
        mNewsModel.setChecked(status);

        Drawable collectDrawable;
        if (status) {
            collectDrawable = context.getDrawable(R.drawable.xml_video_collect_sel);
        } else {
            collectDrawable = context.getDrawable(R.drawable.xml_video_collect_unsel);

        }
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(), collectDrawable.getMinimumHeight());

        mCollectView.setImageDrawable(collectDrawable);
    }

    /**
     * Works like updateCollectStatus for the like icon, and also clears isOperateLike once the
     * result is shown.
     */
    public void updateLikeStatus(boolean status) {
        mNewsModel.setLike(status);
        Drawable likeDrawable = null;
        if (status) {
            likeDrawable = context.getDrawable(R.drawable.xml_video_like_sel);

        } else {
            likeDrawable = context.getDrawable(R.drawable.xml_video_like_unsel);

        }

        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        mLikeView.setImageDrawable(likeDrawable);
        isOperateLike = false;
    }

    private void onCollectClick(View v) {
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
           if (mNewsModel.isChecked()) {
                mViewModel.delCollect(mNewsModel.getId());
            } else {
                mViewModel.collectArticle(mNewsModel);
            }
        } else {
            DetailUtils.showLoginActivity();
        }
    }

    /**
     * The parameter shadows the field of the same name. The dialog is added under the tag
     * "comment".
     */
    private void showDialog(NewsModel mNewsModel) {
        CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(mNewsModel);
        dialogFragment.show(fragmentManager, "comment");
    }
}
