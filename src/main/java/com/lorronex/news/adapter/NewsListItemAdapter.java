/*
 * Binds a mixed news feed into RecyclerView rows. Each NewsModel carries an integer item type, the
 * constructor maps every type to a layout, and convert switches on that type to fill the row's
 * views. Many rows host nested adapters (banners, horizontal, grid and vertical lists) that are
 * rebuilt from the item's child list on every bind, with click handlers that open screens through
 * DetailUtils or ARouter. The selectable types 201, 202, 203, 205, 206 and 207 show or hide a
 * checkbox from the shared isEdit flag, which setEdit toggles, before reusing their base type's
 * binding. Private helpers handle the read-history title colour, the media header, the red-dot
 * title and horizontal lists.
 */
package com.lorronex.news.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.ActNewsModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.MediaInfoEntity;
import com.lorronex.news.utils.DatabaseFactory;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.EmojiUtils;
import com.lorronex.news.utils.NewsModelUtil;
import com.lorronex.news.view.recycler.HorizontalItemDecoration;
import com.lorronex.news.view.recycler.TagSpan;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.video.VideoPlayerFactory;
import com.lorronex.video.widget.StartButtonVideo;
import com.lorronex.view.CustomParentRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter over NewsModel items. Implementing LoadMoreModule switches on the adapter
 * library's load-more support for this list. The same class is also created, through the
 * one-argument constructor, as the nested adapter inside media rows 22 and 26, so those inner
 * items are bound by this same convert method.
 */
public class NewsListItemAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read by convert only when a selectable row is bound. Flipping it through setEdit changes
     * nothing on screen until those rows are bound again.
     */
    private boolean isEdit = false;
    /**
     * Lifecycle owner for the follow LiveData observers in rows 22 and 26. It stays null when the
     * one-argument constructor is used, and then those rows get neither the follow wiring nor the
     * item and child click handlers.
     */
    private BaseFragment mBaseFragment;
    /**
     * Must be true together with the item's own flag for setTitle to draw the red dot before a
     * type-25 title.
     */
    private boolean showCircle = false;
    private boolean isFirstLoad = true;

    /**
     * Registers every item type with its layout. convert has no case for some of them, such as
     * 2001, 1000, 21 and 303, so those rows show their inflated layout as it is. Nested media
     * adapters are built with this constructor, so they get no fragment and none of the child
     * click ids that the two-argument constructor adds.
     */
    public NewsListItemAdapter(List<NewsModel> data) {
        super(data);
        // Type 2001 is a skeleton row. convert binds nothing for it.
        addItemType(2001, R.layout.skeleton_item_left);
        // The plain row types (1 to 7) each have a "_select" twin in the 2xx range that uses the
        // same view ids plus a checkbox.
        addItemType(1, R.layout.news_right_item);
        addItemType(209, R.layout.news_right_item_media);
        addItemType(201, R.layout.news_right_item_select);
        addItemType(2, R.layout.news_list_item_picture_book);
        addItemType(211, R.layout.news_list_item_picture_book_for_media);
        addItemType(202, R.layout.news_list_item_picture_book_select);
        addItemType(3, R.layout.news_list_item_picture_big);
        addItemType(203, R.layout.news_list_item_picture_big_select);
        addItemType(210, R.layout.news_list_item_picture_big_select_for_media);
        addItemType(4, R.layout.news_list_item_video);
        addItemType(5, R.layout.news_list_item_not_picture);
        addItemType(205, R.layout.news_list_item_not_picture_select);
        addItemType(212, R.layout.news_list_item_not_picture_for_media);
        addItemType(6, R.layout.news_list_item_short_picture);
        addItemType(206, R.layout.news_list_item_short_picture_select);
        addItemType(7, R.layout.news_list_item_square_picture);
        addItemType(207, R.layout.news_list_item_square_picture_select);
        addItemType(1004, R.layout.news_list_item_banner);
        addItemType(8, R.layout.news_list_item_flash);
        // Types 9 and 10 share one layout and also one branch in convert.
        addItemType(9, R.layout.news_list_item_horizontal);
        addItemType(10, R.layout.news_list_item_horizontal);
        addItemType(11, R.layout.news_list_item_shrot_video);
        addItemType(25, R.layout.news_column_item_shrot_video);

        // Types 1000 and above are header, column and container rows. The horizontal and grid
        // click handlers ignore taps on children whose item type is 1000 or more.
        addItemType(1005, R.layout.news_list_item_top);
        addItemType(1001, R.layout.news_list_column_item);
        addItemType(1002, R.layout.news_list_column_item2);
        addItemType(1000, R.layout.news_detail_item_null);
        addItemType(1003, R.layout.news_datail_item_hot_discuss);
        addItemType(12, R.layout.news_audio_list_item);
        addItemType(13, R.layout.news_list_horizontal_live_goback_small_item);
        addItemType(19, R.layout.news_list_item_special_list4);
        addItemType(20, R.layout.news_list_item_special_big);
        addItemType(300, R.layout.news_list_item_special_banner);
        addItemType(301, R.layout.news_list_item_special_left_image);
        addItemType(302, R.layout.news_list_item_narrow_image);
        addItemType(303, R.layout.news_list_item_narrow_recommand_image);
        addItemType(1006, R.layout.news_list_item_roll_preview);
        // The list ad (999) and the detail ad (998) have separate layouts but share one branch, so
        // both must contain an iv_image inside a ConstraintLayout.
        addItemType(999, R.layout.news_list_item_ad);
        addItemType(998, R.layout.news_detail_item_ad);
        addItemType(21, R.layout.news_list_item_location_city);
        addItemType(22, R.layout.news_list_media);
        addItemType(26, R.layout.news_list_media_new);
        addItemType(23, R.layout.news_list_media_item);
        addItemType(27, R.layout.news_list_media_item_new);
        addItemType(208, R.layout.item_multi_activity);
        addItemType(1007, R.layout.news_item_top_list);
        addItemType(1008, R.layout.news_item_top_item);

        // Rows 2003 and 2004 only get click handlers in convert. Their content comes from the
        // layout.
        addItemType(2003, R.layout.news_item_attachedfile);
        addItemType(2004, R.layout.news_item_affairs);

        addItemType(28, R.layout.news_special_list_vertical);
        addItemType(31, R.layout.selected_special_list);

    }

    /**
     * Used for the top-level feed. Registering ll_media_layout and tv_subscribe lets the host's
     * child-click listener receive taps on the media header and subscribe button of rows 209 to
     * 212.
     */
    public NewsListItemAdapter(BaseFragment fragment, List<NewsModel> data) {
        this(data);
        mBaseFragment = fragment;
        addChildClickViewIds(R.id.ll_media_layout,R.id.tv_subscribe);
    }

    /**
     * Called by the adapter library for every bind, with a view holder that may be recycled from
     * another item of the same type. For that reason, branches set both the shown and the hidden
     * state of optional views instead of relying on the layout defaults. imgvUrl starts empty, so
     * types 6, 7, 20 and 25 pass an empty URL to the image loader when they find no thumbnail.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        String imgvUrl = "";
        switch (item.getItemType()) {
            // In edit mode the checkbox mirrors item.isChecked(). Outside edit mode it is set gone
            // rather than invisible, so it takes no space in the row.
            case 201:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
                // the selectable layout shares the binding of type 1
            case 1: {
                // Type 1 row: title, title colour from read history, and a play icon for VIDEO and
                // SHORT articles.
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (Constant.ArticleType.VIDEO == item.getType() || Constant.ArticleType.SHORT == item.getType()) {
                    helper.setVisible(R.id.tag_iv, true);
                    ImageLoadUtile.display(helper.findView(R.id.tag_iv), R.drawable.ic_video_play);
                } else {
                    helper.setGone(R.id.tag_iv, true);
                }
                // The source label is capped at 70dp when the original badge will be shown and at
                // 100dp otherwise, which leaves room for the badge. An original article with
                // source text gets the 70dp cap.
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    helper.setVisible(R.id.service_list_item_source, true);
                    TextView textView = helper.getView(R.id.service_list_item_source);
                    textView.setText(item.getSource());
                    if (item.isOriginal()) {
                        textView.setMaxWidth(Utils.dp2px(getContext(), 70));
                    } else {
                        textView.setMaxWidth(Utils.dp2px(getContext(), 100));
                    }
                }
                helper.setGone(R.id.service_list_item_original, !item.isOriginal());

                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                // The single thumbnail is chosen by NewsModelUtil for a 4:3 ratio.
                ImageLoadUtile.display(helper.findView(R.id.iv_image), NewsModelUtil.getNewsModelUtil().getThumbnailBookUrl(item, Constant.ImageRatioType.I_4T3));

                // Media articles show the media avatar and replace the source text with the media
                // name. This runs after the source branch, so a row whose source was empty still
                // shows the media name. The code reads getMediaEntity() whenever a media uuid is
                // present.
                if (!TextUtils.isEmpty(item.getMediaUuid())) {
                    helper.setVisible(R.id.iv_media_logo, true);
                    ImageLoadUtile.display(helper.findView(R.id.iv_media_logo), item.getMediaAvatar());
                    if (!TextUtils.isEmpty(item.getMediaEntity().getName())) {
                        helper.setVisible(R.id.service_list_item_source, true);
                        helper.setText(R.id.service_list_item_source, item.getMediaEntity().getName());
                    }
                } else {
                    helper.setGone(R.id.iv_media_logo, true);
                }
                break;
            }
            case 202:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
                // the selectable layout shares the binding of type 2
            case 2: {
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                // Records whether the source or the time is shown. bottom_layout is hidden only
                // when both are empty. For example, an empty source with a non-empty time leaves
                // it visible.
                boolean isVisibly = false;
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    isVisibly = true;
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }

                helper.setGone(R.id.service_list_item_original, !item.isOriginal());

                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    isVisibly = true;
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }

                helper.setGone(R.id.bottom_layout, !isVisibly);
                // Three-image row. Image n is loaded when the thumbnail list has at least n
                // entries, and otherwise gets the overload of display that takes no URL, so no
                // recycled picture stays in it. With two thumbnails, the left and centre images
                // load and the right one gets the call without a URL.
                ImageView imageView1 = helper.findView(R.id.news_image_left);
                ImageView imageView2 = helper.findView(R.id.news_image_center);
                ImageView imageView3 = helper.findView(R.id.news_image_right);
                if (item.getThumbnails() != null && item.getThumbnails().size() >= 1) {
                    ImageLoadUtile.display(imageView1, NewsModelUtil.getNewsModelUtil().getThumbnailImageUrl(item.getThumbnails().get(0).getImageUrl()));
                } else {
                    ImageLoadUtile.display(imageView1);
                }

                if (item.getThumbnails() != null && item.getThumbnails().size() >= 2) {
                    ImageLoadUtile.display(imageView2, NewsModelUtil.getNewsModelUtil().getThumbnailImageUrl(item.getThumbnails().get(1).getImageUrl()));
                } else {
                    ImageLoadUtile.display(imageView2);
                }

                if (item.getThumbnails() != null && item.getThumbnails().size() >= 3) {
                    ImageLoadUtile.display(imageView3, NewsModelUtil.getNewsModelUtil().getThumbnailImageUrl(item.getThumbnails().get(2).getImageUrl()));
                } else {
                    ImageLoadUtile.display(imageView3);
                }
                //如果是媒体的标签
                if (!TextUtils.isEmpty(item.getMediaUuid())) {
                    helper.setVisible(R.id.iv_media_logo, true);
                    ImageLoadUtile.display(helper.findView(R.id.iv_media_logo), item.getMediaAvatar());
                    if (!TextUtils.isEmpty(item.getMediaEntity().getName())) {
                        helper.setVisible(R.id.service_list_item_source, true);
                        helper.setText(R.id.service_list_item_source, item.getMediaEntity().getName());
                    }
                } else {
                    helper.setGone(R.id.iv_media_logo, true);
                }
                break;
            }
            case 203:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
                // the selectable layout shares the binding of type 3
            case 3: {
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                // Plays the same role as isVisibly in type 2: bottom_layout disappears only when
                // both source and time are empty.
                boolean visible = false;
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    visible = true;
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }

                helper.setGone(R.id.service_list_item_original, !item.isOriginal());

                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    visible = true;
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                helper.setGone(R.id.bottom_layout, !visible);

                // Stays empty unless there is at least one thumbnail, whose URL then goes through
                // getBigThumbnailImageUrl.
                String bigThumb = "";
                if (item.getThumbnails() != null && !item.getThumbnails().isEmpty()) {
                    bigThumb = NewsModelUtil.getNewsModelUtil().getBigThumbnailImageUrl(item.getThumbnails().get(0).getImageUrl());
                }

                // Three layouts by article type. VIDEO plays inline and hides the static image.
                // Any other non-MANUSCRIPT type shows a tag whose text is the type's own string.
                // MANUSCRIPT shows just the image.
                Constant.ArticleType type = item.getType();
                if (Constant.ArticleType.VIDEO == type) {
                    //视频
                    helper.setGone(R.id.service_list_item_image, true);
                    helper.setGone(R.id.video_play_image, true);
                    helper.setVisible(R.id.videoplayer, true);

                    // The player is set up through VideoPlayerFactory with the article's media
                    // URL. A cover is set only on StartButtonVideo players: the big thumbnail
                    // first, or the media cover image when there is no thumbnail.
                    StandardGSYVideoPlayer videoplayer = helper.getView(R.id.videoplayer);
                    //设置视频控制器
                    VideoPlayerFactory.getInstance().initListVideoPlayer(getContext(), item.getMediaUrl(), videoplayer);
                    if (videoplayer instanceof StartButtonVideo) {
                        if (!TextUtils.isEmpty(bigThumb)) {
                            ((StartButtonVideo) videoplayer).setThumbImage(bigThumb, R.drawable.base_image_default);
                        } else if (!TextUtils.isEmpty(item.getMediaCoverImage())) {
                            ((StartButtonVideo) videoplayer).setThumbImage(item.getMediaCoverImage(), R.drawable.base_image_default);
                        }
                    }
                } else if (Constant.ArticleType.MANUSCRIPT != type) {
                    // For a non-video, non-manuscript article, play_tag_image is shown with
                    // tag_title carrying the type name, while iv_play_tag and the video views are
                    // removed.
                    helper.setVisible(R.id.play_tag_image, true);
                    helper.setGone(R.id.iv_play_tag, true);
                    helper.setVisible(R.id.tag_title,true);
                    helper.setText(R.id.tag_title, item.getType().getString());
                    helper.setGone(R.id.video_play_image, true);
                    helper.setVisible(R.id.videoplayer, false);
                    helper.setVisible(R.id.service_list_item_image, true);
                } else {
                    helper.setGone(R.id.play_tag_image, true);
                    helper.setGone(R.id.video_play_image, true);
                    helper.setVisible(R.id.videoplayer, false);
                    helper.setVisible(R.id.service_list_item_image, true);
                }

                // For VIDEO the image still loads into service_list_item_image, which was set gone
                // above. Other types also force the title and the image container visible, undoing
                // any hidden state left by a recycled row.
                if (!TextUtils.isEmpty(bigThumb)) {
                    if (Constant.ArticleType.VIDEO == type) {
                        ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), bigThumb);
                    } else {
                        helper.setVisible(R.id.service_list_item_title, true);
                        helper.setVisible(R.id.service_list_item_layout_image, true);
                        ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), bigThumb);
                    }
                } else {
                    // With no big thumbnail, the rounded loader is called without a URL, so the
                    // recycled view does not keep an old picture.
                    ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image));
                }
                if (!TextUtils.isEmpty(item.getMediaUuid())) {
                    helper.setVisible(R.id.iv_media_logo, true);
                    ImageLoadUtile.display(helper.findView(R.id.iv_media_logo), item.getMediaAvatar());
                    if (!TextUtils.isEmpty(item.getMediaEntity().getName())) {
                        helper.setVisible(R.id.service_list_item_source, true);
                        helper.setText(R.id.service_list_item_source, item.getMediaEntity().getName());
                    }
                } else {
                    helper.setGone(R.id.iv_media_logo, true);
                }

                break;
            }
            // Video rows bind only the title and its history colour. Everything else comes from
            // the layout.
            case 4:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                break;
            case 205:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
                // the selectable layout shares the binding of type 5
            case 5:
                // Text-only row: title, source, original badge, time and the media override,
                // without any image.
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                helper.setGone(R.id.service_list_item_original, !item.isOriginal());
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                //如果是媒体的标签
                if (!TextUtils.isEmpty(item.getMediaUuid())) {
                    helper.setVisible(R.id.iv_media_logo, true);
                    ImageLoadUtile.display(helper.findView(R.id.iv_media_logo), item.getMediaAvatar());
                    if (!TextUtils.isEmpty(item.getMediaEntity().getName())) {
                        helper.setVisible(R.id.service_list_item_source, true);
                        helper.setText(R.id.service_list_item_source, item.getMediaEntity().getName());
                    }
                } else {
                    helper.setGone(R.id.iv_media_logo, true);
                }
                break;
            case 206:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
                // the selectable layout shares the binding of type 6
            case 6:
                // Type 6 uses the first thumbnail's URL unchanged, with no NewsModelUtil sizing.
                // The special tag is shown only for SPECIAL articles.
                if (item.getThumbnails() != null && item.getThumbnails().size() > 0) {
                    imgvUrl = item.getThumbnails().get(0).getImageUrl();
                }
                if (Constant.ArticleType.SPECIAL == item.getType()) {
                    helper.setVisible(R.id.special_tag, true);
                } else {
                    helper.setGone(R.id.special_tag, true);
                }
                ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), imgvUrl);
                break;
            case 207:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
                // the selectable layout shares the binding of type 7
            case 7: {
                // Takes both the image URL and the source URL from the first thumbnail. For VIDEO
                // articles the source URL is handed to the player's setUp together with the title,
                // and playback is started by startPlayLogic during the bind itself.
                String sharePageUrl = "";
                if (item.getThumbnails() != null && item.getThumbnails().size() > 0) {
                    imgvUrl = item.getThumbnails().get(0).getImageUrl();
                    sharePageUrl = item.getThumbnails().get(0).getSourceUrl();
                }
                if (Constant.ArticleType.VIDEO == item.getType()) {
                    helper.setVisible(R.id.service_list_item_image, false);
                    StandardGSYVideoPlayer standardGSYVideoPlayer = helper.findView(R.id.videoplayer);
                    standardGSYVideoPlayer.setVisibility(View.VISIBLE);
                    standardGSYVideoPlayer.setUp(sharePageUrl, false, item.getTitle());
                    standardGSYVideoPlayer.startPlayLogic();
                } else {
                    // Non-video square rows remove the player and show the static image, resetting
                    // a view that may have been a video row before.
                    helper.setGone(R.id.videoplayer, true);
                    helper.setVisible(R.id.service_list_item_image, true);
                    ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), imgvUrl);
                }
                break;
            }
            // Flash row: a vertical Banner over the child list, with a new NewsTopAdapter and
            // zoom-out page transformer created on every bind.
            case 8: {
                NewsTopAdapter newsTopAdapter = new NewsTopAdapter(item.getListEntity());
                Banner banner2 = helper.findView(R.id.banner);
                banner2.setAdapter(newsTopAdapter)
                        .setOrientation(Banner.VERTICAL)
                        .setPageTransformer(new ZoomOutPageTransformer());
                break;
            }
            case 9:
            case 10:
                // Types 9 and 10 hide the "more" control, show the special tag, and leave the
                // horizontal list to settingHorizontal.
                helper.setText(R.id.service_list_item_title, item.getTitle());
                helper.setVisible(R.id.service_more_lv, false);
                helper.setVisible(R.id.special_tag, true);
                settingHorizontal(helper, item);
                break;
            case 12: {
                // The column header, "more" text and arrow are shown only when the item carries a
                // column entity. Otherwise all three are hidden.
                if (item.getColumEntity() != null) {
                    helper.setText(R.id.service_list_item_title, item.getColumEntity().getTitle());
                    helper.setVisible(R.id.service_more_tv, true);
                    helper.setVisible(R.id.more_iv, true);
                } else {
                    helper.setVisible(R.id.service_list_item_title, false);
                    helper.setVisible(R.id.service_more_tv, false);
                    helper.setVisible(R.id.more_iv, false);
                }
                HorizontalBigImageAdapter audioBigImageAdapter = new HorizontalBigImageAdapter(item.getListEntity());
                RecyclerView recyclerViewAudioNews = helper.findView(R.id.news_horizontal);
                // Audio children are laid out in a three-column grid.
                recyclerViewAudioNews.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerViewAudioNews.setAdapter(audioBigImageAdapter);
                audioBigImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The grid adapter was built on this same child list, so the click
                        // position indexes it directly. Every article type reaches the same detail
                        // call, and children whose item type is 1000 or more are ignored.
                        NewsModel newsModel = item.getListEntity().get(position);
                        if (newsModel != null && newsModel.getItemType() < 1000) {
                            switch (newsModel.getType()) {
                                case MANUSCRIPT:
                                case VIDEO:
                                case SHORT:
                                default:
                                    DetailUtils.getDetailActivity(newsModel);
                                    break;
                            }
                        }
                    }
                });
                break;
            }
            case 13: {
                // Small live or replay card. When NewsModelUtil says the item has a usable
                // thumbnail, it loads with rounded corners. Otherwise the list background colour
                // resource is shown instead.
                helper.setText(R.id.service_list_item_title, item.getTitle());
                ImageView liveImage = helper.getView(R.id.service_list_item_image);
                if (NewsModelUtil.getNewsModelUtil().isThumbnailUrl(item)) {
                    ImageLoadUtile.displayRoundCornerImg(liveImage, NewsModelUtil.getNewsModelUtil().getThumbnailUrl(item));
                } else {
                    ImageLoadUtile.displayRoundCornerImg(liveImage, R.color.list_item_image_background);
                }
                // The description doubles as the type label and is removed when empty.
                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setVisible(R.id.service_list_item_type, true);
                    helper.setText(R.id.service_list_item_type, item.getDescription());
                } else {
                    helper.setGone(R.id.service_list_item_type, true);
                }
                break;
            }
            case 19:
                // Special block of up to four entries. Entry 0 gets the image block and entries 1
                // to 3 get text rows, each with its own divider and click. With three entries, the
                // image, text0 and text1 show, and text2 and its divider are set gone.
                helper.setText(R.id.service_list_item_title, item.getTitle());
                //判断这个item里面有没有数据
                if (item.getListEntity() != null && !item.getListEntity().isEmpty()) {
                    int size = item.getListEntity().size();
                    // A null first entry hides the image block and its divider, while the later
                    // rows are still checked one by one.
                    if (size > 0 && item.getListEntity().get(0) != null) {
                        helper.setVisible(R.id.service_list_item_layout_image, true);
                        helper.setVisible(R.id.dividing_line, true);

                        helper.setText(R.id.service_title, item.getListEntity().get(0).getTitle());
                        // The first entry's image is its 16:9 thumbnail, or the list background
                        // colour when it has no thumbnails.
                        if (item.getListEntity().get(0).getThumbnails() == null || item.getListEntity().get(0).getThumbnails().isEmpty()) {
                            ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), R.color.list_item_image_background);
                        } else {
                            ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), NewsModelUtil.getNewsModelUtil().getThumbnailUrl(item.getListEntity().get(0), Constant.ImageRatioType.I_16T9));
                        }

                        View imageView = helper.getView(R.id.service_list_item_layout_image);
                        imageView.setOnClickListener(v -> {
                            DetailUtils.getDetailActivity(item.getListEntity().get(0));
                        });
                    } else {
                        helper.setGone(R.id.service_list_item_layout_image, true);
                        helper.setGone(R.id.dividing_line, true);
                    }
                    //是否够两个
                    if (size > 1 && item.getListEntity().get(1) != null) {
                        helper.setVisible(R.id.text0, true);
                        helper.setVisible(R.id.dividing_line0, true);

                        helper.setText(R.id.text0, item.getListEntity().get(1).getTitle());
                        View view0 = helper.getView(R.id.text0);
                        view0.setOnClickListener(v -> {
                            DetailUtils.getDetailActivity(item.getListEntity().get(1));
                        });
                    } else {
                        helper.setGone(R.id.text0, true);
                        helper.setGone(R.id.dividing_line0, true);
                    }
                    //是否够三个
                    if (size > 2 && item.getListEntity().get(2) != null) {
                        helper.setVisible(R.id.text1, true);
                        helper.setVisible(R.id.dividing_line1, true);

                        helper.setText(R.id.text1, item.getListEntity().get(2).getTitle());
                        View view1 = helper.getView(R.id.text1);
                        view1.setOnClickListener(v -> {
                            DetailUtils.getDetailActivity(item.getListEntity().get(2));
                        });
                    } else {
                        helper.setGone(R.id.text1, true);
                        helper.setGone(R.id.dividing_line1, true);
                    }
                    //是否够四个
                    if (size > 3 && item.getListEntity().get(3) != null) {
                        helper.setVisible(R.id.text2, true);
                        helper.setVisible(R.id.dividing_line2, true);

                        helper.setText(R.id.text2, item.getListEntity().get(3).getTitle());
                        View view2 = helper.getView(R.id.text2);
                        view2.setOnClickListener(v -> {
                            DetailUtils.getDetailActivity(item.getListEntity().get(3));
                        });
                    } else {
                        helper.setGone(R.id.text2, true);
                        helper.setGone(R.id.dividing_line2, true);
                    }

                    // Tapping the rest of the card opens the special itself, not one of its
                    // entries.
                    View otherItem = helper.getView(R.id.item_other);
                    otherItem.setOnClickListener(v -> {
                        DetailUtils.getDetailActivity(item);
                    });
                } else {
                    // With no entries, the image block, the three text rows and their dividers
                    // are hidden here.
                    helper.setGone(R.id.service_list_item_layout_image, true);
                    helper.setGone(R.id.dividing_line, true);
                    helper.setGone(R.id.text0, true);
                    helper.setGone(R.id.dividing_line0, true);
                    helper.setGone(R.id.text1, true);
                    helper.setGone(R.id.dividing_line1, true);
                    helper.setGone(R.id.text2, true);
                    helper.setGone(R.id.dividing_line2, true);
                    // The whole-card click is still wired, so an empty special can be opened.
                    helper.getView(R.id.item_other).setOnClickListener(v -> DetailUtils.getDetailActivity(item));
                }
                break;
            case 20:
                // Without thumbnails the loader gets the empty imgvUrl. Otherwise the first
                // thumbnail URL is used unchanged.
                if (item.getThumbnails() == null || item.getThumbnails().isEmpty()) {
                    ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), imgvUrl);
                } else {
                    ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), item.getThumbnails().get(0).getImageUrl());
                }
                break;
            case 22: {
                // Media row: the children are laid out horizontally by a nested
                // NewsListItemAdapter, so each child is bound by its own item type in this same
                // convert (for example type 23). "More" opens the container activity with the
                // MEDIA_MORE key.
                RecyclerView recyclerView = helper.getView(R.id.news_horizontal);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                NewsListItemAdapter newsListItemAdapter = new NewsListItemAdapter(item.getListEntity());
                recyclerView.setAdapter(newsListItemAdapter);
                helper.getView(R.id.service_more_layout).setOnClickListener(v->{
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.MEDIA_MORE)
                            .navigation();
                });
                // Registering tv_follow is what lets the child-click listener below receive taps
                // on the follow buttons.
                newsListItemAdapter.addChildClickViewIds(R.id.tv_follow);
                if (mBaseFragment != null) {
                    // A new FollowVM is created on each bind and observed with the fragment as
                    // lifecycle owner. When followEvent delivers a media id, the first child with
                    // that id is marked followed, only its position is redrawn, and
                    // refreshFollowMedia is broadcast with the row's column id. That call needs
                    // getColumEntity() to be non-null.
                    FollowVM followVM = new FollowVM(BaseApplication.getInstance());
                    followVM.followEvent.observe(mBaseFragment, v -> {
                        for (int i = 0; i < item.getListEntity().size(); i++) {
                            if (item.getListEntity().get(i).getId().equals(v)) {
                                item.getListEntity().get(i).setIsFollow(1);
                                newsListItemAdapter.notifyItemChanged(i);
                                EventFactory.getEventFactory().refreshFollowMedia(item.getColumEntity().getId(), true);
                                break;
                            }
                        }
                    });
                    // The mirror of the follow observer: a cancel event for a child id sets its
                    // follow state to 0, redraws that child and broadcasts a refresh with false.
                    followVM.cancelFollowEvent.observe(mBaseFragment, v -> {
                        for (int i = 0; i < item.getListEntity().size(); i++) {
                            if (item.getListEntity().get(i).getId().equals(v)) {
                                item.getListEntity().get(i).setIsFollow(0);
                                newsListItemAdapter.notifyItemChanged(i);
                                EventFactory.getEventFactory().refreshFollowMedia(item.getColumEntity().getId(), false);
                                break;
                            }
                        }
                    });
                    //频道点击的进入频道详情页
                    newsListItemAdapter.setOnItemClickListener((adapter, view, positionClickMessage) -> {
                        // Builds a NewsColumnModel from the tapped child (follow flag true only
                        // when isFollow is 1, plus id, title and icon URL) and opens the media
                        // detail screen with it.
                        NewsModel clickData = item.getListEntity().get(positionClickMessage);
                        NewsColumnModel columnModel = new NewsColumnModel();
                        columnModel.setFollow(clickData.getIsFollow()==1);
                        columnModel.setId(clickData.getId());
                        columnModel.setTitle(clickData.getTitle());
                        columnModel.setImageUrl(clickData.getIconUrl());
                        DetailUtils.getMediaDetailActivity(columnModel);
                    });
                    newsListItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        // Requires a non-empty user id from ResourcePreloadUtil, and opens the
                        // login screen otherwise. A followed child (isFollow == 1) is unfollowed
                        // and any other value requests a follow. The visible change arrives later,
                        // through the two observers above.
                        if (view.getId() == R.id.tv_follow) {
                            if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserId())) {
                                if (item.getListEntity().get(position).getIsFollow() == 1) {
                                    followVM.removeMedia(item.getListEntity().get(position).getId());
                                } else {
                                    followVM.followMedia(item.getListEntity().get(position).getId());
                                }
                            } else {
                                DetailUtils.showLoginActivity();
                            }
                        }
                    });
                }
                break;
            }
            case 23:
                // Media card: the follow button's text, colour and background all switch on
                // isFollow == 1, giving the grey "subscribed" look or, for any other value, the
                // red one.
                ImageLoadUtile.display(helper.getView(R.id.iv_head),item.getIconUrl());
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_follow,item.getIsFollow() == 1 ? R.string.subscribe_on:R.string.subscribe_off_up);
                helper.setTextColor(R.id.tv_follow,item.getIsFollow() == 1? ContextCompat.getColor(getContext(),R.color.gray_88):ContextCompat.getColor(getContext(),R.color.red_text));
                helper.setBackgroundResource(R.id.tv_follow,item.getIsFollow() == 1? R.drawable.sp_text_media_gray:R.drawable.sp_text_media);
                break;
            case 25:
                // Takes the first thumbnail's URL only when it is non-empty. The media cover is
                // used only when there are no thumbnails at all, so a thumbnail list whose first
                // URL is empty leaves imgvUrl empty, and the loader then falls back to
                // base_image_default.
                if (item.getThumbnails() != null && item.getThumbnails().size() > 0) {
                    if (!TextUtils.isEmpty(item.getThumbnails().get(0).getImageUrl())) {
                        imgvUrl = item.getThumbnails().get(0).getImageUrl();
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getMediaCoverImage())) {
                        imgvUrl = item.getMediaCoverImage();
                    }
                }
                ImageLoadUtile.display(helper.getView(R.id.iv_icon), imgvUrl, R.drawable.base_image_default);
                // The red dot needs both this item's flag and the adapter's showCircle. The title
                // text is parsed as HTML in setTitle.
                setTitle(helper.getView(R.id.tv_title), item.getTitle(), item.isShowCircle());
                break;
            case 26: {
                // The newer media row binds like type 22 but with a 42-unit item spacing and the
                // "_new" child layouts.
                RecyclerView recyclerView2 = helper.getView(R.id.news_horizontal);
                recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                NewsListItemAdapter newsListItemAdapter2 = new NewsListItemAdapter(item.getListEntity());
                recyclerView2.setAdapter(newsListItemAdapter2);
                helper.getView(R.id.service_more_layout).setOnClickListener(v->{
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.MEDIA_MORE)
                            .navigation();
                });
                // A recycled row keeps the decorations of its RecyclerView, so the spacing is
                // added only while there is none. Otherwise every rebind would add another gap.
                if (recyclerView2.getItemDecorationCount() == 0){
                    recyclerView2.addItemDecoration(new HorizontalItemDecoration(42,BaseApplication.getInstance()));
                }
                newsListItemAdapter2.addChildClickViewIds(R.id.tv_follow);
                if (mBaseFragment != null) {
                    FollowVM followVM1 = new FollowVM(BaseApplication.getInstance());
                    // Same follow wiring as type 22: the first child with the emitted id gets
                    // isFollow 1 and is redrawn, and a refresh is broadcast for the column id.
                    followVM1.followEvent.observe(mBaseFragment, v -> {
                        for (int i = 0; i < item.getListEntity().size(); i++) {
                            if (item.getListEntity().get(i).getId().equals(v)) {
                                item.getListEntity().get(i).setIsFollow(1);
                                newsListItemAdapter2.notifyItemChanged(i);
                                EventFactory.getEventFactory().refreshFollowMedia(item.getColumEntity().getId(), true);
                                break;
                            }
                        }
                    });
                    followVM1.cancelFollowEvent.observe(mBaseFragment, v -> {
                        for (int i = 0; i < item.getListEntity().size(); i++) {
                            if (item.getListEntity().get(i).getId().equals(v)) {
                                item.getListEntity().get(i).setIsFollow(0);
                                EventFactory.getEventFactory().refreshFollowMedia(item.getColumEntity().getId(), false);
                                newsListItemAdapter2.notifyItemChanged(i);
                                break;
                            }
                        }
                    });
                    //频道点击的进入频道详情页
                    newsListItemAdapter2.setOnItemClickListener((adapter, view, positionClickMessage) -> {
                        // Opens the media detail screen for the tapped child, built from its
                        // follow flag, id, title and icon URL.
                        NewsModel clickData = item.getListEntity().get(positionClickMessage);
                        NewsColumnModel columnModel = new NewsColumnModel();
                        columnModel.setFollow(clickData.getIsFollow()==1);
                        columnModel.setId(clickData.getId());
                        columnModel.setTitle(clickData.getTitle());
                        columnModel.setImageUrl(clickData.getIconUrl());
                        DetailUtils.getMediaDetailActivity(columnModel);

                    });
                    newsListItemAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
                        // Logged-in users toggle the follow state through followVM1. Without a
                        // user id the login screen opens instead.
                        if (view.getId() == R.id.tv_follow) {
                            if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserId())) {
                                if (item.getListEntity().get(position).getIsFollow() == 1) {
                                    followVM1.removeMedia(item.getListEntity().get(position).getId());
                                } else {
                                    followVM1.followMedia(item.getListEntity().get(position).getId());
                                }
                            } else {
                                DetailUtils.showLoginActivity();
                            }
                        }
                    });
                }
                break;
            }
            case 27:
                // Same as type 23, but with the "_new" button backgrounds.
                ImageLoadUtile.display(helper.getView(R.id.iv_head),item.getIconUrl());
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_follow,item.getIsFollow() == 1 ? R.string.subscribe_on:R.string.subscribe_off_up);
                helper.setTextColor(R.id.tv_follow,item.getIsFollow() == 1? ContextCompat.getColor(getContext(),R.color.gray_88):ContextCompat.getColor(getContext(),R.color.red_text));
                helper.setBackgroundResource(R.id.tv_follow,item.getIsFollow() == 1? R.drawable.sp_text_media_gray_new:R.drawable.sp_text_media_new);
                break;
            case 28: {
                // Vertical special list: the header's "more" opens the special itself, and the
                // list shows at most the first three linked targets.
                helper.setText(R.id.tv_name,item.getTitle());
                helper.findView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetailUtils.getDetailActivity(item);
                    }
                });
                CustomParentRecyclerView recycler = helper.findView(R.id.nsrv_link_list);
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                // The adapter is replaced only when there are linked targets. subList(0,3) is a
                // view onto the item's list, so with five targets rows 0 to 2 are shown.
                if (item.getLinkTargetList()!= null && item.getLinkTargetList().size() > 0){
                    List<NewsModel> newsModels = item.getLinkTargetList();
                    SpecialListVerticalAdapter adapter;
                    if(newsModels.size() > 3){
                        adapter = new SpecialListVerticalAdapter(R.layout.special_list_vertical_item,newsModels.subList(0,3));
                    }else{
                        adapter = new SpecialListVerticalAdapter(R.layout.special_list_vertical_item,newsModels);
                    }
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Reads the tapped model from the adapter's own data, which is the
                            // possibly shortened list, so the index matches the row that was
                            // shown.
                            NewsModel model1 = (NewsModel) adapter.getData().get(position);
                            DetailUtils.getDetailActivity(model1);
                        }
                    });
                }
                break;
            }
            case 31:
                // Type 31 binds only the horizontal list, which settingHorizontal gives the wider
                // spacing.
                settingHorizontal(helper, item);
                break;
            case 998:
            case 999: {
                // Ad image: dimensionRatio "h,W:H" makes ConstraintLayout derive the height from
                // the width using the ad's own size. An ad of 750×300 in a 1080-pixel-wide view
                // becomes 432 pixels tall. getAdModel() must be non-null for these item types.
                ImageView adImageView = helper.findView(R.id.iv_image);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adImageView.getLayoutParams();
                layoutParams.dimensionRatio = "h," + item.getAdModel().getWidth() + ":" + item.getAdModel().getHeight();
                adImageView.setLayoutParams(layoutParams);
                ImageLoadUtile.display(adImageView, item.getAdModel().getUrl());
                break;
            }
            case 2003:
                // Attachments are checked at tap time, not at bind time. With none, the tap does
                // nothing. Otherwise the whole item is serialized under "model" with the
                // ATTACHED_FILE key.
                helper.getView(R.id.btnAttachedFile).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.getAttachedFiles() != null && item.getAttachedFiles().size() > 0)
                        {
                            ARouter
                                    .getInstance()
                                    .build("/container/activity/act")
                                    .withSerializable("model", item)
                                    .withSerializable("key", Constant.ActivityType.ATTACHED_FILE)
                                    .navigation();
                        }

                    }
                });
                break;
            case 2004: {
                // The affairs row has three tiles. The outer two open the container activity with
                // the MAIN_AFFAIRS key and different serviceType values.
                View layout_nyzw = helper.getView(R.id.layout_nyzw);
                layout_nyzw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/container/activity/act")
                                .withSerializable("serviceType", "nyzw")
                                .withSerializable("key", Constant.ActivityType.MAIN_AFFAIRS)
                                .navigation();
                    }
                });


                View layout_nyzp = helper.getView(R.id.layout_nyzp);
                layout_nyzp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The middle tile builds a stand-alone type-19 SPECIAL model with a fixed
                        // id and opens its detail screen directly.
                        NewsModel newsModel = new NewsModel(19);
                        newsModel.setType(Constant.ArticleType.SPECIAL);
                        newsModel.setId("64c8cba5e4b0837bdccf8740");
                        DetailUtils.getDetailActivity(newsModel);
                    }
                });

                View layout_zxbs = helper.getView(R.id.layout_zxbs);
                layout_zxbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/container/activity/act")
                                .withSerializable("serviceType", "zxbs")
                                .withSerializable("key", Constant.ActivityType.MAIN_AFFAIRS)
                                .navigation();
                    }
                });

                break;
            }
            case 208: {
                // Items of type 208 must be ActNewsModel instances, or this cast throws
                // ClassCastException.
                ActNewsModel actNewsModel = (ActNewsModel) item;
                TextView textView = helper.getView(R.id.iv_act_type);
                ConstraintLayout.LayoutParams actLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                helper.setText(R.id.iv_act_type,actNewsModel.getActType().getsName());
                TextView tv_title= helper.getView(R.id.tv_title);
                ImageView iv_bg = helper.getView(R.id.iv_bg);
                ConstraintLayout rootView = helper.getView(R.id.rootView);
                ConstraintLayout cl_content = helper.getView(R.id.cl_content);
                ConstraintLayout.LayoutParams bgLayoutParams = (ConstraintLayout.LayoutParams) iv_bg.getLayoutParams();
                // The default margins and paddings are set before the status branch because the
                // AFTER branch shrinks them. A recycled AFTER row would otherwise keep its compact
                // spacing when rebound for another status.
                bgLayoutParams.topMargin = Utils.dp2px(getContext(),8);
                rootView.setPadding(0,0,0,Utils.dp2px(getContext(),8));
                cl_content.setPadding(Utils.dp2px(getContext(),16),0,Utils.dp2px(getContext(),16),Utils.dp2px(getContext(),8));
                // img defaults to the "before" icon. A status outside BEFORE, NOW and AFTER keeps
                // that icon, the default spacing, and whatever size and text settings the recycled
                // views already had.
                int img = R.drawable.svg_act_before;
                if(actNewsModel.getActivityStatus() == Constant.ActivityStatus.BEFORE){
                    //activity before
                    actLayoutParams.height = Utils.dp2px(getContext(),24);
                    textView.setPadding(Utils.dp2px(getContext(),10),0,Utils.dp2px(getContext(),10),0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    tv_title.setMaxLines(2);
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);

                    helper.setVisible(R.id.tv_finish_time,true);
                    helper.setVisible(R.id.tv_participant_cnt,true);
                    bgLayoutParams.dimensionRatio = "h,16:9";
                    iv_bg.setLayoutParams(bgLayoutParams);
                    img = R.drawable.svg_act_before;
                    helper.setVisible(R.id.tv_participant_cnt,false);
                }else if (actNewsModel.getActivityStatus() == Constant.ActivityStatus.NOW){
                    //active now
                    actLayoutParams.height = Utils.dp2px(getContext(),24);
                    textView.setPadding(Utils.dp2px(getContext(),10),0,Utils.dp2px(getContext(),10),0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                    tv_title.setMaxLines(2);
                    helper.setVisible(R.id.tv_finish_time,true);
                    helper.setVisible(R.id.tv_participant_cnt,true);
                    bgLayoutParams.dimensionRatio = "h,16:9";
                    iv_bg.setLayoutParams(bgLayoutParams);
                    img = R.drawable.svg_act_now;
                    helper.setVisible(R.id.tv_participant_cnt,true);
                    helper.setText(R.id.tv_participant_cnt,String.valueOf(actNewsModel.getParticipantCnt()));
                }else if(actNewsModel.getActivityStatus() == Constant.ActivityStatus.AFTER){
                    //activity after
                    actLayoutParams.height = Utils.dp2px(getContext(),16);
                    textView.setPadding(Utils.dp2px(getContext(),6),0,Utils.dp2px(getContext(),6),0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    tv_title.setMaxLines(1);
                    helper.setGone(R.id.tv_finish_time,true);
                    helper.setGone(R.id.tv_participant_cnt,true);
                    bgLayoutParams.dimensionRatio = "h,16:9";
                    bgLayoutParams.topMargin = Utils.dp2px(getContext(),4);
                    iv_bg.setLayoutParams(bgLayoutParams);
                    img = R.drawable.svg_act_after2;
                    rootView.setPadding(0,0,0,Utils.dp2px(getContext(),4));
                    cl_content.setPadding(Utils.dp2px(getContext(),8),0,Utils.dp2px(getContext(),8),Utils.dp2px(getContext(),8));
                }
                // The tag's height was changed on its LayoutParams object in the branches, so it
                // is applied here in one step.
                textView.setLayoutParams(actLayoutParams);
                Glide.with(getContext())
                        .load(actNewsModel.getBgImg())
                        .placeholder(R.drawable.ic_default_placeholder2)
                        .into((ImageView) helper.getView(R.id.iv_bg));

                // With no finish time, a fixed placeholder text is shown. Otherwise the time is
                // followed by a suffix.
                helper.setText(R.id.tv_finish_time, TextUtils.isEmpty(actNewsModel.getFinishTime())?"未知时间":actNewsModel.getFinishTime()+"截止");
                // the four placeholder characters are covered by the status tag span
                SpannableStringBuilder ssb = new SpannableStringBuilder("国国国国");
                ssb.append(actNewsModel.getTitle());
                // The span runs from 0 to 4, exactly covering the four placeholder characters.
                // Changing the placeholder's length means changing this end index too.
                TagSpan tagSpan = new TagSpan(getContext(),img);
                ssb.setSpan(tagSpan,0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(ssb);
                break;
            }
            case 209:
            case 210:
            case 211:
            case 212: {
                // Media-header variants of types 1, 3, 2 and 5. Name and avatar come from
                // getMediaInfo(), and setMediaInfo clears both when it is null.
                ShapeableImageView riv_media_avatar = helper.findView(R.id.riv_media_avatar);
                TextView tv_media_name = helper.findView(R.id.tv_media_name);
                MediaInfoEntity mediaInfoEntity = item.getMediaInfo();
                setMediaInfo(mediaInfoEntity,riv_media_avatar,tv_media_name);
                TextView tv_subscribe = helper.getView(R.id.tv_subscribe);
                // Without a logged-in user the button always shows the unsubscribed label in red.
                // Otherwise the follow state comes from StateDatabaseFactory, keyed by user id and
                // the media entity's uuid, and the selected state, label and colour are set to
                // match.
                if(TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserId())){
                    tv_subscribe.setText("+订阅");
                    tv_subscribe.setTextColor(getContext().getColor(R.color.red_d90020));
                }else{
                    boolean isFollow = StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, ResourcePreloadUtil.getPreload().getUserId(), item.getMediaEntity().getUuid(), StateDatabaseFactory.StateType.FOLLOW);
                    if(isFollow){
                        tv_subscribe.setSelected(true);
                        tv_subscribe.setText("已订阅");
                        tv_subscribe.setTextColor(getContext().getColor(R.color.gray_88));
                    }else{
                        tv_subscribe.setSelected(false);
                        tv_subscribe.setText("+订阅");
                        tv_subscribe.setTextColor(getContext().getColor(R.color.red_d90020));
                    }
                }
                // Type 209 replaces the media name set above with the column title, which needs
                // getColumEntity() to be non-null.
                if (item.getItemType() == 209) {
                    helper.setText(R.id.tv_media_name,item.getColumEntity().getTitle());
                }
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (item.getItemType() == 209) {
                    // Only the 209 layout has the tag_iv play icon.
                    if (Constant.ArticleType.VIDEO == item.getType() || Constant.ArticleType.SHORT == item.getType()) {
                        helper.setVisible(R.id.tag_iv, true);
                        ImageLoadUtile.display(helper.findView(R.id.tag_iv), R.drawable.ic_video_play);
                    } else {
                        helper.setGone(R.id.tag_iv, true);
                    }
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                // The image area depends on the layout: 209 uses one 4:3 thumbnail, 210 repeats
                // the big-image and video logic of type 3, and 211 the three-image logic of type
                // 2. 212 has no image.
                switch (item.getItemType()) {
                    case 209:
                        ImageLoadUtile.display(helper.findView(R.id.iv_image), NewsModelUtil.getNewsModelUtil().getThumbnailBookUrl(item, Constant.ImageRatioType.I_4T3));
                        break;
                    case 210: {
                        String bigThumb = "";
                        if (item.getThumbnails() != null && !item.getThumbnails().isEmpty()) {
                            bigThumb = NewsModelUtil.getNewsModelUtil().getBigThumbnailImageUrl(item.getThumbnails().get(0).getImageUrl());
                        }
                        Constant.ArticleType type = item.getType();
                        if (Constant.ArticleType.VIDEO == type) {
                            helper.setGone(R.id.service_list_item_image, true);
                            helper.setGone(R.id.video_play_image, true);
                            helper.setVisible(R.id.videoplayer, true);
                            StandardGSYVideoPlayer videoplayer = helper.getView(R.id.videoplayer);
                            //设置视频控制器
                            VideoPlayerFactory.getInstance().initListVideoPlayer(getContext(), item.getMediaUrl(), videoplayer);
                            if (videoplayer instanceof StartButtonVideo) {
                                if (!TextUtils.isEmpty(bigThumb)) {
                                    ((StartButtonVideo) videoplayer).setThumbImage(bigThumb, R.drawable.base_image_default);
                                } else if (!TextUtils.isEmpty(item.getMediaCoverImage())) {
                                    ((StartButtonVideo) videoplayer).setThumbImage(item.getMediaCoverImage(), R.drawable.base_image_default);
                                }
                            }
                        } else if (Constant.ArticleType.MANUSCRIPT != type) {
                            helper.setVisible(R.id.play_tag_image, true);
                            helper.setGone(R.id.iv_play_tag, true);
                            helper.setVisible(R.id.tag_title, true);
                            helper.setText(R.id.tag_title, item.getType().getString());
                            helper.setGone(R.id.video_play_image, true);
                            helper.setVisible(R.id.videoplayer, false);
                            helper.setVisible(R.id.service_list_item_image, true);
                        } else {
                            helper.setGone(R.id.play_tag_image, true);
                            helper.setGone(R.id.video_play_image, true);
                            helper.setVisible(R.id.videoplayer, false);
                            helper.setVisible(R.id.service_list_item_image, true);
                        }
                        if (!TextUtils.isEmpty(bigThumb)) {
                            if (Constant.ArticleType.VIDEO == type) {
                                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), bigThumb);
                            } else {
                                helper.setVisible(R.id.service_list_item_title, true);
                                helper.setVisible(R.id.service_list_item_layout_image, true);
                                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), bigThumb);
                            }
                        } else {
                            ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image));
                        }
                        break;
                    }
                    case 211: {
                        ImageView imageView1 = helper.findView(R.id.news_image_left);
                        ImageView imageView2 = helper.findView(R.id.news_image_center);
                        ImageView imageView3 = helper.findView(R.id.news_image_right);
                        if (item.getThumbnails() != null && item.getThumbnails().size() >= 1) {
                            ImageLoadUtile.display(imageView1, NewsModelUtil.getNewsModelUtil().getThumbnailImageUrl(item.getThumbnails().get(0).getImageUrl()));
                        } else {
                            ImageLoadUtile.display(imageView1);
                        }
                        if (item.getThumbnails() != null && item.getThumbnails().size() >= 2) {
                            ImageLoadUtile.display(imageView2, NewsModelUtil.getNewsModelUtil().getThumbnailImageUrl(item.getThumbnails().get(1).getImageUrl()));
                        } else {
                            ImageLoadUtile.display(imageView2);
                        }
                        if (item.getThumbnails() != null && item.getThumbnails().size() >= 3) {
                            ImageLoadUtile.display(imageView3, NewsModelUtil.getNewsModelUtil().getThumbnailImageUrl(item.getThumbnails().get(2).getImageUrl()));
                        } else {
                            ImageLoadUtile.display(imageView3);
                        }
                        break;
                    }
                }
                break;
            }
            case 300: { //special_banner
                // Special banner: rotates every 5000 ms with a circle indicator. A click opens the
                // entry at the clicked position in the item's own list.
                BannerImageSpecialAdapter specialBannerImageAdapter2 = new BannerImageSpecialAdapter(item.getListEntity());
                Banner specialBanner2 = helper.findView(R.id.banner);
                //初始化
                specialBanner2.setLoopTime(5000);
                specialBanner2.setIndicator(new CircleIndicator(BaseApplication.getInstance()));
                specialBanner2.setIndicatorGravity(2);
                specialBanner2.setAdapter(specialBannerImageAdapter2);
                specialBannerImageAdapter2.setOnBannerListener(new OnBannerListener<NewsModel>() {
                    @Override
                    public void OnBannerClick(NewsModel data, int position) {
                        DetailUtils.getDetailActivity(item.getListEntity().get(position));
                    }
                });
                break;
            }
            case 301: //special_left
                // Like type 1 but always shows the special tag, and the play icon appears only for
                // VIDEO, not SHORT.
                helper.setVisible(R.id.special_tag, true);
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (Constant.ArticleType.VIDEO == item.getType()) {
                    helper.setVisible(R.id.tag_iv, true);
                    ImageLoadUtile.display(helper.findView(R.id.tag_iv), R.drawable.ic_video_play);
                } else {
                    helper.setGone(R.id.tag_iv, true);
                }
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    helper.setVisible(R.id.service_list_item_source, true);
                    TextView textView = helper.getView(R.id.service_list_item_source);
                    textView.setText(item.getSource());
                    if (item.isOriginal()) {
                        // The same 70dp/100dp source width cap as type 1, depending on whether the
                        // original badge shows.
                        textView.setMaxWidth(Utils.dp2px(getContext(), 70));
                    } else {
                        textView.setMaxWidth(Utils.dp2px(getContext(), 100));
                    }
                }
                helper.setGone(R.id.service_list_item_original, !item.isOriginal());
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                ImageLoadUtile.display(helper.findView(R.id.iv_image), NewsModelUtil.getNewsModelUtil().getThumbnailBookUrl(item, Constant.ImageRatioType.I_4T3));

                //如果是媒体的标签
                if (!TextUtils.isEmpty(item.getMediaUuid())) {
                    helper.setVisible(R.id.iv_media_logo, true);
                    ImageLoadUtile.display(helper.findView(R.id.iv_media_logo), item.getMediaAvatar());
                    if (!TextUtils.isEmpty(item.getMediaEntity().getName())) {
                        helper.setVisible(R.id.service_list_item_source, true);
                        helper.setText(R.id.service_list_item_source, item.getMediaEntity().getName());
                    }
                } else {
                    helper.setGone(R.id.iv_media_logo, true);
                }
                break;
            case 302: //special_horizontal
                // Same binding as types 9 and 10, using the special layout.
                helper.setText(R.id.service_list_item_title, item.getTitle());
                helper.setVisible(R.id.service_more_lv, false);
                helper.setVisible(R.id.special_tag, true);
                settingHorizontal(helper, item);
                break;
            case 1002:
                // The extra area of the second column layout shows only when a column entity
                // exists.
                if (item.getColumEntity() != null) {
                    helper.setVisible(R.id.item_other, true);
                } else {
                    helper.setGone(R.id.item_other, true);
                }
                // the column title is set for both column layouts
            case 1001:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                break;
            case 1003:
                // Hot comment row, bound only when comment data exists. Emoji comments show the
                // emoji image and hide the text, and plain ones do the reverse. A praise state of
                // 0 gives the un-praised icon and a grey count, and any other value the red one.
                if (item.getCommentData() != null) {
                    ImageView iv_img = helper.findView(R.id.iv_image);
                    ImageLoadUtile.headImageDisplay2(iv_img, item.getCommentData().getAvatar());
                    helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(item.getCommentData().getCreateTime()));
                    helper.setText(R.id.tv_username, item.getCommentData().getName());
                    if (item.getCommentData().getEmoj()) {
                        ImageView iv_user_emoji = helper.findView(R.id.iv_user_emoji);
                        ImageLoadUtile.displayEmoji(iv_user_emoji, EmojiUtils.getInstance().getEmojiUrl(item.getCommentData()));
                        helper.setGone(R.id.iv_user_emoji, false);
                        helper.setGone(R.id.tv_user_content, true);
                    } else {
                        helper.setText(R.id.tv_user_content, item.getCommentData().getContext());
                        helper.setGone(R.id.iv_user_emoji, true);
                        helper.setGone(R.id.tv_user_content, false);
                    }
                    // Concatenating with "" turns the praise count into text, so setText takes the
                    // string overload.
                    helper.setText(R.id.tv_number, item.getCommentData().getCountPraise() + "");

                    if (item.getCommentData().isReply()) {
                        helper.setVisible(R.id.tv_count, true);
                    } else {
                        helper.setVisible(R.id.tv_count, false);
                    }

                    if (item.getCommentData().isPraise() == 0) {
                        helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
                        helper.setTextColor(R.id.tv_number, ContextCompat.getColor(getContext(), R.color.black_66));
                    } else {
                        helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
                        helper.setTextColor(R.id.tv_number, ContextCompat.getColor(getContext(), R.color.red_text));
                    }

                    // Only the first reply is previewed. tv_sum then carries the size of the whole
                    // reply list: with three replies it shows the count 3.
                    if (item.getCommentData().getList() != null && item.getCommentData().getList().size() > 0) {
                        helper.setVisible(R.id.rl_child, true);
                        ImageView iv_img1 = helper.findView(R.id.iv_child_image);
                        ImageLoadUtile.headImageDisplay2(iv_img1, item.getCommentData().getList().get(0).getAvatar());
                        helper.setText(R.id.tv_child_user_comment_time, DateUtil.getTimeFormatText(item.getCommentData().getList().get(0).getCreateTime()));
                        helper.setText(R.id.tv_child_username, item.getCommentData().getList().get(0).getName());
                        if (item.getCommentData().getList().get(0).getEmoj()) {
                            ImageView iv_user_emoji = helper.findView(R.id.iv_child_user_emoji);
                            ImageLoadUtile.displayEmoji(iv_user_emoji, EmojiUtils.getInstance().getEmojiUrl(item.getCommentData().getList().get(0)));
                            helper.setGone(R.id.iv_child_user_emoji, false);
                            helper.setGone(R.id.tv_child_user_content, true);
                        } else {
                            helper.setText(R.id.tv_child_user_content, item.getCommentData().getList().get(0).getContext());
                            helper.setGone(R.id.iv_child_user_emoji, true);
                            helper.setGone(R.id.tv_child_user_content, false);
                        }
                        helper.setText(R.id.tv_child_number, item.getCommentData().getList().get(0).getCountPraise() + "");
                        if (item.getCommentData().getList().get(0).isPraise() == 0) {
                            helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_un);
                            helper.setTextColor(R.id.tv_child_number, ContextCompat.getColor(getContext(), R.color.black_66));
                        } else {
                            helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_ready);
                            helper.setTextColor(R.id.tv_child_number, ContextCompat.getColor(getContext(), R.color.red_text));
                        }

                        if (item.getCommentData().getList().size() > 0) {
                            helper.setVisible(R.id.tv_sum, true);
                            helper.setText(R.id.tv_sum, "查看全部" + item.getCommentData().getList().size() + "条回复 >");
                        } else {
                            helper.setGone(R.id.tv_sum, true);
                        }
                    } else {
                        helper.setGone(R.id.rl_child, true);
                    }
                }
                break;
            case 1004: {
                // Home banner: rotates every 5000 ms with a circle indicator. A click opens the
                // model the banner hands back.
                BannerImageAdapter adapter1 = new BannerImageAdapter(item.getListEntity());
                Banner banner1 = helper.findView(R.id.banner);
                //初始化
                banner1.setLoopTime(5000);
                banner1.setIndicator(new CircleIndicator(BaseApplication.getInstance()));
                banner1.setIndicatorGravity(2);
                banner1.setAdapter(adapter1);
                adapter1.setOnBannerListener(new OnBannerListener<NewsModel>() {
                    @Override
                    public void OnBannerClick(NewsModel data, int position) {
                        DetailUtils.getDetailActivity(data);
                    }
                });
                break;
            }
            case 1005:
                // The first entry becomes a fixed clickable headline, and the rest roll in a
                // vertical banner. The copy keeps remove(0) from changing the item's own list.
                // With four entries, one becomes the headline and three roll. With one entry, the
                // banner gets an empty list.
                if (item.getListEntity() != null && !item.getListEntity().isEmpty()) {
                    TextView title = helper.findView(R.id.top_title);
                    title.setText(item.getListEntity().get(0).getTitle());
                    title.setOnClickListener(v -> {
                        DetailUtils.getDetailActivity(item.getListEntity().get(0));
                    });
                    List<NewsModel> dataList = new ArrayList<>();
                    dataList.addAll(item.getListEntity());
                    dataList.remove(0);
                    NewsTopAdapter nAdapter = new NewsTopAdapter(dataList);

                    Banner banner1 = helper.findView(R.id.banner);
                    banner1.setAdapter(nAdapter).setOrientation(Banner.VERTICAL)
                            .setPageTransformer(new AlphaPageTransformer());
                    banner1.setOnBannerListener(new OnBannerListener<NewsModel>() {
                        @Override
                        public void OnBannerClick(NewsModel data, int position) {
                            DetailUtils.getDetailActivity(data);
                        }
                    });
                }
                break;
            case 1006: {
                // Roll-preview row: the header count is the child list's size. When the list is
                // missing or empty, only the bottom line is hidden and the banner is left as it
                // was.
                List<NewsModel> topList = item.getListEntity();
                if (topList == null || topList.isEmpty()) {
                    helper.setGone(R.id.line_bottom, true);
                } else {
                    helper.setText(R.id.txt_live_header_count, String.valueOf(topList.size()));
                    Banner topBanner = helper.getView(R.id.banner);
                    RollPreviewAdapter preViewAdapter = new RollPreviewAdapter(topList);
                    topBanner.setAdapter(preViewAdapter)
                            .setOrientation(Banner.VERTICAL)
                            .setPageTransformer(new AlphaPageTransformer());
                    topBanner.setOnBannerListener(new OnBannerListener<NewsModel>() {
                        @Override
                        public void OnBannerClick(NewsModel data, int position) {
                            DetailUtils.getDetailActivity(data);
                        }
                    });
                    helper.setGone(R.id.line_bottom, false);
                }
                break;
            }
            case 1007: {
                RecyclerView rlv = helper.findView(R.id.rlv);
                rlv.setLayoutManager(new LinearLayoutManager(getContext()));
                // Top-news list: a vertical nested list using the type-1008 item layout. A click
                // opens the child at the same index in the item's list.
                TopNewsAdapter adapter2 = new TopNewsAdapter(R.layout.news_item_top_item, item.getListEntity());
                adapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        NewsModel newsModel = item.getListEntity().get(position);
                        DetailUtils.getDetailActivity(newsModel);
                    }
                });
                rlv.setAdapter(adapter2);
                break;
            }
            case 1008:
                helper.setText(R.id.top_title, item.getTitle());
                break;
        }
    }

    /**
     * Fills the media header. A missing name becomes empty text, and a missing entity, avatar or
     * avatar URL gives the default image. Clearing both views in every case stops a recycled row
     * from showing another media's name or avatar.
     */
    private void setMediaInfo(MediaInfoEntity mediaInfoEntity,ShapeableImageView imageView,TextView textView){
        if(mediaInfoEntity != null){
            if(!TextUtils.isEmpty(mediaInfoEntity.getName())){
                textView.setText(mediaInfoEntity.getName());
            }else{
                textView.setText("");
            }
            if(mediaInfoEntity.getAvatar() != null &&!TextUtils.isEmpty(mediaInfoEntity.getAvatar().getUrl())){
                ImageLoadUtile.display(imageView,mediaInfoEntity.getAvatar().getUrl());
            }else{
                ImageLoadUtile.displayDefault(imageView);
            }
        }else{
            textView.setText("");
            ImageLoadUtile.displayDefault(imageView);
        }
    }

    /**
     * Titles of items that DatabaseFactory's query finds are drawn in the history colour. All
     * others use the main font colour.
     */
    private void setTextColor(BaseViewHolder helper, int viewId, NewsModel item) {
        if (DatabaseFactory.getITEM().query(item)) {
            helper.setTextColor(viewId, ContextCompat.getColor(getContext(), R.color.list_item_title_history));
        } else {
            helper.setTextColor(viewId, ContextCompat.getColor(getContext(), R.color.font_main));
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from its
     * minimum size first. The dot, with 8dp padding, appears only when both the item flag and
     * showCircle are true. Otherwise the drawable and padding are cleared for recycled views. The
     * text is parsed with Html.fromHtml, so markup in titles is rendered.
     */
    private void setTitle(TextView textView, String text, boolean showImage) {
        Drawable drawable = getContext().getDrawable(R.drawable.circle_image_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (showImage && showCircle) {
            textView.setCompoundDrawablePadding(Utils.dp2px(getContext(), 8));
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawablePadding(Utils.dp2px(getContext(), 0));
            textView.setCompoundDrawables(null, null, null, null);
        }
        textView.setText(Html.fromHtml(text));
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Flips edit mode and releases every GSY player so no inline video keeps playing. It does not
     * notify the adapter, so checkboxes change only when rows are bound again.
     */
    public void setEdit() {
        isEdit = !isEdit;
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Shared by types 9, 10, 31 and 302: a horizontal list of the item's children, built again on
     * each bind. The spacing is 16 for type 31 and 8 otherwise, and is added only when the
     * recycled RecyclerView has no decoration yet. So a view first decorated for one type keeps
     * that spacing.
     */
    private void settingHorizontal(BaseViewHolder helper, NewsModel item) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false);
        HorizontalBigImageAdapter horizontalBigImageAdapter = new HorizontalBigImageAdapter(item.getListEntity());
        com.lorronex.view.RecyclerView recyclerView = helper.findView(R.id.news_horizontal);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(horizontalBigImageAdapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            if (item.getItemType() == 31) {
                recyclerView.addItemDecoration(new HorizontalItemDecoration(16, BaseApplication.getInstance()));
            } else {
                recyclerView.addItemDecoration(new HorizontalItemDecoration(8, BaseApplication.getInstance()));
            }
        }
        horizontalBigImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click position indexes the same child list the adapter was built on. Only
                // children with an item type below 1000 open anything, and every article type
                // reaches the same detail call.
                NewsModel newsModel = item.getListEntity().get(position);
                if (newsModel != null && newsModel.getItemType() < 1000) {
                    switch (newsModel.getType()) {
                        case MANUSCRIPT:
                        case VIDEO:
                        case SHORT:
                        case SPECIAL:
                        default:
                            DetailUtils.getDetailActivity(newsModel);
                            break;
                    }
                }
            }
        });
    }

}
