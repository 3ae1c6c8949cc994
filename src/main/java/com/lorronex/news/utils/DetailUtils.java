/*
 * Opens screens through ARouter, using two routes: a shared container at
 * "/container/activity/act", chosen by a "key" activity type with an optional "model" extra, and a
 * news detail page at "/news/detail/act", which takes the item under "param". Several static
 * helpers build a fresh NewsModel from a title and a URL and pass it to the private sendNewsModel,
 * which opens the container as a WEB_VIEW. Those URLs come from the environment base URL, from
 * stored config keys, from constants or from the caller. The class is also registered as a route
 * that implements NewsConsoleI, and its instance methods delegate to the same static helpers. No
 * state is kept between calls.
 */
package com.lorronex.news.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.ad.model.AdModel;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.console.NewsConsoleI;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.ServiceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 控制台
 * 通用接口
 */
@Route(path = "/newsModel/news")
public class DetailUtils implements NewsConsoleI {

    /**
     * 跳转到新闻详情页面
     *
     * @param newsModel => 新闻内容 实体
     */
    public static void getDetailActivity(NewsModel newsModel) {
        // The item type picks the destination. GPS items open the container with CITY_SWITCH and
        // pass the column entity, not the item itself. WEB_URL items go to the web view through
        // showLiveUr. Any other type opens the detail page with the whole model. A null model
        // matches no branch, so nothing opens.
        if(newsModel!=null && Constant.ArticleType.GPS == newsModel.getType()) {
                ARouter.getInstance()
                        .build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.CITY_SWITCH)
                        .withSerializable("model", newsModel.getColumEntity())
                        .navigation();
        }else if(newsModel!=null && Constant.ArticleType.WEB_URL == newsModel.getType()){
            showLiveUr(newsModel);
        }else if(newsModel!=null){
            ARouter.getInstance().build("/news/detail/act")
                    .withSerializable("param", newsModel)
                    .navigation();
        }

    }

    /**
     * 打开安全生产月专题页
     * @param newsModel
     */
    public static void getSafeMonthDetailActivity(NewsModel newsModel) {
        // Uses the same detail route as getDetailActivity and adds a boolean extra
        // "safeMonthSpecial" set to true. The type is not checked, so any model passed here goes
        // to the detail page.
        ARouter.getInstance().build("/news/detail/act")
                .withSerializable("param", newsModel)
                .withSerializable("safeMonthSpecial", true)//安全生产月专题页标识
                .navigation();
    }
    /**
     * Passes the caller's string under the extra key "energytimeJurney" next to the model, on the
     * same detail route.
     */
    public static void getEnergytimeJurney(NewsModel newsModel,String energytimeJurney) {
        ARouter.getInstance().build("/news/detail/act")
                .withSerializable("param", newsModel)
                .withSerializable("energytimeJurney", energytimeJurney)
                .navigation();
    }

    /**
     * The item must be non-null. The result is true only when the nested model exists and its
     * activity id equals the fixed literal. A missing model, or a null or empty id, gives false.
     */
    public static boolean isSafeMonthActivity(NewsModel item){
        return item.getSafeMonthModel() != null
                && !TextUtils.isEmpty(item.getSafeMonthModel().getActivityId())
                && "2025safeProductionMonth".equals(item.getSafeMonthModel().getActivityId());
    }


    /**
     * 获取视频数据
     *
     * @param datas
     * @return
     */
    public static List<NewsModel> getVideoNewsModel(Iterator<NewsModel> datas) {
        // The list is created only on the first SHORT match. With no match it returns null, not an
        // empty list, so callers must check for null. The iterator is read to its end.
        List<NewsModel> modelList = null;
        while (datas.hasNext()) {
            NewsModel model = datas.next();
            if (Constant.ArticleType.SHORT == model.getType()) {
                if (null == modelList) {
                    modelList = new ArrayList<>();
                }
                // Each match becomes a new model, and only the fields set below are copied; for
                // example, thumbnails and the ad model are not carried over. The type is set to
                // SHORT and the cover style to 6. For an input of SHORT a, another type b, then
                // SHORT c, the result holds copies of a and c in that order.
                NewsModel newsModel = new NewsModel(1);
                newsModel.setVideoEntity(model.getVideoEntity());
                newsModel.setId(model.getId());
                newsModel.setTitle(model.getTitle());
                newsModel.setType(Constant.ArticleType.SHORT);
                newsModel.setMediaUrl(model.getMediaUrl());
                newsModel.setMediaCoverImage(model.getMediaCoverImage());
                newsModel.setFirstFrameUrl(model.getFirstFrameUrl());
                newsModel.setUrl(model.getUrl());
                newsModel.setNoShare(model.isNoShare());
                newsModel.setNoComment(model.isNoComment());
                newsModel.setCoverStyle(6);
                newsModel.setSource(model.getSource());
                newsModel.setTime(model.getTime());
                newsModel.setPublishTime(model.getPublishTime());
                modelList.add(newsModel);
            }
        }
        return modelList;
    }

    /**
     * 跳转到媒体页面
     *
     * @param columnModel => 媒体 实体
     */
    public static void getMediaDetailActivity(NewsColumnModel columnModel) {
        // Changes the caller's object: when the code is null or empty, the id is written into it
        // before navigating. The container therefore gets the id as the code.
        if (TextUtils.isEmpty(columnModel.getCode())) {
            columnModel.setCode(columnModel.getId());
        }
        ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.MEDIA_DETAIL_MORE)
                .withSerializable("model", columnModel)
                .navigation();
    }

    /**
     * 跳转到新闻详情页面
     *
     * @param newsModel => 新闻内容 实体
     * @param requestCode
     */
    public static void getDetailActivity(Activity pageContext, NewsModel newsModel, int requestCode) {
        // This overload starts the target for a result through navigation(activity, requestCode).
        // Unlike the one-argument overload it has no WEB_URL branch, and it does not check for
        // null: every item that is not GPS goes to the detail page.
        if(newsModel!=null && Constant.ArticleType.GPS == newsModel.getType()) {
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.CITY_SWITCH)
                    .withSerializable("model",newsModel.getColumEntity())
                    .navigation(pageContext, requestCode);
        }else{
            ARouter.getInstance().build("/news/detail/act")
                    .withSerializable("param", newsModel)
                    .navigation(pageContext, requestCode);
        }
    }


    /**
     * 跳转到图集详情页面
     *
     * @param newsModel
     * @param pageSource
     * @param clickPosition
     */
    public static void getGalleryDetailActivity(NewsModel newsModel, String pageSource, int clickPosition) {
        // Sends the source tag under "from" and the clicked index under "position" along with the
        // model; picPreview calls this with "detail".
        ARouter.getInstance().build("/news/detail/act")
                .withSerializable("param", newsModel)
                .withString("from", pageSource)
                .withInt("position", clickPosition)
                .navigation();
    }

    /**
     * 跳转到专题列表详情页面
     *
     * @param newsModel
     */
    public static void showReportActivity(NewsModel newsModel) {
        ARouter.getInstance().build("/report/detail/act").navigation();
    }

    /**
     * 显示爆料网页
     */
    public static void showBaoliao() {
        // The URL is the current environment's base URL with the H5 path appended, so the page
        // follows whichever environment OperatingEnvironmentUtil reports.
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle(BaseApplication.getInstance().getString(R.string.baoliao));
        webModel.setUrl(OperatingEnvironmentUtil.getInstance().getBaseUrl().concat("cos-h5/#/UserReporting"));
        sendNewsModel(webModel);
    }

    /**
     * 进入登录页面
     */
    public static void showLoginActivity() {
        ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.LOGIN)
                .navigation();

    }

    /**
     * Sends the caller's model to the web view container unchanged.
     */
    public static void showServer(NewsModel newsModel) {
        sendNewsModel(newsModel);
    }

    /**
     * 显示电子报
     */
    public static void showePaper() {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle("电子报");
        // Uses the fixed Constant.E_PAPER address; the overload below takes the address from the
        // caller instead.
        webModel.setUrl(Constant.E_PAPER);
        sendNewsModel(webModel);
    }

    /**
     * 显示电子报
     */
    public static void showePaper(String url) {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle("电子报");
        webModel.setUrl(url);
        sendNewsModel(webModel);
    }

    /**
     * 显示入驻页面
     */
    public static void showMediaRegister() {
        NewsModel webModel = new NewsModel(1);
                webModel.setTitle("入驻");
        webModel.setUrl(OperatingEnvironmentUtil.getInstance().getBaseUrl()+"cos-h5/index.html#/Mps");
        sendNewsModel(webModel);
    }

    /**
     * 服务协议
     */
    public static void showServer() {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle(BaseApplication.getInstance().getString(R.string.setting_service_hint_title));
        // The agreement URL is read from the stored config key "config_service_agreement" when the
        // method is called. The privacy and cancellation helpers below work the same way with
        // their own keys.
        webModel.setUrl(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("config_service_agreement"));
        sendNewsModel(webModel);
    }

    /**
     * 隐私条款
     */
    public static void showPrivacy() {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle(BaseApplication.getInstance().getString(R.string.setting_privacy_title));
        webModel.setUrl(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("config_privacy_agreement"));
        sendNewsModel(webModel);
    }

    /**
     * 注销协议
     */
    public static void showCancellation() {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle(BaseApplication.getInstance().getString(R.string.setting_cancellation_title));
        webModel.setUrl(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("config_show_cancellation"));
        sendNewsModel(webModel);
    }

    /**
     * 服务授权书: what the course face check collects and how it is used
     */
    public static void showAuthorization() {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle("服务授权书");
        // Like the registration page, an H5 page under the base URL.
        webModel.setUrl(OperatingEnvironmentUtil.getInstance().getBaseUrl()+"cos-h5/index.html#/Authorization");
        sendNewsModel(webModel);
    }


    /**
     * 打开指定广告
     *
     * @param url => url为空则不处理
     */
    public static void showAD(String url) {
        // Does nothing for a null or empty URL. Otherwise it attaches a new, empty AdModel and an
        // empty title before opening the web view.
        if (!TextUtils.isEmpty(url)) {
            NewsModel model = new NewsModel(1);
            model.setAdModel(new AdModel());
            model.setTitle("");
            model.setUrl(url);
            sendNewsModel(model);
        }
    }

    /**
     * Uses the service's name as the page title and its URL as it is.
     */
    public static void showServer(ServiceData data) {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle(data.getName());
        webModel.setUrl(data.getUrl());
        sendNewsModel(webModel);
    }

    /**
     * 显示事务办理
     *
     * @param title
     * @param webUrl
     */
    public static void showAffairsWeb(String title, String webUrl) {
        NewsModel newsModel = new NewsModel(1);
        // Unlike the plain web helpers, this one sets type AFFAIRS_LINK and tempParams "affairs"
        // on the model before sending it.
        newsModel.setType(Constant.ArticleType.AFFAIRS_LINK);
        newsModel.setTempParams("affairs");
        newsModel.setTitle(title);
        newsModel.setUrl(webUrl);
        sendNewsModel(newsModel);
    }

    /**
     * 显示评论子层
     *
     * @param model
     * @param layerId
     */
    public static void showCommentChild(NewsModel model, int layerId) {
        ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.COMMENT_CHILD)
                .withSerializable("model", model)
                .navigation();
    }

    /**
     * 显示评论总层
     *
     * @param model
     */
    public static void showCommentAll(NewsModel model) {
        // Matches showCommentChild except for the container key: both pass the caller's model
        // under "model".
        ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.COMMENT_ALL)
                .withSerializable("model", model)
                .navigation();
    }

    /**
     * 跳转到WebView
     *
     * @param newsModel
     */
    private static void sendNewsModel(NewsModel newsModel) {
        // Every web-page helper in this class ends here. Renaming the "key" or "model" extras, or
        // the WEB_VIEW type, changes what all of them send to the container.
        ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.WEB_VIEW)
                .withSerializable("model", newsModel)
                .navigation();
    }

    public static void showActivity(Constant.ActivityType activityType) {
        // Delegates with a null model, so no "model" extra is added.
        showActivity(activityType, null);
    }

    public static void showActivity(Constant.ActivityType activityType, Serializable model) {
        Postcard post = ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", activityType);

        // The "model" extra is added only when a model is given, so the container sees the extra
        // as absent rather than holding null.
        if (null != model) {
            post.withSerializable("model", model);
        }
        post.navigation();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * 登录
     */
    @Override
    public void login() {
        // Opens the container with the LOGIN key, the same as the static showLoginActivity.
        showLoginActivity();
    }

    /**
     * 查看大图
     * @param images
     * @param clickPos
     */
    @Override
    public void picPreview(List<String> images, int clickPos) {
        // Builds a temporary PICTURE model with an empty id and wraps each image URL in order as a
        // thumbnail. A null list still navigates, with an empty thumbnail list. clickPos is passed
        // through unchanged as the index into that list.
        NewsModel model =new NewsModel(2);
        model.setId("");
        model.setType(Constant.ArticleType.PICTURE);
        List<NewsImageModel> thumbnails = new ArrayList<>();
        model.setThumbnails(thumbnails);
        if(images!=null){
            for(String imageUrl:images){
                NewsImageModel imageModel =new NewsImageModel();
                imageModel.setImageUrl(imageUrl);
                thumbnails.add(imageModel);
            }
        }
        getGalleryDetailActivity(model, "detail", clickPos);
    }

    /**
     * 展示WebView
     *
     * @param title         标题
     * @param url           链接值
     * @param tempParams    标识
     */
    @Override
    public void showWebView(String title, String url, String tempParams,String imageUrl) {
        NewsModel webModel = new NewsModel(1);
        webModel.setTitle(title);
        webModel.setUrl(url);
        webModel.setTempParams(tempParams);
        // Sets the type to ACTIVITY and always adds exactly one thumbnail built from imageUrl,
        // even when imageUrl is null.
        webModel.setType(Constant.ArticleType.ACTIVITY);
        List<NewsImageModel> imageList = new ArrayList<>();
        NewsImageModel newsImageModel = new NewsImageModel();
        newsImageModel.setImageUrl(imageUrl);
        imageList.add(newsImageModel);
        webModel.setThumbnails(imageList);
        sendNewsModel(webModel);
    }

    /**
     * 添加积分
     *
     * @param type 积分类型{
     *             COMMUNITY_POST,        //社区发帖
     *             COMMUNITY_CIRCLE       //社区圈子
     *             }
     */
    @Override
    public void addIntegral(IntegralType type) {
        // Maps each console integral type to the id of a points constant and reports it through
        // EventFactory. A value not handled by the two cases sends nothing.
        switch (type){
            case COMMUNITY_POST:
                EventFactory.getEventFactory().sendAccessPoints(Constant.IntegralType.INTEGRAL_PUBLISH_POST.getId());
                break;
            case COMMUNITY_CIRCLE:
                EventFactory.getEventFactory().sendAccessPoints(Constant.IntegralType.INTEGRAL_PUBLISH_CIRCLE.getId());
                break;
        }
    }


    /**
     * 显示直播起点
     * @param newsModel
     */
    public static void showLiveUr(NewsModel newsModel) {
        // Sends the model to the web view container unchanged; getDetailActivity routes WEB_URL
        // items here.
        sendNewsModel(newsModel);
    }

}
