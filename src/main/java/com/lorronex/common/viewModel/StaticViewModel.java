/*
 * Sends usage-statistics requests through NetWorkModel: app start, story behaviour, fan refresh,
 * statistics config and share count. Each request switches threads with RxUtils.observableToMain,
 * wraps errors with RxUtils.exceptionTransformer and passes this view model to doOnSubscribe. Most
 * calls ignore their results. getStatisticsMap stores the config in ResourcePreloadUtil and
 * signals its callback, and getShareCnt publishes to shareEvent.
 */
package com.lorronex.common.viewModel;

import android.app.Application;
import android.text.TextUtils;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.network.CallBack;
import com.lorronex.common.network.NetWorkModel;
import com.lorronex.common.network.entity.StatisticsMap;
import com.lorronex.common.utils.Constant;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计模块
 */
public class StaticViewModel extends BaseViewModel {

    //分享
    public SingleLiveEvent<Integer> shareEvent = new SingleLiveEvent<>();

    /**
     * One network model per view model instance, shared by every request method below.
     */
    private NetWorkModel mNetWorkModel = new NetWorkModel();

    public StaticViewModel(Application application) {
        super(application);
    }

    /**
     * 踏入App统计接口
     */
    public void startApp() {
        // Login is judged by a non-empty "token" in the data store, not by the token held in
        // ResourcePreloadUtil.
        boolean isLogin = !TextUtils.isEmpty(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token"));
        Observable<Response<Void>> observable = isLogin ? mNetWorkModel.startAppLogin() : mNetWorkModel.startAppNoLogin();
        // Response, errors and completion are all discarded, so a failed start report has no
        // visible effect.
        observable.compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<Response<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Void> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 看、赞、分享、评论统计接口
     */
    public void behavior(String storyId, String title, boolean original, Constant.Behavior behavior) {
        // PARIS maps to 1, SHARE to 2 and COMMENT to 3, and any other constant stays 0. A null
        // behavior throws NullPointerException at the switch, before the storyId check runs.
        int behaviorType = 0;
        switch (behavior) {
            case PARIS:
                behaviorType = 1;
                break;
            case SHARE:
                behaviorType = 2;
                break;
            case COMMENT:
                behaviorType = 3;
                break;
        }
        Map<String, Object> params = new HashMap<>();
        // A null or empty storyId sends nothing; the map built above is simply dropped.
        if (TextUtils.isEmpty(storyId)) {
            return;
        }
        params.put("storyId", storyId);
        params.put("original", original);
        // channelType is always "0", and behaviorType is sent as a string while original goes as a
        // Boolean.
        params.put("channelType", "0");
        params.put("title", title);
        params.put("behaviorType", String.valueOf(behaviorType));
        mNetWorkModel.behavior(params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse moreProgramBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 首页主页--假刷新用户粉丝数接口
     */
    public void fakeUpdateFans() {
        // Fire-and-forget request whose response and errors are ignored.
        mNetWorkModel.fakeUpdateFans()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse moreProgramBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取统计配置
     */
    public void getStatisticsMap(CallBack callBack) {
        // The config is saved as a side effect of the request. The caller learns only that the
        // request finished, not whether it succeeded.
        mNetWorkModel.getStatisticsMap()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<StatisticsMap>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<StatisticsMap> statisticsMapBaseResponse) {
                        // Only a null envelope is skipped; a response whose data is null still
                        // overwrites the stored config with null.
                        if (statisticsMapBaseResponse != null) {
                            ResourcePreloadUtil.getPreload().setStatisticsMap(statisticsMapBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also ends in callBack.onComplete, so the callback fires once
                        // whether the request fails or completes.
                        callBack.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * 获取分享数量
     */
    public void getShareCnt(String storyId) {
        mNetWorkModel.getShareCnt(storyId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> shareResp) {
                        // Failures leave shareEvent unchanged, so observers see no value rather
                        // than a zero.
                        if (shareResp != null) {
                            shareEvent.setValue(shareResp.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
