/*
 * Fetches a news story and hands the NewsDetailModel built by the factory to the view through
 * mEvent. Both overloads share the loading-and-success flow; only ResponseException codes 1002,
 * 1003 and 1005 switch the state to no-network. The three-argument overload also marks preview and
 * encryption on the model. It publishes null on any failure, so observers must handle a null
 * detail, while the one-argument overload leaves mEvent untouched when a request fails.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads one news story by id and publishes it as a NewsDetailModel through mEvent. The state goes
 * loading on subscribe and again on the response, and success only on completion.
 */
public class NewsDetailsViewModel extends BaseViewModel {

    public NewsDetailsViewModel(Application application) {
        super(application);
    }

    private final String TAG = Utils.getClassName(this);
    /**
     * Receives null only from the three-argument overload, when the server code is non-zero or the
     * request fails.
     */
    public SingleLiveEvent<NewsDetailModel> mEvent =new SingleLiveEvent<>();

    private final NetWorkModel mNetWorkModel=new NetWorkModel();
    public void getNewsDetail(String id) {
        mNetWorkModel.getNewsDetailById(id)
                    .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new Observer<BaseResponse<NewsStoryEntity>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    stateLiveData.postLoading();
                                }

                                @Override
                                public void onNext(BaseResponse<NewsStoryEntity> response) {
                                    // Loading is posted again once a response has arrived. Success
                                    // follows in onComplete, which a failed request never reaches.
                                    stateLiveData.postLoading();
                                    // A non-zero code publishes nothing. Only a non-empty server
                                    // message is shown as a toast.
                                    if (response.getCode() == 0) {
                                        mEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsDetailModel(response.getData()));
                                    }else {
                                        if (!TextUtils.isEmpty(response.getMsg())){
                                            ToastUtils.showShort(response.getMsg());
                                        }

                                    }
                                }

                        @Override
                        public void onError(Throwable e) {
                            // The ResponseException message is always shown as a toast, and other
                            // throwables only change the state. onComplete does not follow an
                            // error, so success is never posted.
                            if (e instanceof ResponseException){
                                ResponseException exception= (ResponseException) e;
                                ToastUtils.showShort(exception.message);
                                if (1002 ==exception.code || 1003 ==exception.code || 1005 ==exception.code){
                                    stateLiveData.postNoNet();
                                }else {
                                    stateLiveData.postError();
                                }
                            }else {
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
     * The preview and encryption flags are passed to the request and also captured by the
     * observer, which uses them to adjust the model.
     */
    public void getNewsDetail(String id,boolean preview,boolean encryption) {
        mNetWorkModel.getNewsDetailById(id,preview,encryption)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsStoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NewsStoryEntity> response) {
                        // As in the other overload, loading is posted again here and success comes
                        // only in onComplete.
                        stateLiveData.postLoading();
                        if (response.getCode() == 0) {
                            NewsDetailModel newsDetailModel=NewsModelFactory.getNewsModelFactory().getNewsDetailModel(response.getData());
                            if (preview){
                                // In preview mode the requested id overwrites whatever id the
                                // factory set from the response.
                                newsDetailModel.setId(id);
                                newsDetailModel.setPreview(true);
                            }
                            // The flag is written only when true. A false argument leaves the
                            // model's own value in place.
                            if (encryption){
                                newsDetailModel.setEncryption(encryption);
                            }
                            mEvent.setValue(newsDetailModel);
                        }else {
                            // Every non-zero code shows the same fixed toast, whatever the
                            // server's message, and publishes null.
                            ToastUtils.showShort("当前稿件已下架");
                            mEvent.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null is published before the state changes, so observers of mEvent see
                        // the failure even when the state becomes no-network.
                        mEvent.setValue(null);
                        if (e instanceof ResponseException){
                            ResponseException exception= (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (1002 ==exception.code || 1003 ==exception.code || 1005 ==exception.code){
                                stateLiveData.postNoNet();
                            }else {
                                stateLiveData.postError();

                            }

                        }else {
                            stateLiveData.postError();

                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

}
