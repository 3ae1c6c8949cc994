/*
 * Builds and shows the share sheet for news items and other shareable content. The NewsModel entry
 * point records a share-points request and a share behavior event, converts the item into a
 * ShareInfoModel with getShareInfoModelByNewsModel, and picks which optional buttons appear. Every
 * overload ends in the five-argument method, which assembles the button list and hands it to
 * ShareDialogFactory along with a callback that handles the report and tip-off buttons itself. The
 * two view models are built on first use from the calling activity's Application, then shared by
 * all later calls through the single instance.
 */
package com.lorronex.news.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.lorronex.common.model.ShareInfoModel;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.IntegralViewModel;
import com.lorronex.share.ShareDialogFactory;
import com.lorronex.share.model.ShareItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹框
 */
public class ShareDialogUtils {

    /**
     * Created eagerly; because the constructor is private, getITEM is the only way to reach the
     * instance.
     */
    private static final ShareDialogUtils ITEM = new ShareDialogUtils();
    private IntegralViewModel integralViewModel;
    private ShareInfoModel mShareInfoModel;
    private StaticViewModel staticViewModel;

    private ShareDialogUtils() {
    }

    public static ShareDialogUtils getITEM() {
        return ITEM;
    }

    public void showShareDialog(Activity activity, NewsModel mNewsModel) {
        // Built once from the first caller's Application and reused for every later call, whatever
        // activity makes it.
        if (integralViewModel == null) {
            integralViewModel = new IntegralViewModel(activity.getApplication());
        }
        if(staticViewModel == null){
            staticViewModel = new StaticViewModel(activity.getApplication());
        }

        // A missing item or type shows a toast and returns before any points or behavior are
        // recorded.
        if (mNewsModel == null || mNewsModel.getType() == null) {
            ToastUtils.showShort("当前类型资源不可分享");
            return;
        }

        // Points and the behavior event are sent before the sheet opens, so they are recorded even
        // if the user closes the sheet without sharing.
        integralViewModel.addIntegral(Constant.IntegralType.INTEGRAL_SHARE, mNewsModel.getId());
        staticViewModel.behavior(mNewsModel.getId(),mNewsModel.getTitle(),mNewsModel.isOriginal(), com.lorronex.common.utils.Constant.Behavior.SHARE);
        // Only MANUSCRIPT gets the poster and report buttons; every other type, including the ones
        // listed explicitly, gets the plain sheet.
        switch (mNewsModel.getType()) {
            case MANUSCRIPT:
                showShareDialog(activity, getShareInfoModelByNewsModel(mNewsModel), true, true, false);
                break;
            case ACTIVITY:
                showShareDialog(activity, getShareInfoModelByNewsModel(mNewsModel), false, false, false);
                break;
            case MEDIA_NUMBER:
                showShareDialog(activity, getShareInfoModelByNewsModel(mNewsModel), false, false, false);
                break;
            case AFFAIRS_LINK: //业务链接
                showShareDialog(activity, getShareInfoModelByNewsModel(mNewsModel), false, false, false);
                break;
            default:
                showShareDialog(activity, getShareInfoModelByNewsModel(mNewsModel), false, false, false);

        }
    }

    /**
     * Passes isMessage on as the poster flag and turns report off.
     */
    public void showShareDialog(Activity activity, ShareInfoModel shareInfoModel, boolean isMessage) {
        showShareDialog(activity, shareInfoModel, isMessage, false);
    }

    public void showShareDialog(Activity activity, ShareInfoModel shareInfoModel, boolean isHaibao, boolean isReport) {
        showShareDialog(activity, shareInfoModel, isHaibao, isReport, false);
    }

    public void showShareDialog(Activity activity, ShareInfoModel shareInfoModel, boolean isHaibao, boolean isReport, boolean showLianjie) {
        // The button order is fixed: six standard targets, then poster and report when requested,
        // then the tip-off button last. For example, isHaibao true and isReport false gives eight
        // buttons.
        List<ShareItemModel> items = new ArrayList<>();
        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.WEIXIN, "微信", R.drawable.icon_weixin));
        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.QENGYOUQUAN, "朋友圈", R.drawable.icon_pyq));
        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.QQ, "QQ", R.drawable.icon_qq));
        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.WEIBO, "微博", R.drawable.icon_weibo));
        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.WEB, "浏览器", R.drawable.icon_web));
        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.LINK, "复制链接", R.drawable.icon_copy));
        if (isHaibao) {
            items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.HAIBAO, "海报分享", R.drawable.icon_haibao));
        }
        if (isReport) {
            items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.REPORT, "举报", R.drawable.icon_report));
        }

        items.add(new ShareItemModel(com.lorronex.share.Constant.ShareType.BROKE_THE_NEWS, "我要爆料", R.drawable.icon_broke_the_news));
        ShareDialogFactory.getITEM().showShareDialog(activity, shareInfoModel, "分享", items, (shareType, shareInfoModel1, dialog, shareAdapter) -> {

            // Only REPORT and BROKE_THE_NEWS are acted on and dismissed here; other share types do
            // nothing in this callback.
            switch (shareType) {
                case REPORT:
                    // Opens the report screen with a new NewsModel built from 1, not with the item
                    // being shared.
                    DetailUtils.showReportActivity(new NewsModel(1));
                    dialog.dismiss();
                    break;
                case BROKE_THE_NEWS:
                    // No cached user info is treated as logged out, so the login screen opens
                    // instead of the tip-off page.
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                        DetailUtils.showLoginActivity();
                    } else {
                        DetailUtils.showBaoliao();
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Chooses the base link by type. ACTIVITY uses getUrl. DYNAMIC uses getShareUrl even when that
     * is empty. AFFAIRS_LINK wraps the encoded url in the noStoryLink page under the environment's
     * base url. Every other type uses a non-empty share url, falling back to url.
     */
    private ShareInfoModel getShareInfoModelByNewsModel(NewsModel newsModel) {
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        String url;
        if (newsModel.getType() == Constant.ArticleType.ACTIVITY) {
            url = newsModel.getUrl();
        } else if (newsModel.getType() == Constant.ArticleType.DYNAMIC) {
            url = newsModel.getShareUrl();
        } else if (newsModel.getType() == Constant.ArticleType.AFFAIRS_LINK) {
            // Uri.encode escapes reserved characters so the target travels as a single query
            // value; for example, "p?x=1" becomes "p%3Fx%3D1".
            url = OperatingEnvironmentUtil.getInstance().getBaseUrl() + "content/noStoryLink.html?callbackUrl=" + Uri.encode(newsModel.getUrl());
        } else {
            if (!TextUtils.isEmpty(newsModel.getShareUrl())) {
                url = newsModel.getShareUrl();
            } else {

                url = newsModel.getUrl();
            }
        }

        String shareUrl;
        if (newsModel.getType() == Constant.ArticleType.MANUSCRIPT ||   //稿件
                newsModel.getType() == Constant.ArticleType.VIDEO ||     //视频稿件
                newsModel.getType() == Constant.ArticleType.AUDIO ||     //音频稿件
                newsModel.getType() == Constant.ArticleType.GALLERY ||   //图集稿件
                newsModel.getType() == Constant.ArticleType.SHORT ||      //小视频
                newsModel.getType() == Constant.ArticleType.LIVE          // 直播稿件
        ) {
            // Applies only to the six article-like types; a share url "news/12.html" becomes
            // "news/12.html?share=android", while ACTIVITY, DYNAMIC, AFFAIRS_LINK and other types
            // keep their link unchanged.
            shareUrl = url + "?share=android";
        } else {
            shareUrl = url;
        }

        shareInfoModel.setId(newsModel.getId());
        shareInfoModel.setTitle(newsModel.getTitle());
        shareInfoModel.setShareUrl(shareUrl);
        // The thumbnail list is set only when there is at least one image; each image contributes
        // its URL in order, and with none the thumbnail field is left untouched.
        if (newsModel.getThumbnails() != null && newsModel.getThumbnails().size() > 0) {
            List<String> images = new ArrayList<>();
            for (NewsImageModel newsImageModel : newsModel.getThumbnails()) {
                images.add(newsImageModel.getImageUrl());
            }

            shareInfoModel.setThumbnail(images);
        }

        // The description becomes the share text as-is, with no fallback when it is missing.
        shareInfoModel.setContent(newsModel.getDescription());
        return shareInfoModel;
    }
}
