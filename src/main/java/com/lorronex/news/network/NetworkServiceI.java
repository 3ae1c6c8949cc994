/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. The endpoints cover articles
 * and columns, ads, sign-in and points, login and registration, publishers and follows, favorites,
 * likes and comments, activities, courses and face photos. Retrofit generates the implementation:
 * each method turns its path, query, header, field, part and body arguments into one request. Each
 * method returns an RxJava Observable that parses the response, mostly into a BaseResponse wrapper
 * around the typed payload. Paths that begin with a slash resolve from the host root, while the
 * others are appended to the base URL's own path. A request goes out only when its Observable is
 * subscribed, and the methods share no state.
 */
package com.lorronex.news.network;

import com.lorronex.ad.model.AdModel;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.news.entity.AffairsEntity;
import com.lorronex.news.model.LoginCidModel;
import com.lorronex.news.model.PostClickColumnEntity;
import com.lorronex.news.model.SafeMonthSyncUser;
import com.lorronex.news.model.SafeMonthUserJoin;
import com.lorronex.news.model.SeenListEntity;
import com.lorronex.news.model.UvEntity;
import com.lorronex.news.model.UvResult;
import com.lorronex.news.network.entity.ActivityDataEntity;
import com.lorronex.news.network.entity.AdsData;
import com.lorronex.news.network.entity.AppChannelEntity;
import com.lorronex.news.network.entity.AppVersionData;
import com.lorronex.news.network.entity.AppVersionEntity;
import com.lorronex.news.network.entity.ArticleReplayCommEntity;
import com.lorronex.news.network.entity.ChatData;
import com.lorronex.news.network.entity.CollectEntity;
import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.CommentEntity;
import com.lorronex.news.network.entity.CommentPageEntity;
import com.lorronex.news.network.entity.CourseDetailEntity;
import com.lorronex.news.network.entity.EmotionPackageEntity;
import com.lorronex.news.network.entity.EmotionPackageInitEntity;
import com.lorronex.news.network.entity.FollowEntity;
import com.lorronex.news.network.entity.HotSearchEntity;
import com.lorronex.news.network.entity.IntegralEntity;
import com.lorronex.news.network.entity.IntegralListEntity;
import com.lorronex.news.network.entity.IntegralUpdate;
import com.lorronex.news.network.entity.InviteCodeData;
import com.lorronex.news.network.entity.LoginData;
import com.lorronex.news.network.entity.MediaCategoryEntity;
import com.lorronex.news.network.entity.MediaEntity;
import com.lorronex.news.network.entity.MediaFollow;
import com.lorronex.news.network.entity.MediaInfoEntity;
import com.lorronex.news.network.entity.NewDiscussData;
import com.lorronex.news.network.entity.NewsActEntity;
import com.lorronex.news.network.entity.NewsLikeEntity;
import com.lorronex.news.network.entity.NewsMainData;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.network.entity.NewsZanCountEntity;
import com.lorronex.news.network.entity.PageActEntity;
import com.lorronex.news.network.entity.PageEntity;
import com.lorronex.news.network.entity.PageFollowMedia;
import com.lorronex.news.network.entity.PageMediaEntity;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.news.network.entity.ReportData;
import com.lorronex.news.network.entity.SearchPage;
import com.lorronex.news.network.entity.SignData;
import com.lorronex.news.network.entity.SignEntity;
import com.lorronex.news.network.entity.SignItemEntity;
import com.lorronex.news.network.entity.SpecialEntity;
import com.lorronex.news.network.entity.SubscriptionColumnData;
import com.lorronex.news.network.entity.TipOffEntity;
import com.lorronex.news.network.entity.TokenEntity;
import com.lorronex.news.network.entity.TradeEntity;
import com.lorronex.news.network.entity.UserClassEntity;
import com.lorronex.news.network.entity.UserCnt;
import com.lorronex.news.network.entity.UserEntity;
import com.lorronex.news.network.entity.UserListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetworkServiceI {

    /**
     * access news
     */
    @GET("/content/preview/{story_id}.json")
    Observable<BaseResponse<NewsStoryEntity>> getNewsDetailPreViewById(@Path("story_id") String storyId);

    /**
     * Same story lookup as the preview call above, differing only in the missing preview segment;
     * both paths begin with a slash, so they resolve from the host root.
     */
    @GET("/content/{story_id}.json")
    Observable<BaseResponse<NewsStoryEntity>> getNewsDetailById(@Path("story_id") String storyId);


    /**
     * The url argument travels as the urlname request header, not in the path; only story_id is
     * substituted into the path template.
     */
    @GET("/subs/app/v1/enc/content/{story_id}.json")
    Observable<BaseResponse<NewsStoryEntity>> getEncDetailById(@Header("urlname") String url,@Path("story_id") String storyId);

    /**
     * Both ids fill path segments, e.g. channel 7 and article 42 give
     * /channels/7/stories/42/recommends.json.
     */
    @GET("/channels/{channelId}/stories/{articleId}/recommends.json")
    Observable<BaseResponse<List<NewsStoryEntity>>> getNewsRecommendById(@Path("channelId") String channelId, @Path("articleId") String articleId);

    /**
     * Without a leading slash this path is appended to the base URL's path instead of replacing
     * it.
     */
    @GET("columns/{column_uuid}/children.json")
    Observable<BaseResponse<List<ColumnData>>> getChildrenColumnList(@Path("column_uuid") String uuid);

    /**
     * access live
     */
    @GET("v3/api/live_info/{id}")
    Observable<BaseResponse<ChatData>> getChatListById(@Path("id") String id, @QueryMap Map<String, String> maps);

    /**
     * access exhibition
     */
    @GET("specials/{special_id}/special.json")
    Observable<BaseResponse<SpecialEntity>> getSpecialChildrenBySpecialId(@Path("special_id") String specialId);

    /**
     * access column
     */
    @GET("columns.json")
    Observable<BaseResponse<List<ColumnData>>> newColumnList();

    /**
     * Each entry of maps becomes one query parameter; an empty map adds none, leaving the bare
     * path.
     */
    @GET("v3/api/ad_page")
    Observable<BaseResponse<List<AdsData>>> getAdPage(@QueryMap Map<String, String> maps);

    /**
     * Same query-map pattern as the ad page call, but the payload is parsed into AdModel items.
     */
    @GET("v3/api/ads")
    Observable<BaseResponse<List<AdModel>>> getAdList(@QueryMap Map<String, String> maps);

    /**
     * The fixed Cache-Control request header tells an HTTP cache, if the client has one, to accept
     * a stored response at most one second old.
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/check_update")
    Observable<BaseResponse<AppVersionData>> checkVersionInfo();

    /**
     * The column and paging choices come entirely from maps; the path itself is fixed.
     */
    @GET("v3/api/getColumnArticle")
    Observable<BaseResponse<NewsMainData>> getHotNews(@QueryMap Map<String, String> maps);

    /**
     * Loads a column's first page, with no page segment in the path; use the overload below for
     * later pages.
     */
    @GET("columns/{column_id}/stories.json")
    Observable<BaseResponse<NewsMainData>> getNewsListByParams(@Path("column_id") String columnId);

    /**
     * Page is passed as text into the path, e.g. column 5 and page "2" give
     * columns/5/pages/2/stories.json.
     */
    @GET("columns/{column_id}/pages/{page}/stories.json")
    Observable<BaseResponse<NewsMainData>> getNewsListByParams(@Path("column_id") String columnId, @Path("page") String page);

    /**
     * Unlike the other calls, the body is parsed straight into SearchPage with no BaseResponse
     * wrapper around it.
     */
    @GET("search/")
    Observable<SearchPage> getQueryNews(@QueryMap Map<String, String> params);

    @GET("v3/api/jhh/columns/search")
    Observable<BaseResponse<SubscriptionColumnData>> getSubscriptionColumn(@QueryMap Map<String, String> params);

    @GET("v3/api/have_signin")
    Observable<BaseResponse<SignData>> getSignData(@QueryMap Map<String, String> params);


    /**
     * news article evaluation
     */
    @GET("v3/api/article/{id}/discuss")
    Observable<BaseResponse<NewDiscussData>> getNewsDisscussById(@Path("id") String id, @QueryMap Map<String, String> maps);

    /**
     * A POST with only query parameters: Retrofit sends an empty request body, so everything the
     * server needs must be in maps.
     */
    @POST("v3/api/article/{id}/comments_new")
    Observable<BaseResponse<NewDiscussData.DiscussEntity>> postDiscussById(@Path("id") String id, @QueryMap Map<String, String> maps);

    /**
     * like
     */
    @GET("v3/api/article_extnum/{id}")
    Observable<BaseResponse<NewsZanCountEntity>> getNewsZanById(@Path("id") String id);

    /**
     * The payload is parsed as a list of the nested ActivityDataEntity.ActivityEntity type.
     */
    @GET("v3/api/hotActivity")
    Observable<BaseResponse<List<ActivityDataEntity.ActivityEntity>>> getHotActivity(@QueryMap Map<String, String> maps);

    /**
     * The PostClickColumnEntity is serialized into the request body by the configured converter.
     */
    @POST("/doas-rest/rest/api/v1/statistics/column-behavior")
    Observable<BaseResponse> postColumnClick(@Body PostClickColumnEntity body);

    /**
     * ads
     */
    @POST("v3/api/ads_click/{id}")
    Observable<BaseResponse> addEvent(@Path("id") String id, @QueryMap Map<String, String> maps);

    /**
     * push config json
     */
    @GET("/push-config.json ")
    Observable<BaseResponse<PromptPushEntity>> getPromptPushData();


    /**
     * special zone
     * */
    @GET("nams-res/apps/{channelId}/services/services.json")
    Observable<BaseResponse<List<AffairsEntity>>> getService(@Path("channelId")String channelId);

    /**
     * Hotlist Search
     * */
    @GET("/cass/api/search/customHotWord")
    Observable<BaseResponse<List<HotSearchEntity>>> getHotSearch( @Header("app-key") String appKey,@Header("app-secret") String appSecret,@QueryMap Map<String, String> maps);

    @POST("ucs/api/v1/signin/checkSignin")
    Observable<BaseResponse<Integer>> checkSign(@QueryMap Map<String, String> maps);

    @GET("/ucs/api/v1/signin/weekSignin")
    Observable<BaseResponse<List<SignItemEntity>>> getWeekSign();

    @GET("/ucs/api/v1/point/findMyPointsTaskWithPoint")
    Observable<BaseResponse<IntegralListEntity>> getIntegralList();

    @GET("/ucs/api/v1/point/private_point")
    Observable<BaseResponse<IntegralEntity>> getMineIntegral();

    /**
     * Takes no arguments, so it posts an empty body; the result is parsed into SignEntity.
     */
    @POST("/ucs/api/v1/signin/add")
    Observable<BaseResponse<SignEntity> > addSign();

    @GET("/ucs/api/v1/trade/list")
    Observable<BaseResponse<List<TradeEntity>>> getTradeList();

    /**
     * Same endpoint as loginByPhoneCode below; the two paths differ only in the leading slash,
     * which changes the URL only when the base URL has a path of its own.
     */
    @POST("/ucs/api/v1/oauth/token")
    Observable<BaseResponse<TokenEntity>> getToken(@QueryMap Map<String, String> maps);

    @POST("ucs/api/v1/oauth/token")
    Observable<BaseResponse<TokenEntity>> loginByPhoneCode(@QueryMap Map<String, String> maps);

    /**
     * The parameters go in the query string and the payload is a bare String.
     */
    @POST("ucs/api/v1/user-token/login-mobile")
    Observable<BaseResponse<String>> sendLoginVerificationCode(@QueryMap Map<String, String> maps);

    /**
     * Registration parameters travel as query parameters on the POST, and the response is parsed
     * into LoginData.
     */
    @POST("/ucs/api/v1/register/mobile")
    Observable<BaseResponse<LoginData>> registerUser(@QueryMap Map<String, String> maps);

    @POST("ucs/api/v1/user-token/register-mobile")
    Observable<BaseResponse<String>> sendVerificationCode(@QueryMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("ucs/api/v1/user-token/forget-mobile")
    Observable<BaseResponse<String>> sendVerificationCodeForModifyPwd(@FieldMap Map<String, String> maps);

    /**
     * Adds a fixed needtoken header with value 0 to this request only.
     */
    @Headers("needtoken:0")
    @POST("ucs/api/v1/user-token/bind-mobile")
    Observable<BaseResponse<String>> sendBandPhoneVerificationCode(@QueryMap Map<String, String> maps);

    @POST("/ucs/api/v1/private/bindMobile")
    Observable<BaseResponse<LoginData>> bandByPhoneCode(@QueryMap Map<String, String> maps);

    /**
     * Here the map is serialized as the request body, not sent as query parameters.
     */
    @POST("/ucs/api/v1/passwords/reset")
    Observable<BaseResponse<String>> modifyPassword(@Body Map<String, String> maps);

    @GET("/mps-web/pub/v1/channels/default/publishers/all/publishers.json")
    Observable<BaseResponse<List<MediaInfoEntity>>> getAllMediaInfo();

    @GET("/mps-web/pub/v1/channels/default/publishers/{publisherId}/story-count.json")
    Observable<BaseResponse<Integer>> getPublishByMedia(@Path("publisherId") String publisherId);

    /**
     * Seven path values fill the template. Ints are turned into text and each value is
     * percent-encoded, so a keyword with a slash or space stays inside its own segment. For
     * example, page 1 and size 20 end the path in /1/20.json.
     */
    @GET("/mps-web/pub/v1/channels/{channelId}/publishers/{keyword}/{subjectType}/{institutionId}/{categoryId}/{page}/{size}.json")
    Observable<BaseResponse<PageMediaEntity>> searchMedia(@Path("channelId") String channelId,@Path("keyword") String keyword,@Path("subjectType")int subjectType,@Path("institutionId") String institutionId,@Path("categoryId") String categoryId,@Path("page") int page,@Path("size") int size);

    /**
     * The page number is spliced into the file name, e.g. page 3 gives contents_3.json.
     */
    @GET("/mps-web/pub/v1/channels/{channelId}/publishers/{publisherId}/contents_{page}.json")
    Observable<BaseResponse<List<NewsStoryEntity>>> getNewsByMedia(@Path("channelId") String channelId,@Path("publisherId") String publisherId,@Path("page") int page);

    /**
     * Uses the same path as followMedia below: GET lists the follows a page at a time, with paging
     * taken from maps.
     */
    @GET("/mps-web/api/v1/private/channels/{channelId}/follow-publishers")
    Observable<BaseResponse<PageFollowMedia>> getMyFollowMedia(@Path("channelId") String channelId, @QueryMap Map<String, String> maps);

    /**
     * POST to the same path adds a follow, with the map serialized as the body.
     */
    @POST("/mps-web/api/v1/private/channels/{channelId}/follow-publishers")
    Observable<BaseResponse<MediaFollow>> followMedia(@Path("channelId") String channelId,@Body Map<String, String> maps);

    /**
     * Returns every followed entry at once as plain strings, with no paging.
     */
    @GET("/mps-web/api/v1/private/channels/{channelId}/follow-publishers/all")
    Observable<BaseResponse<List<String>>> getMediaFollowsAll(@Path("channelId") String channelId);

    /**
     * Removes one follow; the publisher id is the last path segment.
     */
    @DELETE("/mps-web/api/v1/private/channels/{channelId}/follow-publishers/{publisherId}")
    Observable<BaseResponse<MediaFollow>> cancelFollowMedia(@Path("channelId") String channelId,@Path("publisherId") String publisherId);

    @GET("/mps-web/pub/v1/channels/{channelId}/publishers/codes/{code}.json")
    Observable<BaseResponse<MediaEntity>> getMediaDetail(@Path("channelId") String channelId,@Path("code") String code);

    @GET("/mps-web/pub/v1/channels/{channelId}/recommend-contents/stories.json")
    Observable<BaseResponse<NewsMainData>> getMediaRecommend(@Path("channelId") String channelId);

    /**
     * Paged form of the recommendation call above, e.g. page 2 gives
     * recommend-contents/pages/2/stories.json.
     */
    @GET("/mps-web/pub/v1/channels/{channelId}/recommend-contents/pages/{page}/stories.json")
    Observable<BaseResponse<NewsMainData>> getMediaRecommend(@Path("channelId") String channelId,@Path("page") int page);

    @GET("/mps-web/pub/v1/catagories/list.json")
    Observable<BaseResponse<List<MediaCategoryEntity>>> getMediaCategory();

    /**
     * Page and size both sit in the path, e.g. page 1 and size 10 give
     * pages/1/all-10-per-page.json.
     */
    @GET("/mps-web/pub/v1/channels/{channelId}/contents/pages/{page}/all-{size}-per-page.json")
    Observable<BaseResponse<List<NewsStoryEntity>>> getAllMediaNews(@Path("channelId") String channelId, @Path("page") int page, @Path("size") int size);

    /**
     * Account Number Request
     * */
    @PUT("/ucs/api/v1/private/profile")
    Observable<BaseResponse<String>> saveUserInfo(@Body Map<String, String> maps);

    /**
     * The caller supplies the Authorization header value for this profile read.
     */
    @GET("ucs/api/v1/private/profile")
    Observable<BaseResponse<UserEntity>> getUser(@Header("Authorization") String auth);

    /**
     * Results arrive paged, wrapped in PageEntity of CollectEntity.
     */
    @GET("uis/api/v1/private/favorite-articles")
    Observable<BaseResponse<PageEntity<CollectEntity>>> getCollectArticleList(@QueryMap Map<String, String> maps);

    /**
     * Values are Objects; each is converted to text before it is added as a query parameter.
     */
    @DELETE("uis/api/v1/private/favorite-articles")
    Observable<BaseResponse<Object>> deleteCollectArticle(@QueryMap Map<String, Object> maps);

    /**
     * Sends the map as the body and the separate maps argument as query parameters.
     */
    @POST("uis/api/v1/private/favorite-articles")
    Observable<BaseResponse<CollectEntity>> collectArticle(@Body Map<String, String> body, @QueryMap Map<String, String> maps);

    /**
     * The IMEI argument goes out as a header, and the reply is an Integer.
     */
    @GET("uis/api/v1/private/likes/checkarticle/{articleId}")
    Observable<BaseResponse<Integer>> checkLike(@Path("articleId") String articleId,@Header("IMEI") String iMEI, @QueryMap Map<String, String> maps);

    @GET("uis/api/v1/private/favorite-articles/check/{articleId}")
    Observable<BaseResponse<Integer>> checkCollect(@Path("articleId") String articleId, @QueryMap Map<String, String> maps);

    /**
     * Fans and follows use the same paged UserListEntity shape, with paging taken from maps.
     */
    @GET("/ucs/api/v1/follow/users")
    Observable<BaseResponse<PageEntity<UserListEntity>> >getMyFans(@QueryMap Map<String, String> maps);

    @GET("/ucs/api/v1/follow/follows")
    Observable<BaseResponse<PageEntity<UserListEntity>> >getMyFollows(@QueryMap Map<String, String> maps);

    /**
     * DELETE and POST on the same path remove and add a follow; userIds fills a single path
     * segment as passed.
     */
    @DELETE("/ucs/api/v1/follow/{userIds}")
    Observable<BaseResponse<Integer> >cancelFollowUser(@Path("userIds") String userIds);

    @POST("/ucs/api/v1/follow/{userIds}")
    Observable<BaseResponse<Integer> >followUser(@Path("userIds") String userIds);

    /**
     * Each map entry becomes a named part, and each MultipartBody.Part in the list is added
     * unchanged.
     */
    @Multipart
    @POST("/ucs/api/v1/private/avatars")
    Observable<BaseResponse<Object>> uploadUserHead(@PartMap() Map<String, RequestBody> maps, @Part() List<MultipartBody.Part> parts);

    @Multipart
    @POST("/ucs/api/v1/private/avatars")
    Observable<BaseResponse<Object>> uploadUserHead2(@Part() MultipartBody.Part picture);

    @GET("/ics-web/api/v1/private/user-follows/all")
    Observable<BaseResponse<List<FollowEntity>> >getUserFollowsAll();
    /**
     * Both ids fill path segments, and the payload is a single Boolean.
     */
    @GET("/channels/default/internal/columns/{columnId}/{ucsId}/hasPermission")
    Observable<BaseResponse<Boolean> >getUserInternalPermission(@Path("columnId") String columnId,@Path("ucsId") String ucsId);

    @GET("/ics-web/oapi/user-follows/{userId}/followed-and-fans-count.json")
    Observable<BaseResponse<UserCnt> >getFansCnt(@Path("userId") String userId);

    @GET("/ics-web/oapi/likes/users/{userId}/total-liked-count.json")
    Observable<BaseResponse<Integer> >getZanCnt(@Path("userId") String userId);

    @GET("uis/api/v1/articlelike/articles/{articleId}/likes-count")
    Observable<BaseResponse<Integer>> getLikeCnt(@Path("articleId") String articleId,@QueryMap Map<String, String> maps);

    /**
     * Despite the comments path, the payload is parsed as a single Integer.
     */
    @GET("uis/api/v1/articles/{articleId}/comments")
    Observable<BaseResponse<Integer>> getCommentCnt(@Path("articleId") String articleId,@QueryMap Map<String, String> maps);


    /**
     * The IMEI value goes out as a header, the body map as JSON or whatever the converter writes,
     * and maps as the query string.
     */
    @POST("uis/api/v1/private/likes/articles/{articleId}")
    Observable<BaseResponse<NewsLikeEntity>> likeArticle(@Path("articleId") String articleId,@Header("IMEI") String iMEI, @Body Map<String, String> body, @QueryMap Map<String, String> maps);

    @DELETE("uis/api/v1/private/likes/remove/article/{articleId}")
    Observable<BaseResponse<String>> removeLikeArticle(@Path("articleId") String articleId,@Header("IMEI") String iMEI, @QueryMap Map<String, String> maps);

    /**
     * HTTP header names are case-insensitive, so this lowercase imei is the same header that other
     * calls name IMEI.
     */
    @GET("uis/api/v1/articles/{articleId}/comments/allCommentAndReply")
    Observable<BaseResponse<CommentPageEntity>> getCommentList(@Path("articleId") String articleId,@Header("imei") String imei, @QueryMap Map<String, String> maps);

    @GET("uis/api/v1/articles/{articleId}/comments/{commentId}/replies")
    Observable<BaseResponse<CommentPageEntity>> getCommentReplyList(@Path("articleId") String articleId,@Path("commentId") String commentId,@Header("imei") String imei, @QueryMap Map<String, String> maps);

    @GET("uis/api/v1/articles/{articel_id}/comments/hotLike-reply-count")
    Observable<BaseResponse<List<CommentEntity>>> getHotDisscussById(@Path("articel_id") String articleId,@Header("IMEI") String iMEI, @QueryMap Map<String, String> maps);

    /**
     * The article id is a path segment, the comment content goes in the body map, and extra values
     * go in maps.
     */
    @POST("uis/api/v1/private/{articleId}/comments")
    Observable<BaseResponse<CommentEntity>> sendComment(@Path("articleId") String articleId, @Body Map<String, String> body, @QueryMap Map<String, String> maps);


    /**
     * A DELETE with no arguments; the reply is a String.
     */
    @DELETE("/ucs/api/v1/private/logOff")
    Observable<BaseResponse<String>> deleteAccount();

    @GET("ucs/api/v1/invitation-code/getUcsInvitationCodeByAccount")
    Observable<BaseResponse<InviteCodeData>> getInviteCode();

    @GET("/ucs/api/v1/invitation-code/checkReferrer")
    Observable<BaseResponse<String>> checkInvite();

    /**
     * Form-encoded like the password code request: params go in the body as fields.
     */
    @FormUrlEncoded
    @POST("ucs/api/v1/feedback/add")
    Observable<BaseResponse<Object>> feedback(@FieldMap Map<String, String> params);

    /**
     * The payload type is Void, so only the wrapper fields are read from the reply.
     */
    @POST("/ucs/api/v1/invitation-code/setReferrer")
    Observable<BaseResponse<Void> >bingInviteCode(@QueryMap Map<String, String> maps);

    @GET("/ucs/api/v1/title/getMyTitle")
    Observable<BaseResponse<UserClassEntity>> getUserClass();

    @GET("/ics-web/api/v1/private/circle-follows/count")
    Observable<BaseResponse<Integer> >getCircleFollowsAll();
    /**
     * Both the article and the replied comment are path segments, and the reply text goes in the
     * body map.
     */
    @POST("/uis/api/v1/private/{article_id}/comments/{comment_id}/replies")
    Observable<BaseResponse<ArticleReplayCommEntity>>  sendArticleReplyComment(@Path("article_id") String articleId, @Path("comment_id") String comment_id, @Body Map<String, String> body, @QueryMap Map<String, String> maps);

    @HTTP(hasBody = true,method = "DELETE",path = "/uis/api/v1/private/likes/remove/comment/{comment_id}")
    Observable<BaseResponse<NewsLikeEntity>> removeCommentLikes(@Path("comment_id") String comment_id, @Header("IMEI") String iMEI, @Body Map<String, String> body, @QueryMap Map<String, String> maps);

    /**
     * The like is added by POST; it is the counterpart of removeCommentLikes above.
     */
    @POST("/uis/api/v1/private/likes/{comment_id}/likes")
    Observable<BaseResponse<NewsLikeEntity>> submitCommentLikes(@Path("comment_id") String comment_id, @Header("imei") String iMEI, @Body Map<String, String> body, @QueryMap Map<String, String> maps);

    @GET("/uis/api/v1/private/comments")
    Observable<BaseResponse<CommentPageEntity>> getMineComment(@QueryMap Map<String, String> maps);

    /**
     * Form-encoded, so the map entries are sent as body fields.
     */
    @FormUrlEncoded
    @POST("/ucs/api/v1/point/updateMyPoints")
    Observable<BaseResponse<IntegralUpdate>> addIntegral(@FieldMap()Map<String, String> maps);

    /**
     * Page and size are appended as query parameters, e.g. page 1 and size 10 add ?page=1&size=10.
     */
    @GET("/cos/app/v1/ativities/apps/{channelId}/get-activity-list")
    Observable<BaseResponse<PageEntity<NewsActEntity>>> getActList(@Path("channelId") String channelId, @Query("page") int page, @Query("size") int size);

    /**
     * Same channel and paging inputs as getActList, but the reply is parsed into PageActEntity.
     */
    @GET("/cos/app/v1/ativities/apps/{channelId}/get-activity-list-status")
    Observable<BaseResponse<PageActEntity>> getActByStatus(@Path("channelId") String channelId,@Query("page") int page,@Query("size") int size);

    /**
     * The body map and the query map are separate: maps goes in the body and qmaps in the query
     * string.
     */
    @POST("/uis/api/v1/private/create-tipoff")
    Observable<BaseResponse<TipOffEntity>> createTipOff(@Body Map<String, String> maps,@QueryMap Map<String, String> qmaps);

    @GET("nams-res/apps/{siteId}/releases/devices/1/releases.json")
    Observable<BaseResponse<AppVersionEntity>> checkAppVersion(@Path("siteId") String siteId);

    @GET("/uis/api/v1/private/tipsoff-type")
    Observable<BaseResponse<List<ReportData>>> reportList(@QueryMap Map<String, String> qmaps);

    /**
     * The timestamp becomes part of the URL, so a response stored under one timestamp is not
     * reused for another.
     */
    @GET("/safemonth-suspension.json")
    Observable<BaseResponse<Boolean>> safeMonthSuspension(@Query("timestamp") String ts);

    /**
     * The join data is serialized as the body, and the caller supplies the Authorization header
     * value.
     */
    @POST("/ucs/api/v1/safe/production/user/2025/join-activity")
    Observable<BaseResponse<Object>> postSafeMonthUserJoin(@Body SafeMonthUserJoin body, @Header("Authorization")String auth);

    /**
     * Posts with an empty body; the caller's Authorization value is the only input.
     */
    @POST("/ucs/api/v1/safe/production/sign/save")
    Observable<BaseResponse<String>> postSafeMonthUserSign(@Header("Authorization") String auth);

    @POST("/ucs/api/v1/safe/production/user/sync-user")
    Observable<BaseResponse<Object>> getHotRankList();

    /**
     * The SafeMonthSyncUser object is the request body, and no header argument is taken.
     */
    @POST("/ucs/api/v1/safe/production/user/2025/sync-user")
    Observable<BaseResponse<Object>> postSyncUser(@Body SafeMonthSyncUser body);

    /**
     * The seen list travels as the POST body to a .json path, and the reply is parsed like the
     * column story lists.
     */
    @POST("/columns/{columnId}/withTop/stories.json")
    Observable<BaseResponse<NewsMainData>> postSeenListData(@Path("columnId") String clumnId, @Body SeenListEntity body);

    @POST("/ucs/api/v1/device-cid")
    Observable<BaseResponse> postLoginCid(@Body LoginCidModel body);

    /**
     * Posts the UvEntity body with the caller's Authorization header and parses the reply into
     * UvResult.
     */
    @POST("/doas-rest/api/v1/statistics/safe-month/uv")
    Observable<BaseResponse<UvResult>> postSafeMonthUv(@Body UvEntity uvEntity, @Header("Authorization")String auth);

    @POST("/ucs/api/v1/imei/enc/add")
    Observable<BaseResponse> bindCid(@Body Map<String,String> map);

    @GET("uis/api/v1/emotion/package/{emotionPageId}")
    Observable<BaseResponse<List<EmotionPackageEntity>>> getEmotionPageById(@Path("emotionPageId") String emotionPageId, @QueryMap Map<String, String> maps);

    @GET("uis/api/v1/init/setting")
    Observable<BaseResponse<EmotionPackageInitEntity>> getEmotionPageInit(@QueryMap Map<String, String> maps);

    /**
     * The sig goes in the query string, the map in the body and the auth value in the
     * Authorization header.
     */
    @POST("/ucs/api/v1/oauth/thirdToken")
    Observable<BaseResponse<TokenEntity>> loginBind(@Query("sig") String sig, @Body Map<String, String> body, @Header("Authorization") String auth);

    /**
     * app channel config: agreement links and theme of the site
     */
    @GET("nams-res/apps/{siteId}/configs/app-config.json")
    Observable<BaseResponse<AppChannelEntity>> getAppChannel(@Path("siteId") String siteId);

    /**
     * course: detail (course, lecturers, totals), number of trainees, chapters with their lessons,
     * courseware of a lesson, customer service, and the trainee's progress
     */
    @GET("/cos/app/v1/courses/{courseId}/detail.json")
    Observable<BaseResponse<CourseDetailEntity>> getCourseInfo(@Path("courseId") String courseId);

    /**
     * The trainee count comes back as a String payload, not a number.
     */
    @GET("/cos/app/v1/courses/{courseId}/trainee-count")
    Observable<BaseResponse<String>> getCourseTraineeCount(@Path("courseId") String courseId);

    /**
     * Each chapter is parsed into a CourseDetailEntity.
     */
    @GET("/cos/app/v1/courses/{courseId}/chapters.json")
    Observable<BaseResponse<List<CourseDetailEntity>>> getCourseChapters(@Path("courseId") String courseId);

    /**
     * The courseware list belongs to one class module and is parsed into the nested
     * CourseWareEntity type.
     */
    @GET("/cos/app/v1/class-modules/{classModuleId}/coursewares.json")
    Observable<BaseResponse<List<CourseDetailEntity.CourseWareEntity>>> getClassModuleCourseware(@Path("classModuleId") String classModuleId);

    @GET("/cos/app/v1/customer-service.json")
    Observable<BaseResponse<CourseDetailEntity.CustomerInfoEntity>> getCustomerInfo();

    /**
     * The progress is read for a course id given in the path.
     */
    @GET("/cos/api/v1/private/courses/{courseId}/progress")
    Observable<BaseResponse<CourseDetailEntity>> getCourseProgress(@Path("courseId") String courseId);

    /**
     * Progress of one lesson; the trainee is the logged-in user.
     */
    @GET("/cos/api/v1/private/trainee-schedule")
    Observable<BaseResponse<CourseDetailEntity.PlayProgress>> getTraineeSchedule(@Query("courseId") String courseId, @Query("courseChaptersId") String courseChaptersId, @Query("classModuleId") String classModuleId);

    /**
     * The whole list of PlayProgress items is serialized as one request body.
     */
    @POST("/cos/api/v1/private/trainee-schedule")
    Observable<BaseResponse> updateTraineeSchedule(@Body List<CourseDetailEntity.PlayProgress> body);

    /**
     * face: record the user's face photo, then check a new photo against it before a lesson plays
     */
    @Multipart
    @POST("/cos/api/v1/private/face/upload")
    Observable<BaseResponse<String>> uploadFace(@Part() MultipartBody.Part picture);

    /**
     * Same single unnamed multipart part as uploadFace, sent to the verify path; the result is a
     * String.
     */
    @Multipart
    @POST("/cos/api/v1/private/face/verify")
    Observable<BaseResponse<String>> verifyFace(@Part() MultipartBody.Part picture);
}
