/*
 * Drives a news list screen. The load entry point dispatches refresh and load-more actions for
 * single-column, double-column and short-video lists. Each of these fetches the page held in the
 * inherited pageNo field and passes the converted NewsModel list to onLoadListSuccess. The other
 * public methods fetch read-article lists, child columns, a user permission flag and prompt-push
 * data, and publish results through the SingleLiveEvent fields the view observes. Every request
 * goes through one NetWorkModel and is composed with RxUtils.observableToMain and
 * exceptionTransformer before subscribing. Location lookups parse a bundled JSON asset and match
 * an adcode by prefix.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.common.base.BaseListViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.GetJsonDataUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.Constant;
import com.lorronex.news.model.LocationCodeModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.NewsPageModel;
import com.lorronex.news.model.SeenListEntity;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.NewsMainData;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Paging state (pageNo, defaultPage, restPage) and stateLiveData come from BaseListViewModel and
 * are shared by every request method here.
 */
public class NewsListViewModel extends BaseListViewModel<NewsModel> {
    /**
     * Used as the Logger tag in the list callbacks; the other callbacks log without a tag.
     */
    private final String TAG = Utils.getClassName(this);
    /**
     * Built once in the constructor and reused by every request method.
     */
    private final NetWorkModel mNetWorkModel;
    public SingleLiveEvent<List<NewsModel>> mBlockEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mEvent = new SingleLiveEvent<>();
    /**
     * Receives the merged list of blocks, unread stories and regular stories built by
     * postSeenListData.
     */
    public SingleLiveEvent<List<NewsModel>> mSeenListEvent = new SingleLiveEvent<>();
    /**
     * Set only when the child-column response has code 0 and non-null data.
     */
    public SingleLiveEvent<List<NewsColumnModel>> mChildrenEvent = new SingleLiveEvent<>();
    /**
     * Gets the server's flag on success, and false on a non-zero code or on any ResponseException.
     */
    public SingleLiveEvent<Boolean> mUserInternalPermission = new SingleLiveEvent<>();
    /**
     * Gets null on every failure path, so observers must handle a null value.
     */
    public SingleLiveEvent<PromptPushEntity> mPromptPushEvent = new SingleLiveEvent<>();
    /**
     * Children whose type starts with "hotcity_", compared case-insensitively.
     */
    public SingleLiveEvent<List<NewsModel>> mSubscriptionCityEvent = new SingleLiveEvent<>(); //热门城市
    /**
     * Every child that does not match the hot-city prefix, including children with a null type.
     */
    public SingleLiveEvent<List<NewsModel>> mSubscriptionRegionEvent = new SingleLiveEvent<>(); //所有地区
    /**
     * Result of the province or city adcode lookup; it is null when no entry matches.
     */
    public SingleLiveEvent<LocationCodeModel.LocationCodeItemModel> mLocationCodeItemEvent = new SingleLiveEvent<>();

    public NewsListViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * params[0] names the action. Each refresh/load-more pair calls the same fetch method, so the
     * page requested is whatever pageNo holds when load runs. "refreshData" and "loadMore" need
     * params[1] and params[2]; the other actions need params[1]. Null or empty params, or an
     * unknown action, do nothing.
     */
    @Override
    protected void load(String... params) {
        if (params != null && params.length > 0) {
            // The literal is on the left so a null params[0] simply falls through all branches
            // instead of throwing.
            if ("refreshData".equals(params[0])) {
                //获取列表
                getNewsListByColumnAndPageNumber(params[1], params[2]);
            } else if ("loadMore".equals(params[0])) {
                getNewsListByColumnAndPageNumber(params[1], params[2]);
            } else if ("refreshDataDouble".equals(params[0])) {
                //获取列表
                getNewsDoubleListByColumnAndPageNumber(params[1]);
            } else if ("loadMoreDataDouble".equals(params[0])) {
                getNewsDoubleListByColumnAndPageNumber(params[1]);
            } else if ("refreshShortVideo".equals(params[0])) {
                //获取列表
                getShortVideoByColumnAndPageNumber(params[1]);
            } else if ("loadMoreShortVideo".equals(params[0])) {
                //获取列表
                getShortVideoByColumnAndPageNumber(params[1]);
            }
        }
    }

    /**
     * 根据文章栏目Id及分页号获取文章列表
     *
     * @param newsColumnId
     */
    public void getNewsListByColumnAndPageNumber(String newsColumnId, String pageNumber) {
        // The page sent with the column id is the inherited pageNo field.
        mNetWorkModel.getNewsListByParams(newsColumnId, pageNo)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(NewsListViewModel.this)
                .subscribe(new BaseNetObserver<BaseResponse<NewsMainData>>(stateLiveData) {

                    @Override
                    public void onNext(BaseResponse<NewsMainData> newsResponse) {
                        // Code 0 is success. Any other code posts the error state and logs the
                        // code, and onLoadListSuccess is not called.
                        if (newsResponse.getCode() == 0) {
                            //处理数据
                            NewsPageModel<List<NewsModel>> newsPageModel = NewsModelFactory.getFactory().getNewsPageModelByNewsMainData(newsResponse.getData(), false);
                            onLoadListSuccess(newsPageModel.getData());
                        } else {
                            stateLiveData.postError();
                            Logger.e(TAG, "请求失败response.getCode():" + newsResponse.getCode());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 根据文章栏目Id及分页号获取双列文章列表
     *
     * @param NewsColumnId
     */
    public void getNewsDoubleListByColumnAndPageNumber(String NewsColumnId) {
        // Uses the same endpoint and pageNo as the single-column list, but lays out the results
        // for a two-column grid.
        mNetWorkModel.getNewsListByParams(NewsColumnId, pageNo)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<NewsMainData>>(stateLiveData) {

            @Override
            public void onNext(BaseResponse<NewsMainData> newsResponse) {
                if (newsResponse.getCode() == 0) {
                    //处理数据
                    List<NewsModel> newsModelList = new ArrayList<>();

                    //首页时加入区块数据，占满整行
                    if (pageNo == defaultPage) {
                        // Only on the first page (pageNo equal to defaultPage) are block models
                        // prepended. For example, 3 blocks and 10 articles on the first page give
                        // 13 items with blocks first, while later pages hold only the articles.
                        newsModelList.addAll(NewsModelFactory.getFactory().getNewsModelByBlocks(newsResponse.getData()));
                        for (NewsModel entity : newsModelList){
                            // A span size of 2 makes a block fill the whole row.
                            entity.setSpanSize(2);
                        }
                    }

                    // Articles are built with the argument 13.
                    NewsPageModel<List<NewsModel>> newsPageModel = NewsModelFactory.getFactory().getOnlyNewsPageModel(newsResponse.getData(), 13);
                    for (NewsModel entity : newsPageModel.getData()){
                        // A span size of 1 gives articles half the width of a block.
                        entity.setSpanSize(1);
                    }
                    newsModelList.addAll(newsPageModel.getData());
                    // The list handed on is the first-page blocks followed by this page's
                    // articles.
                    onLoadListSuccess(newsModelList);
                } else {
                    stateLiveData.postError();
                    Logger.e(TAG, "请求失败response.getCode():" + newsResponse.getCode());
                }
            }

        });
    }

    /**
     * 根据栏目Model的子栏目生成热门城市及地区订阅Model
     *
     * @param singleModel
     */
    public void getNewsModelByNewsColumnModel(NewsColumnModel singleModel) {
        // If the model or its children are null, neither subscription event fires.
        if (singleModel != null && singleModel.getChildren() != null) {
            List<NewsModel> citylist = new ArrayList<>();
            List<NewsModel> provincelist = new ArrayList<>();
            for (NewsColumnModel newsEntity : singleModel.getChildren()) {
                // Each child becomes a NewsModel built with 5. It carries the child's id and
                // title, and the child column itself.
                NewsModel newsModel = new NewsModel(5);
                newsModel.setId(newsEntity.getId());
                newsModel.setTitle(newsEntity.getTitle());
                newsModel.setColumEntity(newsEntity);
                // Lowercasing first means a type such as "HotCity_x" is also sorted into the city
                // list.
                if (newsEntity.getType() != null && (newsEntity.getType().toLowerCase()).startsWith("hotcity_")) {
                    citylist.add(newsModel);
                } else {
                    provincelist.add(newsModel);
                }
            }
            mSubscriptionCityEvent.setValue(citylist);
            mSubscriptionRegionEvent.setValue(provincelist);
        }
    }


    /**
     * @param adcode
     * @Dec 更新省级 Model
     */
    public void getProvinceInfoByAdCode(String adcode) {
        // Looks up province entries (type 0 in the asset) and publishes the match or null.
        mLocationCodeItemEvent.postValue(getLocationFile(adcode, 0));
    }


    /**
     * @param adcode
     * @Dec 更新市级 Model
     */
    public void getCityInfoByAdCode(String adcode) {
        // Looks up city entries (type 1 in the asset) and publishes the match or null.
        mLocationCodeItemEvent.postValue(getLocationFile(adcode, 1));
    }

    /**
     * @return LocationCodeModel.LocationCodeItemModel
     * @Dec 更新省级或者市级 Model
     */
    private LocationCodeModel.LocationCodeItemModel getLocationFile(String adcode, int targetType) {
        // The asset is read and parsed again on every lookup; nothing is cached between calls.
        String locationFile = new GetJsonDataUtil().getJson(getApplication(), "location2207.json");
        List<LocationCodeModel> locationCodeModels = new Gson().fromJson(locationFile,
                new TypeToken<List<LocationCodeModel>>() {
                }.getType());
        // If parsing yields null, the method falls through and returns null.
        if (locationCodeModels != null) {
            for (LocationCodeModel locationModel : locationCodeModels) {
                if (targetType == locationModel.getType() && locationModel.getData() != null) {
                    for (LocationCodeModel.LocationCodeItemModel model : locationModel.getData()) {
                        // The first entry in file order whose non-empty value is a prefix of
                        // adcode wins. For example, with values "44" then "4403", the adcode
                        // "440300" matches "44". A null adcode throws here once a non-empty value
                        // is reached.
                        if (!TextUtils.isEmpty(model.getValue()) && adcode.startsWith(model.getValue())) {
                            return model;
                        }
                    }
                }
            }
        }
        // Reached when no entry of the requested type matches, so the event carries null.
        return null;
    }

    /**
     * 根据文章栏目Id及分页号获取短视频列表
     *
     * @param newsColumnId
     */
    public void getShortVideoByColumnAndPageNumber(String newsColumnId) {
        // Same request as the list methods, reshaped into short-video items.
        mNetWorkModel.getNewsListByParams(newsColumnId, pageNo)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<NewsMainData>>(stateLiveData) {

            @Override
            public void onNext(BaseResponse<NewsMainData> newsResponse) {
                if (newsResponse.getCode() == 0) {
                    //处理数据
                    List<NewsModel> newsModelList = new ArrayList<>();

                    // Articles are built with the argument 25 and given span size 1. No blocks are
                    // added, even on the first page.
                    NewsPageModel<List<NewsModel>> newsPageModel = NewsModelFactory.getFactory().getOnlyNewsPageModel(newsResponse.getData(), 25);
                    for (NewsModel entity : newsPageModel.getData()){
                        entity.setSpanSize(1);
                    }
                    newsModelList.addAll(newsPageModel.getData());

                    for (NewsModel newsEntity : newsModelList) {
                        // Every item is retyped as SHORT, whatever its type from the response.
                        newsEntity.setType(Constant.ArticleType.SHORT);
                    }

                    onLoadListSuccess(newsModelList);
                } else {
                    stateLiveData.postError();
                    Logger.e(TAG, "请求失败response.getCode():" + newsResponse.getCode());
                }
            }

        });
    }

    /**
     * 查询已读文章列表
     *
     * @param newsColumnId
     * @param hashSet
     */
    public void postSeenListData(String newsColumnId, HashSet<String> hashSet) {
        // Paging is reset through restPage before the read-list request is sent.
        restPage();
        SeenListEntity seenListEntity = new SeenListEntity();
        // The caller's set of ids is sent as the hasRead field of the request body.
        seenListEntity.setHasRead(hashSet);
        mNetWorkModel.postSeenListData(newsColumnId, seenListEntity).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<NewsMainData>>(stateLiveData) {

            @Override
            public void onNext(BaseResponse<NewsMainData> newsResponse) {
                if (newsResponse.getCode() == 0) {
                    //处理数据
                    List<NewsModel> newsModelList = new ArrayList<>();
                    List<NewsModel> commentNewsList = new ArrayList<>();
                    List<NewsModel> storyList = new ArrayList<>();
                    List<NewsModel> headNewsList = new ArrayList<>();

                    // Block models, when present, always lead the merged list.
                    if (newsResponse.getData().getBlocks() != null && !newsResponse.getData().getBlocks().isEmpty()) {
                        List<NewsModel> bannerlist = NewsModelFactory.getFactory().getNewsModelByBlocks(newsResponse.getData());
                        if (bannerlist != null && !bannerlist.isEmpty()) {
                            newsModelList.addAll(bannerlist);
                        }
                    }

                    // When unread stories exist, the unread head items follow the blocks. Regular
                    // stories are then appended unless the head list already contains them, which
                    // is checked with contains. For example, head [A, B] and regular [B, C] give
                    // [A, B, C]. Regular stories are added only when the head list is non-empty.
                    if (newsResponse.getData().getUnReadStory() != null && !newsResponse.getData().getUnReadStory().isEmpty()) {
                        //获取未读文章Model列表
                        headNewsList = NewsModelFactory.getFactory().getUnReadNewsListByNewsMainData(newsResponse.getData(), 0, false);
                        commentNewsList = NewsModelFactory.getFactory().getOnlyNewsListByNewsMainData(newsResponse.getData(), 0, false);
                        //头部列表文章Model
                        if (headNewsList != null && !headNewsList.isEmpty()) {
                            newsModelList.addAll(headNewsList);
                            if (commentNewsList != null && !commentNewsList.isEmpty()) {
                                for (NewsModel newsEntity : commentNewsList) {
                                    if (!headNewsList.contains(newsEntity)) {
                                        newsModelList.add(newsEntity);
                                    }
                                }
                            }
                        }
                    } else {
                        // Without unread stories, the regular story list alone follows the blocks.
                        if (newsResponse.getData().getStoryList() != null && !newsResponse.getData().getStoryList().isEmpty()) {
                            commentNewsList = NewsModelFactory.getFactory().getOnlyNewsListByNewsMainData(newsResponse.getData(), 0, false);
                            if (commentNewsList != null && !commentNewsList.isEmpty()) {
                                newsModelList.addAll(commentNewsList);
                            }
                        }
                    }
                    // The result goes to mSeenListEvent rather than onLoadListSuccess, so the
                    // success state is posted explicitly afterwards.
                    mSeenListEvent.postValue(newsModelList);
                    stateLiveData.postSuccess();
                } else {
                    stateLiveData.postError();
                    Logger.e(TAG, "请求失败response.getCode():" + newsResponse.getCode());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 根据文章栏目id获取子栏目
     *
     * @param newsColumnId
     */
    public void getChildrenColumnList(String newsColumnId) {
        Logger.d("进入网络请求");
        mNetWorkModel.getChildrenColumnList(newsColumnId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ColumnData>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> listResponse) {
                        Logger.d("进入onNext:");
                        if (listResponse.getCode() == 0) {
                            //处理数据
                            if (listResponse.getData() != null) {
                                List<NewsColumnModel> newsColumnModels = NewsModelFactory.getNewsModelFactory().getNewsColumModel(listResponse.getData());
                                mChildrenEvent.setValue(newsColumnModels);
                                // Success is posted only with non-null data; code 0 with null data
                                // posts no state at all.
                                stateLiveData.postSuccess();
                            }
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + listResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException ex = (ResponseException) e;
                            // ResponseException codes 1002, 1003, 1005 and 1006 post the
                            // no-network state. Any other code, and any other throwable, posts the
                            // error state.
                            if (1002 == ex.code || 1003 == ex.code || 1005 == ex.code || 1006 == ex.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });

    }

    /**
     * 拉取用户权限
     *
     * @param userId
     * @param newId
     */
    public void getUserInternalPermission(String userId, String newId) {
        Logger.d("进入网络请求");
        mNetWorkModel.getUserInternalPermission(userId, newId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        Logger.d("进入onNext:");
                        if (booleanBaseResponse.getCode() == 0) {
                            //处理数据
                            if (booleanBaseResponse.getData() != null) {
                                // Only non-null data is forwarded; code 0 with null data sends no
                                // event.
                                mUserInternalPermission.setValue(booleanBaseResponse.getData());
                            }
                        } else {
                            mUserInternalPermission.setValue(false);
                            Logger.e("请求失败response.getCode():" + booleanBaseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        // Any ResponseException yields false. Other throwables post the error
                        // state instead and leave the permission event unset.
                        if (e instanceof ResponseException) {
                            ResponseException ex = (ResponseException) e;
                            if (1002 == ex.code || 1003 == ex.code || 1005 == ex.code) {
                                mUserInternalPermission.setValue(false);
                            } else {
                                mUserInternalPermission.setValue(false);
                            }
                        } else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });

    }

    /**
     * 获取提醒推送数据
     */
    public void getPromptPushData() {
        Logger.d("进入网络请求");
        mNetWorkModel.getPromptPushData()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PromptPushEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<PromptPushEntity> PromptPushEntityBaseResponse) {
                        Logger.d("进入onNext:");
                        if (PromptPushEntityBaseResponse.getCode() == 0) {
                            //处理数据
                            if (PromptPushEntityBaseResponse.getData() != null) {
                                // Code 0 with null data sends no event, while a non-zero code
                                // sends null.
                                mPromptPushEvent.setValue(PromptPushEntityBaseResponse.getData());
                            }
                        } else {
                            mPromptPushEvent.setValue(null);
                            Logger.e("请求失败response.getCode():" + PromptPushEntityBaseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        // Every failure, whatever its type or code, sets the event to null.
                        if (e instanceof ResponseException) {
                            ResponseException ex = (ResponseException) e;
                            if (1002 == ex.code || 1003 == ex.code || 1005 == ex.code || 1006 == ex.code) {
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
