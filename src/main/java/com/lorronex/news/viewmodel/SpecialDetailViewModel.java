/*
 * Loads the child content of a special topic and sends two safe-month requests to the server.
 * getSpecialChildrenBySpecialId maps its response through NewsModelFactory into mEvent while
 * driving stateLiveData. postSafeMonthUserJoin reports its outcome only through
 * mSafeMonthStudyFinishEvent and leaves the loading state alone. postSafeMonthUserSign sends its
 * request without observing the result. All three share the one network model built in the
 * constructor and hand their Disposable to the view model through doOnSubscribe.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.SafeMonthUserJoin;
import com.lorronex.news.model.SpecialModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.SpecialEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SpecialDetailViewModel extends BaseViewModel {

    private final String TAG = Utils.getClassName(this);
    
    /**
     * Carries the SpecialModel mapped from a successful children response.
     */
    public SingleLiveEvent<SpecialModel> mEvent = new SingleLiveEvent();
    /**
     * Set true when a join request returns code 0, and false for any other code or a failed
     * request.
     */
    public SingleLiveEvent<Boolean> mSafeMonthStudyFinishEvent = new SingleLiveEvent();

    private NetWorkModel mNetWorkModel;

    public SpecialDetailViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取专题数据
     */
    public void getSpecialChildrenBySpecialId(NewsModel newsModel) {
        // newsModel must be non-null; only its id is read to request the children.
        mNetWorkModel.getSpecialChildrenBySpecialId(newsModel.getId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SpecialEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                        // Loading is posted on subscribe; onError posts an error state and
                        // onComplete sets the state back to idle.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SpecialEntity> specialEntity) {
                        Logger.d("进入onNext:");
                        // Code 0 maps the data into a SpecialModel and emits it; any other code
                        // posts the error state and emits nothing, after which onComplete resets
                        // to idle.
                        if (specialEntity.getCode() == 0) {//请求成功
                            mEvent.setValue(NewsModelFactory.getFactory().getSpecialModel(specialEntity.getData()));
                        } else {//请求失败
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + specialEntity.getCode());
                        }
                    }

                    // The error state stays in place here, since Rx does not call onComplete after
                    // onError.
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 安全月用户学习内容
     * @param joinResult 学习结果
     */
    public void postSafeMonthUserJoin(SafeMonthUserJoin joinResult, String filterKey) {
        // The join result and filter key go straight to the network model; no loading state is
        // shown for this request.
        mNetWorkModel.postSafeMonthUserJoin(joinResult,filterKey).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse.getCode() == 0) {
                            mSafeMonthStudyFinishEvent.setValue(true);
                        } else {
                            mSafeMonthStudyFinishEvent.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported like a non-zero code, so observers see only
                        // false and no message.
                        mSafeMonthStudyFinishEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void postSafeMonthUserSign(String filterKey) {
        // Sends the sign request for the filter key; every callback is empty, so neither success
        // nor failure is emitted or reflected in stateLiveData.
        mNetWorkModel.postSafeMonthUserSign(filterKey).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {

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
