/*
 * Backs the media list and media search screens. Each request method calls one NetWorkModel
 * endpoint and turns a response with business code 0 into NewsModel items through
 * NewsModelFactory. The result goes either into the inherited list pipeline via onLoadListSuccess
 * or into one of the public SingleLiveEvent fields. The inherited load entry point picks the list
 * request from its first parameter, and the shared pageNo and pageSize drive paging. Progress and
 * failures are reported through the inherited stateLiveData, and follow and unfollow also write or
 * delete a per-user follow record in the local state database.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.lorronex.common.base.BaseListViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.NewsPageModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.MediaCategoryEntity;
import com.lorronex.news.network.entity.MediaFollow;
import com.lorronex.news.network.entity.MediaInfoEntity;
import com.lorronex.news.network.entity.NewsMainData;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.network.entity.PageFollowMedia;
import com.lorronex.news.network.entity.PageMediaEntity;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**媒体列表及搜索主viewModel
 */
public class MediaListViewModel extends BaseListViewModel<NewsModel> {

    /**
     * Tag for the Logger.e calls in the list requests; it comes from the runtime class, so a
     * subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Used only after a successful follow, to award the subscribe integral for the followed media.
     */
    private  IntegralViewModel integralViewModel ;
    private NetWorkModel mNetWorkModel;
    /**
     * Used only after a successful follow, to update the fan count through fakeUpdateFans.
     */
    private StaticViewModel staticViewModel;
    /**
     * Fires with the media id once a follow succeeds; cancelFollowEvent does the same for a
     * successful unfollow.
     */
    public SingleLiveEvent<String> followEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cancelFollowEvent = new SingleLiveEvent<>();
    /**
     * Receives the prompt push entity, or null on any error or non-zero code; a successful
     * response with null data fires nothing.
     */
    public SingleLiveEvent<PromptPushEntity> mPromptPushEvent = new SingleLiveEvent<>();
    /**
     * Receives the converted category list from getMediaCategory; categories are not paged and
     * skip the inherited list pipeline.
     */
    public SingleLiveEvent<List<NewsModel>> mCategoryEvent = new SingleLiveEvent<>();
    /**
     * Receives the media info list, or null on a non-zero code or any thrown error, so an observer
     * hears back on failure too.
     */
    public SingleLiveEvent<List<MediaInfoEntity>> mMediaInfoEvent = new SingleLiveEvent<>();

    /**
     * Builds both helper ViewModels directly with the same Application, plus one NetWorkModel that
     * every request method in this class shares.
     */
    public MediaListViewModel(Application application) {
        super(application);
        integralViewModel = new IntegralViewModel(application);
        staticViewModel = new StaticViewModel(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * Dispatches on params[0]. The keys "all" and "follow" need no argument, while "search",
     * "category" and "mediaId" also need params[1]. For example, load("search", "abc") calls
     * searchMedia("abc"). But load("search") alone, an unknown key, null or an empty array starts
     * no request and leaves the state untouched.
     */
    @Override
    protected void load(String... params) {
        if (params != null && params.length > 0) {
            if ("all".equals(params[0])) {//动态新闻
                getAllNews();
            } else if ("follow".equals(params[0])) {
                getMyMedia();
            } else if ("search".equals(params[0]) && params.length > 1) {
                searchMedia(params[1]);
            } else if ("category".equals(params[0]) && params.length > 1) {
                getMediaListByCategory(params[1]);
            } else if ("mediaId".equals(params[0]) && params.length > 1) {//根据媒体查询新闻
                getNewsByMedia(params[1]);
            }
        }
    }

    /**
     * 根据媒体查询新闻
     */
    public void getNewsByMedia(String mediaId) {
        // Pages by the inherited pageNo only; unlike the other list requests, no page size is
        // passed to the endpoint.
        mNetWorkModel.getNewsByMedia(mediaId, pageNo)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<List<NewsStoryEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Among the list requests only this one posts a loading state on
                        // subscribe; the others leave the state as it is until a result or error
                        // arrives.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<NewsStoryEntity>> response) {
                        // Code 0 is the business success code; any other code counts as a failure
                        // even though the call itself returned a response.
                        if (response.getCode() == 0) {//业务码请求成功
                            NewsPageModel<List<NewsModel>> page = NewsModelFactory.getNewsModelFactory().getNewsPageModelByMediaNews(response.getData());
                            // Hands the converted items to the inherited list handler, which every
                            // paged request in this class shares.
                            onLoadListSuccess(page.getData());
                        } else {
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        // Only a ResponseException carries a message to toast; any other throwable
                        // is logged and shown only as the error state.
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取媒体信息列表
    public void getAllMediaInfo() {
        // Fetches all media info in one unpaged call and reports it through mMediaInfoEvent rather
        // than through the list pipeline.
        mNetWorkModel.getAllMediaInfo()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<List<MediaInfoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<MediaInfoEntity>> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            // postValue queues delivery to the main thread, so this works whatever
                            // thread onNext is called on.
                            mMediaInfoEvent.postValue(response.getData());
                        } else {
                            mMediaInfoEvent.postValue(null);
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Posting null tells the observer the request failed, which matches the
                        // non-zero-code branch above.
                        mMediaInfoEvent.postValue(null);
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of news across all media using both pageNo and pageSize; load("all") routes
     * here.
     */
    public void getAllNews() {
        mNetWorkModel.getAllMediaNews(pageNo, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<NewsMainData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<NewsMainData> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            NewsPageModel<List<NewsModel>> page = NewsModelFactory.getNewsModelFactory().getNewsPageModelByNewsMainData(response.getData(), true);
                            onLoadListSuccess(page.getData());
                        } else {
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取关注的媒体列表
     */
    public void getMyMedia() {
        // Paging goes as a string parameter map. For example, pageNo 2 and pageSize 20 become page
        // "2" and size "20".
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        map.put("size", String.valueOf(pageSize));
        mNetWorkModel.getMyFollowMedia(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<PageFollowMedia>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PageFollowMedia> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            NewsPageModel<List<NewsModel>> page = NewsModelFactory.getNewsModelFactory().getFollowMediaList(response.getData());
                            onLoadListSuccess(page.getData());
                        } else {
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 按分类获取媒体列表
     *
     * @param categoryId
     */
    public void getMediaListByCategory(String categoryId) {
        // The root category is requested as "undefined". For example,
        // getMediaListByCategory("root") asks for category "undefined", while any other id, null
        // included, passes through unchanged.
        categoryId = "root".equals(categoryId) ? "undefined" : categoryId;  //获取root分类时拼接成"undefined"字段
        mNetWorkModel.getMediaListByCategory(categoryId, pageNo, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<PageMediaEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PageMediaEntity> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            NewsPageModel<List<NewsModel>> page = NewsModelFactory.getNewsModelFactory().getMediaList(response.getData());
                            onLoadListSuccess(page.getData());
                        } else {
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取媒体分类列表
     */
    public void getMediaCategory() {
        // Loads the media categories once, without paging, and publishes them through
        // mCategoryEvent.
        mNetWorkModel.getMediaCategory()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<List<MediaCategoryEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<MediaCategoryEntity>> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            List<NewsModel> page = NewsModelFactory.getNewsModelFactory().getMediaCategory(response.getData());
                            // LiveData's setValue delivers at once and must run on the main
                            // thread, unlike the postValue used in getAllMediaInfo.
                            mCategoryEvent.setValue(page);
                        } else {
                            // A non-zero code posts the error state but fires no category event,
                            // so observers of mCategoryEvent receive nothing.
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        // A thrown error leaves the screen idle rather than in the error state,
                        // unlike a non-zero business code.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Searches media by the raw keyword s on the current page; load("search", s) routes here, and
     * the result is converted the same way as a category list.
     */
    public void searchMedia(String s) {
        mNetWorkModel.searchMedia(s, pageNo, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<PageMediaEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PageMediaEntity> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            NewsPageModel<List<NewsModel>> page = NewsModelFactory.getNewsModelFactory().getMediaList(response.getData());
                            onLoadListSuccess(page.getData());
                        } else {
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unfollows a media on the server; on code 0 it removes the local FOLLOW record and fires
     * cancelFollowEvent. The state goes idle on subscribe, loading when the response arrives and
     * success on completion.
     */
    public void removeMedia(String mediaId) {
        mNetWorkModel.cancelFollowMedia(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<MediaFollow>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<MediaFollow> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 0) {
                            // Deletes the same key followMedia saves: module MEDIA_FOLLOW, the
                            // preloaded current user id, this media id and state FOLLOW.
                            StateDatabaseFactory.getITEM().delByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,ResourcePreloadUtil.getPreload().getUserId(), mediaId, StateDatabaseFactory.StateType.FOLLOW);
                            // Fired after the local record is deleted, carrying the media id.
                            cancelFollowEvent.setValue(mediaId);
                        } else {
                            // The toast appears only when the server sent a message;
                            // TextUtils.isEmpty covers both null and empty text.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            // Codes 1002, 1003 and 1005 switch to the no-network state; any other
                            // ResponseException code posts the generic error.
                            if (1002 != responseException.code &&
                                    1003 != responseException.code &&
                                    1005 != responseException.code) {
                                stateLiveData.postError();
                            }else{
                                stateLiveData.postNoNet();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Rx calls this only after a normal end of the stream, never after
                        // onError, and it follows onNext whatever business code came back.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * Follows a media on the server. On code 0 it runs four steps in order: award the subscribe
     * integral, save the local FOLLOW record, update the fan count, then fire followEvent.
     */
    public void followMedia(String mediaId) {
        mNetWorkModel.followMedia(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<MediaFollow>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<MediaFollow> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 0) {
                            integralViewModel.addIntegral(Constant.IntegralType.INTEGRAL_SUBSCRIBE, mediaId);
                            // Uses the same four-part key that removeMedia deletes, so the follow
                            // and unfollow paths act on one local record per user and media.
                            StateDatabaseFactory.getITEM().saveByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,ResourcePreloadUtil.getPreload().getUserId(), mediaId, StateDatabaseFactory.StateType.FOLLOW);
                            staticViewModel.fakeUpdateFans();
                            // Fired last, after the integral call, the local save and the fan
                            // update, carrying the media id.
                            followEvent.setValue(mediaId);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            // Same code split as removeMedia: 1002, 1003 and 1005 lead to the
                            // no-network state, and any other code leads to the error state.
                            if (1002 != responseException.code &&
                                    1003 != responseException.code  &&
                                     1005 != responseException.code ) {
                                stateLiveData.postError();
                            }else{
                                stateLiveData.postNoNet();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * Fetches the prompt push entity without touching stateLiveData at any point, so it never
     * changes the screen's loading or error display.
     */
    public void getPromptPushData() {
        Logger.d("进入网络请求");
        mNetWorkModel.getPromptPushData()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaListViewModel.this)
                .subscribe(new Observer<BaseResponse<PromptPushEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<PromptPushEntity> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {//业务码请求成功
                            // Null data on a successful response fires no event at all, while
                            // every failure path fires null.
                            if (response.getData() != null) {
                                mPromptPushEvent.setValue(response.getData());
                            }
                        } else {
                            mPromptPushEvent.setValue(null);
                            Logger.e("请求失败response.getCode():" + response.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            // Both branches below fire null, so an observer sees every
                            // ResponseException the same way, whatever its code.
                            if ( 1002 == responseException.code ||
                                    1003 == responseException.code ||
                                      1005 == responseException.code ||
                                       1006 == responseException.code ) {
                                mPromptPushEvent.setValue(null);
                            } else {
                                mPromptPushEvent.setValue(null);
                            }
                        } else {
                            mPromptPushEvent.setValue(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });
    }
}
