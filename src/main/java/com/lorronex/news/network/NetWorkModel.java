/*
 * Wraps the NetworkServiceI Retrofit interface so that screens can ask for news, comments, likes,
 * follows, sign-ins, courses and uploads through plain Java calls. Each public method gets a
 * service proxy from the RetrofitClient singleton and fills in any query map, form map or header
 * map the endpoint needs. It then returns that call's Observable for the caller to subscribe to.
 * Shared inputs are read again on every call: the static CHANNELID, the channel ids from
 * OperatingEnvironmentUtil (getEmojiChannelId is wrapped by getUISChannelID into a one-entry map),
 * and the user id or UUID from ResourcePreloadUtil. Private helpers turn a map of strings and
 * files, or a single File, into the multipart pieces used by the avatar and face uploads.
 */
package com.lorronex.news.network;

import com.lorronex.common.base.BaseModel;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RetrofitClient;
import com.lorronex.news.model.LoginCidModel;
import com.lorronex.news.model.PostClickColumnEntity;
import com.lorronex.news.model.SafeMonthSyncUser;
import com.lorronex.news.model.SafeMonthUserJoin;
import com.lorronex.news.model.SeenListEntity;
import com.lorronex.news.model.UvEntity;
import com.lorronex.news.network.entity.CourseDetailEntity;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Instances hold no state of their own. Every call builds a new service through
 * RetrofitClient.getInstance().create, so the base URL and client come from that singleton at the
 * moment of the call.
 */
public class NetWorkModel extends BaseModel {
    /**
     * Static and not final, so any assignment affects every instance. Only getCommentCnt and
     * getCommentReplyList send it, while other comment calls take the environment channel id from
     * getUISChannelID.
     */
    private static String CHANNELID = "default";

    /**
     * Builds a URL string and sends no request. concat adds no separator, so the base URL must
     * already end with a slash for the relative captcha path to join correctly.
     */
    public String getVerificationCode() {
        return OperatingEnvironmentUtil.getInstance().getBaseUrl().concat("ucs/api/v1/captchas");
    }

    public Observable getNewColumnList() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).newColumnList();
    }

    public Observable getChildrenColumnList(String columnId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getChildrenColumnList(columnId);
    }

    public Observable getPromptPushData() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getPromptPushData();
    }

    public Observable getNewsListByParams(String columnId, int currentPage) {
        NetworkServiceI networkServiceI = RetrofitClient.getInstance().create(NetworkServiceI.class);
        // Page 0 means the first page and uses the overload that sends no page value. Any other
        // number goes as its decimal string, for example 3 becomes "3".
        if (currentPage == 0) {
            return networkServiceI.getNewsListByParams(columnId);
        } else {
            return networkServiceI.getNewsListByParams(columnId, String.valueOf(currentPage));
        }
    }

    public Observable postSeenListData(String channelId, SeenListEntity entity) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postSeenListData(channelId, entity);
    }

    public Observable getNewsDetailById(String newsId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsDetailById(newsId);
    }

    /**
     * The flags are checked in order, so isPreview wins. When both are true the preview endpoint
     * is used and isEnc is ignored.
     */
    public Observable getNewsDetailById(String newsId, boolean isPreview, boolean isEnc) {
        NetworkServiceI networkServiceI = RetrofitClient.getInstance().create(NetworkServiceI.class);
        if (isPreview) {
            return networkServiceI.getNewsDetailPreViewById(newsId);
        } else if (isEnc) {
            // The encrypted variant passes the customized URL from OperatingEnvironmentUtil as its
            // first argument, so its target follows that setting and not the fixed service path.
            return networkServiceI.getEncDetailById(OperatingEnvironmentUtil.getCustomizedUrl(), newsId);
        } else {
            return networkServiceI.getNewsDetailById(newsId);
        }
    }


    public Observable getNewsRecommendById(String newsId, String channelId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsRecommendById(newsId, channelId);
    }

    public Observable getNewsZanById(String newsId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsZanById(newsId);
    }

    public Observable getNewsDisscussById(String newsId, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsDisscussById(newsId, map);
    }

    public Observable getHotDisscussById(String newsId, String channelId) {
        // Sends the channelId argument and also the header map from getUISChannelID, which carries
        // the environment channel id under the same key name.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotDisscussById(newsId, channelId, getUISChannelID());
    }

    public Observable getSpecialChildrenBySpecialId(String specialId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSpecialChildrenBySpecialId(specialId);
    }

    public Observable getTabService(String tenantId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getService(tenantId);
    }

    public Observable getLikeCnt(String articleId) {
        // Like many calls below, this one attaches the one-entry channel header map built fresh by
        // getUISChannelID.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getLikeCnt(articleId, getUISChannelID());
    }

    public Observable checkLike(String articleId) {
        // The user id is read from the preload cache when the call is made, so the cache must
        // already hold the signed-in user. Otherwise whatever it returns is sent.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkLike(articleId, ResourcePreloadUtil.getPreload().getUserId(), getUISChannelID());
    }

    public Observable likeArticle(String articleId, Map<String, String> map) {
        // Combines three inputs: the cached user id, the caller's map and the channel header map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).likeArticle(articleId, ResourcePreloadUtil.getPreload().getUserId(), map, getUISChannelID());
    }

    public Observable removeLikeArticle(String articleId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).removeLikeArticle(articleId, ResourcePreloadUtil.getPreload().getUserId(), getUISChannelID());
    }

    public Observable getToken(String account, String password, String captcha) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance()
                .create(NetworkServiceI.class);
        // Form keys are fixed as username, password and captcha. HashMap accepts null values, so a
        // missing argument is stored as null rather than rejected here.
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        map.put("captcha", captcha);
        return netWorkService.getToken(map);
    }

    public Observable getUser(String token) {
        NetworkServiceI networkService = RetrofitClient.getInstance()
                .create(NetworkServiceI.class);
        // Prefixes the bearer scheme to the raw token, so a token "abc" is sent as "Bearer abc".
        // Callers must not add the prefix themselves.
        return networkService.getUser("Bearer " + token);
    }


    public Observable checkCollect(String articleId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkCollect(articleId, getUISChannelID());
    }

    public Observable collectArticle(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).collectArticle(map, getUISChannelID());
    }

    public Observable getCollectArticleList(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCollectArticleList(map);
    }

    public Observable deleteCollectArticle(String articleId) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance()
                .create(NetworkServiceI.class);
        // The map is typed Object but holds one id string under the plural key articleIds, so each
        // call deletes one id.
        Map<String, Object> map = new HashMap<>();
        map.put("articleIds", articleId);
        return netWorkService.deleteCollectArticle(map);
    }

    public Observable getCommentCnt(String articleId) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        Map<String, String> param = new HashMap<>();
        // The count view sends the fixed CHANNELID, not the environment channel id, together with
        // view=count.
        param.put("channelId", CHANNELID);
        param.put("view", "count");
        return netWorkService.getCommentCnt(articleId, param);
    }

    public Observable getCommentList(String articleId, String view, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCommentList(articleId, view, map);
    }

    /**
     * The uuid argument goes into the query as userId, while the service's separate UUID argument
     * is always read from the preload cache. The two may differ.
     */
    public Observable getCommentReplyList(String articleId, String view, int currtentPage, String uuid) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        Map<String, String> param = new HashMap<>();
        param.put("userId", uuid);
        param.put("channelId", CHANNELID);
        // Page 0 leaves out the page key entirely, just as getNewsListByParams does for its first
        // page.
        if (currtentPage != 0) {
            param.put("page", String.valueOf(currtentPage));
        }
        return netWorkService.getCommentReplyList(articleId, view, ResourcePreloadUtil.getPreload().getUUID(), param);
    }

    public Observable registerUser(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).registerUser(map);
    }

    public Observable sendVerificationCode(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendVerificationCode(map);
    }

    public Observable sendBanPphoneVerificationCode(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendBandPhoneVerificationCode(map);
    }

    public Observable sendVerificationCodeForModifyPwd(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendVerificationCodeForModifyPwd(map);
    }

    public Observable sendLoginVerificationCode(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendLoginVerificationCode(map);
    }

    public Observable loginByPhoneCode(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).loginByPhoneCode(map);
    }

    public Observable reportList() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).reportList(getUISChannelID());
    }

    public Observable deleteAccount() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).deleteAccount();
    }

    public Observable uploadUserHead(Map<String, Object> map) {
        // The same map is read twice. Strings and nulls become form fields, and File values become
        // file parts. Values of any other type are dropped by both helpers.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadUserHead(generateRequestBody(map), generateRequestFile(map));
    }

    /**
     * Produces only text fields. A null value becomes an empty multipart/form-data body, so the
     * key is still sent. Files are skipped here because generateRequestFile handles them.
     */
    private static Map<String, RequestBody> generateRequestBody(Map<String, Object> map) {
        Map<String, RequestBody> params = new HashMap<>();
        for (String key : map.keySet()) {
            Object obj = map.get(key);
            if (null == obj) {
                params.put(key, RequestBody.Companion.create("", MediaType.Companion.parse("multipart/form-data")));
            } else if (obj instanceof String) {
                params.put(key, RequestBody.Companion.create((String) map.get(key), MediaType.Companion.parse("multipart/form-data")));
            }
        }
        return params;
    }

    /**
     * Keeps only File values whose name ends in jpeg, png or jpg (case-insensitive), and uses the
     * map key as the form field name.
     */
    private static List<MultipartBody.Part> generateRequestFile(Map<String, Object> map) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (String key : map.keySet()) {
            Object obj = map.get(key);
            if (obj instanceof File) {
                File file = ((File) obj);
                // The extension is the last dot-separated piece. "me.PNG" gives ["me","PNG"] and
                // maps to image/png. "avatar" gives ["avatar"] and matches nothing.
                String[] split = file.getName().split("\\.");
                RequestBody params = null;
                // Needed because split drops trailing empty strings. A name of "." splits into an
                // empty array, and reading split[length - 1] would throw.
                if (split.length > 0) {
                    if ("jpeg".equalsIgnoreCase(split[split.length - 1])) {
                        params = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpeg"));
                    } else if ("png".equalsIgnoreCase(split[split.length - 1])) {
                        params = RequestBody.Companion.create(file, MediaType.Companion.parse("image/png"));
                    } else if ("jpg".equalsIgnoreCase(split[split.length - 1])) {
                        params = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpg"));
                    }
                }
                // A file with any other extension, such as "a.gif", leaves params null and is left
                // out of the upload without an error.
                if (null != params) {
                    list.add(MultipartBody.Part.createFormData(key, file.getName(), params));
                }
            }
        }
        return list;
    }

    public Observable uploadUserHead2(File file) {
        // Goes through the single-File overload, so the part is named "file" whatever the file
        // type is.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadUserHead2(generateRequestFile(file));
    }

    private static MultipartBody.Part generateRequestFile(File file) {
        MultipartBody.Part multipartBody = null;
        // Only a null file fails this test, so a null argument gives a null part. The type is
        // always the generic multipart/form-data and is never taken from the extension.
        if (file instanceof File) {
            RequestBody params = RequestBody.Companion.create(file, MediaType.Companion.parse("multipart/form-data"));
            multipartBody = MultipartBody.Part.createFormData("file", file.getName(), params);
        }
        return multipartBody;
    }

    public Observable saveUserInfo(Map<String, String> params) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).saveUserInfo(params);
    }

    public Observable checkVersionInfo() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkVersionInfo();
    }

    public Observable modifyPassword(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).modifyPassword(map);
    }

    public Observable getHotActivity(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotActivity(map);
    }

    public Observable getUserClass() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getUserClass();
    }

    public Observable postDiscussById(String articleId, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postDiscussById(articleId, map);
    }


    public Observable getHotNews(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotNews(map);
    }

    public Observable getQueryNews(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getQueryNews(map);
    }

    public Observable getSubscriptionColumn(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscriptionColumn(map);
    }

    //广告
    public Observable getAdPage(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAdPage(map);
    }

    public Observable getAdList(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAdList(map);
    }

    public Observable addEvent(String id, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).addEvent(id, map);
    }

    //发表评论
    public Observable sendComment(String id, Map<String, String> header, Map<String, String> params) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendComment(id, header, params);
    }

    public Observable sendArticleReplyComment(String id, String dataId, Map<String, String> header, Map<String, String> map) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        // Puts channelId into the caller's own map, replacing any value already stored under that
        // key, before that map is sent.
        setUISChannelId(map);
        return netWorkService.sendArticleReplyComment(id, dataId, header, map);
    }

    public Observable submitCommentLikes(String id, String commentId, Map<String, String> map) {
        // Both comment-like calls pass the caller's map plus the channel header map. Only the
        // endpoint differs between them.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).submitCommentLikes(id, commentId, map, getUISChannelID());
    }

    public Observable removeCommentLikes(String id, String commentId, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).removeCommentLikes(id, commentId, map, getUISChannelID());
    }

    public Observable createTipOff(String sourceId, String title, String reason, String userId, String userName) {
        NetworkServiceI networkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        // Type "0" and platform "1" are fixed. The environment channel id goes both in the body as
        // channel and in the header map.
        Map<String, String> param = new HashMap<>();
        param.put("type", "0");
        param.put("itemId", sourceId);
        param.put("itemTitle", title);
        param.put("channel", OperatingEnvironmentUtil.getInstance().getEmojiChannelId());
        param.put("content", reason);
        param.put("userId", userId);
        param.put("nickname", userName);
        param.put("platform", "1");
        return networkService.createTipOff(param, getUISChannelID());
    }

    public Observable loginBind(Map<String, String> map, String openId, String phone) {
        // The service takes openId first, so the argument order here differs from this method's
        // own parameter order.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).loginBind(openId, map, phone);
    }

    //绑定手机号
    public Observable bandByPhoneCode(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).bandByPhoneCode(map);
    }

    //获取评论标签
    public Observable getEmotionPageInit() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getEmotionPageInit(getUISChannelID());
    }

    //获取标签列表
    public Observable getEmotionPageById(String id) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getEmotionPageById(id, getUISChannelID());
    }

    //意见反馈
    public Observable feedback(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).feedback(map);
    }

    private Map<String, String> getUISChannelID() {
        // Capacity 1 because exactly one entry is added. A new map on each call means no request
        // ever shares a header map with another.
        Map<String, String> headers = new HashMap<>(1);
        setUISChannelId(headers);
        return headers;
    }

    private void setUISChannelId(Map<String, String> headers) {
        // put overwrites, so a map that already holds channelId gets the current environment
        // value.
        headers.put("channelId", OperatingEnvironmentUtil.getInstance().getEmojiChannelId());
    }

    public Observable getSignData(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSignData(map);
    }

    public Observable checkSign() {
        Map<String, String> map = new HashMap<>();
        // checkDate is the current epoch time in milliseconds as a decimal string, taken from the
        // device clock.
        map.put("checkDate", String.valueOf(System.currentTimeMillis()));
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkSign(map);
    }

    public Observable addSign() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).addSign();
    }


    public Observable getInviteCode() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getInviteCode();
    }

    public Observable bingInviteCode(String code) {
        NetworkServiceI networkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        Map<String, String> param = new HashMap<>();
        param.put("invitationCode", code);
        return networkService.bingInviteCode(param);
    }

    public Observable checkInvite() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkInvite();
    }

    public Observable getMediaCategory() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMediaCategory();
    }

    public Observable getMediaListByCategory(String category, int page, int size) {
        // Shares the search endpoint with searchMedia. Here the keyword slot is the literal
        // "undefined" and the category is real, with the same fixed 2 passed in both methods.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).searchMedia(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(),
                "undefined", 2, "undefined", category, page, size);
    }

    public Observable searchMedia(String keyword, int page, int size) {
        // This is the reverse of getMediaListByCategory: the keyword is real and the category slot
        // is the literal "undefined".
        return RetrofitClient.getInstance().create(NetworkServiceI.class).searchMedia(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(),
                keyword, 2, "undefined", "undefined", page, size);
    }

    public Observable followMedia(String publisherId) {
        Map<String, String> map = new HashMap<>();
        map.put("publisherId", publisherId);
        // The channel id goes into the body map and also as the service's first argument.
        map.put("channelId", OperatingEnvironmentUtil.getInstance().getEmojiChannelId());
        return RetrofitClient.getInstance().create(NetworkServiceI.class).followMedia(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(), map);
    }

    public Observable cancelFollowMedia(String publisherId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).cancelFollowMedia(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(), publisherId);
    }

    public Observable getMyFollowMedia(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMyFollowMedia(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(), map);
    }

    public Observable getUserFollowsAll() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getUserFollowsAll();
    }

    public Observable getMediaFollowsAll() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMediaFollowsAll(OperatingEnvironmentUtil.getInstance().getEmojiChannelId());
    }

    public Observable getCircleFollowsAll() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCircleFollowsAll();
    }

    public Observable getUserFansCnt(String userId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFansCnt(userId);
    }

    public Observable getUserZanCnt(String userId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getZanCnt(userId);
    }

    //我的评论
    public Observable getMineComment(int page, int size) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        // Unlike the page-0 special cases elsewhere, page and size are always sent, including a
        // page of 0.
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("size", String.valueOf(size));
        return netWorkService.getMineComment(param);
    }

    //获取我的关注列表
    public Observable getMyFollow(Map<String, String> map) {

        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMyFollows(map);
    }

    //获取我的粉丝列表
    public Observable getMyFans(Map<String, String> map) {

        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMyFans(map);
    }

    public Observable followUser(String userId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).followUser(userId);
    }

    public Observable cancelFollowUser(String userId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).cancelFollowUser(userId);
    }

    /**
     * 获取用户积分
     */
    public Observable getMineIntegral() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMineIntegral();
    }

    public Observable addIntegral(Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).addIntegral(map);
    }

    public Observable getAllMediaNews(int page, int size) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        // Page 0 calls the overload without a page argument. Any other page is passed as an int.
        if (page == 0) {
            return netWorkService.getMediaRecommend(OperatingEnvironmentUtil.getInstance().getEmojiChannelId());
        } else {
            return netWorkService.getMediaRecommend(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(), page);
        }

    }

    public Observable getNewsByMedia(String publisherId, int size) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsByMedia(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(), publisherId, size);
    }

    public Observable getAllMediaInfo() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAllMediaInfo();
    }

    public Observable getMediaDetail(String publisherId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMediaDetail(OperatingEnvironmentUtil.getInstance().getEmojiChannelId(), publisherId);
    }

    public Observable getIntegralList() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getIntegralList();
    }

    public Observable getWeekSign() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getWeekSign();
    }

    public Observable getChatListById(String id, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getChatListById(id, map);
    }

    public Observable getTradeList() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getTradeList();
    }

    public Observable getActList(int page, int size) {
        // The activity calls use the activity channel id, not the emoji channel id used by the
        // media calls.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActList(OperatingEnvironmentUtil.getInstance().getActChannelId(), page, size);
    }

    public Observable getActStatusList(int page, int size) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActByStatus(OperatingEnvironmentUtil.getInstance().getActChannelId(), page, size);
    }

    public Observable checkAppVersion() {
        // Uses the site channel id, which getHotSearch also uses.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkAppVersion(OperatingEnvironmentUtil.getInstance().getSiteChannelId());
    }

    public Observable getPublishByMedia(String id) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getPublishByMedia(id);
    }

    public Observable getHotSearch() {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        Map<String, String> param = new HashMap<>();
        // Here the site channel id is read through the static accessor and sent in the query map.
        // The two fixed strings are passed as separate service arguments.
        param.put("channelId", OperatingEnvironmentUtil.getSiteChannelId());
        return netWorkService.getHotSearch("YOUR_APP_ID", "YOUR_APP_SECRET", param);
    }

    public Observable postSafeMonthUv(UvEntity entity, String type) {
        // The type string is passed next to the entity, so one method covers every kind the caller
        // names.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postSafeMonthUv(entity, type);
    }

    public Observable postSafeMonthUserJoin(SafeMonthUserJoin join, String type) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postSafeMonthUserJoin(join, type);
    }

    public Observable postSafeMonthUserSign(String signId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postSafeMonthUserSign(signId);
    }

    public Observable postSyncUser(SafeMonthSyncUser user) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postSyncUser(user);
    }

    public Observable getHotRankList() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotRankList();
    }

    public Observable postLoginCid(LoginCidModel cid) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postLoginCid(cid);
    }

    public Observable bindCid(String cid) {
        NetworkServiceI netWorkService = RetrofitClient.getInstance().create(NetworkServiceI.class);
        // The cid is sent under the key imei, with the platform fixed to Android.
        Map<String, String> param = new HashMap<>();
        param.put("imei", cid);
        param.put("platform", "Android");
        return netWorkService.bindCid(param);
    }

    public Observable postColumnClick(PostClickColumnEntity entity) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postColumnClick(entity);
    }

    public Observable getUserInternalPermission(String userId, String timestamp) {
        // The timestamp comes from the caller as a string and is passed on without change.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getUserInternalPermission(userId, timestamp);
    }

    public Observable safeMonthSuspension(String signId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).safeMonthSuspension(signId);
    }

    public Observable getAppChannel(String siteId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAppChannel(siteId);
    }

    public Observable getCourseInfo(String courseId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCourseInfo(courseId);
    }

    public Observable getCourseTraineeCount(String courseId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCourseTraineeCount(courseId);
    }

    public Observable getCourseChapters(String courseId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCourseChapters(courseId);
    }

    public Observable getClassModuleCourseware(String classModuleId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getClassModuleCourseware(classModuleId);
    }

    public Observable getCustomerInfo() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCustomerInfo();
    }

    public Observable getCourseProgress(String courseId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCourseProgress(courseId);
    }

    public Observable getTraineeSchedule(String courseId, String chapterId, String lessonId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getTraineeSchedule(courseId, chapterId, lessonId);
    }

    public Observable updateTraineeSchedule(List<CourseDetailEntity.PlayProgress> list) {
        // The progress list is passed to the service as given, with no filtering or empty check.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).updateTraineeSchedule(list);
    }

    /**
     * The photo goes as the part "file", like the avatar upload.
     */
    public Observable uploadFace(String path) {
        // new File(path) is never null, so a part is always built. The path is not checked here,
        // so a bad path fails only when the request body is written.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadFace(generateRequestFile(new File(path)));
    }

    public Observable verifyFace(String path) {
        // Builds the same single part named "file" as uploadFace. Only the endpoint differs.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).verifyFace(generateRequestFile(new File(path)));
    }

}
