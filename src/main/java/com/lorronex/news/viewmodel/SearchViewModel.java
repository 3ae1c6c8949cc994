/*
 * Serves a search screen: it fetches hot search words, paged search results and ad items, and it
 * reads and writes a local search history. Each request method builds a parameter map, composes
 * the call through the shared Rx transformers and subscribes an observer. That observer moves
 * stateLiveData between loading, error and idle and sets one of the public SingleLiveEvent fields
 * with the mapped result. getQueryNews records each non-empty keyword in the search DAO, which
 * getSearchHistory, cleanSearchHistory and delSearchHistoryBySearch then read or trim
 * synchronously. getTabs produces the type list whose entries are passed back into getQueryNews.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.coremodel.db.dao.Search;
import com.lorronex.database.SearchDao;
import com.lorronex.news.Constant;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.NewsPageModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.AdsData;
import com.lorronex.news.network.entity.HotSearchEntity;
import com.lorronex.news.network.entity.SearchPage;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchViewModel extends BaseViewModel {

    /**
     * Tag derived from the class; used when logging a non-zero ad response code.
     */
    private final String TAG = Utils.getClassName(this);
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mHotEvent = new SingleLiveEvent();
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mSearchEvent = new SingleLiveEvent();
    /**
     * Carries the history rows, ordered by id descending, each time getSearchHistory runs.
     */
    public SingleLiveEvent<List<Search>> mSearchHistoryEvent = new SingleLiveEvent();
    /**
     * Carries the NewsModels built from ad data in getAdPage.
     */
    public SingleLiveEvent<List<NewsModel>> mListNewsModel = new SingleLiveEvent();
    /**
     * Carries the search types that getTabs provides.
     */
    public SingleLiveEvent<List<Constant.ArticleType>> mArticleTypeList = new SingleLiveEvent<>();
    private final String HOT_NEWS_COLUMN_ID = "newsssl";
    /**
     * Carries the hot search words, each wrapped in a NewsModel with the word as its title.
     */
    public SingleLiveEvent<List<NewsModel>> mHotSearchEvent = new SingleLiveEvent<>();

    /**
     * Created once in the constructor and used by every request.
     */
    private final NetWorkModel mNetWorkModel;

    public SearchViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取热搜列表
     */
    public void getHostNewsList() {
        //热搜接口
        mNetWorkModel.getHotSearch()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<List<HotSearchEntity>>>() {
            // doOnSubscribe above hands the Disposable to this view model; here the screen is only
            // put into the loading state.
            @Override
            public void onSubscribe(Disposable d) {
                Logger.d("进入onSubscribe");
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<List<HotSearchEntity>> response) {
                Logger.d("进入onNext:");
                // Only code 0 is success. Any other code posts the error state with nothing
                // emitted. When the code is 0 but data is null, nothing is emitted and no error is
                // posted either.
                if (response.getCode() == 0) {//请求成功
                    if (response.getData() != null) {
                        List<NewsModel> newsModelList = new ArrayList<>();
                        for (HotSearchEntity entity : response.getData()) {
                            // Each word is wrapped in a NewsModel built with argument 5, taking
                            // the word as title and the uuid as id; three words produce three
                            // models in the same order.
                            NewsModel model = new NewsModel(5);
                            model.setTitle(entity.getWord());
                            model.setId(entity.getUuid());
                            newsModelList.add(model);
                        }
                        mHotSearchEvent.setValue(newsModelList);
                    }
                } else {//请求失败
                    stateLiveData.postError();
                    Logger.e("请求失败response.getCode():" + response.getCode());
                }
            }

            // On failure the state goes to idle rather than error, and nothing is shown to the
            // user.
            @Override
            public void onError(Throwable e) {
                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                }
            }

            // Follows onNext, so a non-zero code ends with the error state replaced by idle.
            @Override
            public void onComplete() {
                Logger.d("进入onComplete");
                stateLiveData.postIdle();

            }
        });
    }

    /**
     * 获取新闻数据
     */
    public void getQueryNews(String keyword, String catId, final int page, Constant.ArticleType type) {

        //检索接口
        Map<String, String> map = new HashMap<>();
        // Keyword and page are always present; page is sent as text (page 1 becomes "1"), and the
        // keyword is sent even when it is empty.
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        // No column filter is added when catId is null or empty.
        if (!TextUtils.isEmpty(catId)) {
            map.put("ext[parentColumnIds.eq]", catId);
        }
        // A type that is null or UNKNOWN sends no story-type filter, so the UNKNOWN-only tab from
        // getTabs searches across all types.
        if (type != null && type != Constant.ArticleType.UNKNOWN) {
            //正常类型
            if (type == Constant.ArticleType.SPECIAL) {
                // SPECIAL is searched as LINK's story type restricted to contentType "2".
                map.put("ext[storyType.eq]", Constant.ArticleType.LINK.getStoryType());
                map.put("ext[contentType.eq]", "2");

            } else {
                // All other types send their own story type.
                map.put("ext[storyType.eq]", type.getStoryType());
            }
        }
        //进入网络请求
        Logger.d("进入网络请求");
        // Subscribing starts the request asynchronously; the history write below does not wait for
        // it and happens even if the search later fails.
        mNetWorkModel.getQueryNews(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<SearchPage>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.d("进入onSubscribe");
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(SearchPage searchPage) {
                Logger.d("进入onNext:");
                // The mapped page gets the requested page number set here, because the factory
                // only sees the response; a null response emits null.
                if (searchPage != null) {
                    NewsPageModel<List<NewsModel>> newsModelList = NewsModelFactory.getNewsModelFactory().getSearchNewsPageModel(searchPage);
                    newsModelList.setCurrentPage(page);
                    mSearchEvent.setValue(newsModelList);//修改数据通知刷新界面
                } else {
                    //没数据
                    mSearchEvent.setValue(null);
                }
            }

            // A failure only resets the state to idle; no message is shown.
            @Override
            public void onError(Throwable e) {
                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                }
            }

            @Override
            public void onComplete() {
                Logger.d("进入onComplete");
                stateLiveData.postIdle();
            }
        });

        // Empty keywords are not recorded. All rows already holding this keyword are deleted in
        // one transaction and a new row is inserted, so a keyword never appears twice and a repeat
        // search stores it afresh.
        if (!TextUtils.isEmpty(keyword)) {
            //存数据
            List<Search> list = DBHelper.Companion.getInstance().getDaoSession().getSearchDao().queryBuilder().where(
                    SearchDao.Properties.Keyword.eq(keyword)
            ).build().list();
            DBHelper.Companion.getInstance().getDaoSession().getSearchDao().deleteInTx(list);
            Search search = new Search();
            search.setKeyword(keyword);
            DBHelper.Companion.getInstance().getDaoSession().getSearchDao().insert(search);
        }

    }

    /**
     * Deletes the whole search history.
     */
    public void cleanSearchHistory() {
        DBHelper.Companion.getInstance().getDaoSession().getSearchDao().deleteAll();
    }

    /**
     * Deletes the row matching the given history entity.
     */
    public void delSearchHistoryBySearch(Search keyword) {
        DBHelper.Companion.getInstance().getDaoSession().getSearchDao().delete(keyword);
    }

    /**
     * Reads the history synchronously on the calling thread and emits it with the highest id
     * first.
     */
    public void getSearchHistory() {
        mSearchHistoryEvent.setValue(
                DBHelper.Companion.getInstance().getDaoSession().getSearchDao().queryBuilder()
                        .orderDesc((SearchDao.Properties.Id)).list()
        );
    }

    /**
     * Region code comes from the preloaded location model, which must be non-null when this runs.
     */
    public void getAdPage(final String type) {
        Map<String, String> map = new HashMap<>(2);
        map.put("type", type);
        map.put("region_code", ResourcePreloadUtil.getPreload().getLocationModel().getRegionCode());
        mNetWorkModel.getAdPage(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<List<AdsData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<List<AdsData>> response) {
                // Code 0 maps the ad data, with the flag true only when the requested type is
                // exactly "float"; any other code posts the error state.
                if (response.getCode() == 0) {//请求成功
                    mListNewsModel.setValue(NewsModelFactory.getNewsModelFactory().getNewsModelByADS(response.getData(), "float".equals(type)));
                } else {//请求失败
                    stateLiveData.postError();
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            // Any failure returns to idle; a ResponseException also shows its message as a short
            // toast.
            @Override
            public void onError(Throwable e) {
                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    //异常处理
                    ToastUtils.showShort(((ResponseException) e).message);
                }
            }

            @Override
            public void onComplete() {
                stateLiveData.postIdle();
            }
        });

    }

    /**
     * The token is added only when preloaded user info exists. All callbacks are empty, so the
     * outcome is never emitted and stateLiveData is not changed.
     */
    public void addEvent(String id, final String event) {
        Logger.d("进入网络请求");
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            map.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
        mNetWorkModel.addEvent(id, map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取客户端检索支持的检索类型
    public void getTabs() {
        // A single UNKNOWN entry, which getQueryNews treats as no story-type filter.
        List<Constant.ArticleType> articleTypeList = new ArrayList<>(1);
        articleTypeList.add(Constant.ArticleType.UNKNOWN);
        mArticleTypeList.setValue(articleTypeList);
    }

}
