/*
 * Loads data for a single media's home page: the media detail, optionally stamped with a
 * caller-supplied creation time, and the Integer returned by getPublishByMedia. Each result is
 * published through its own SingleLiveEvent. The two detail requests drive the inherited
 * stateLiveData themselves, posting loading on subscribe and error on failure. A per-request flag
 * stops onComplete from posting success after a business error. The Integer request leaves state
 * handling to BaseNetObserver, except that a non-zero code posts an error.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.MediaEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**媒体主页展示viewModel
 */
public class MediaViewModel extends BaseViewModel {

    private NetWorkModel mNetWorkModel ;
    /**
     * Receives the loaded detail, or, on a non-zero code, an entity built from the server message;
     * a thrown error fires nothing here.
     */
    public SingleLiveEvent<MediaEntity> mDetailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> mPublisherEvent = new SingleLiveEvent<>();

    public MediaViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    public void getDetail(String mediaId){
        mNetWorkModel.getMediaDetail(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaViewModel.this)
                .subscribe(new Observer<BaseResponse<MediaEntity>>() {
                    // Set only on a non-zero code and read in onComplete; each call creates a new
                    // Observer, so the flag starts false for every request.
                    private boolean businessError;
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }
                    @Override
                    public void onNext(BaseResponse<MediaEntity> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            stateLiveData.postSuccess();
                            mDetailEvent.setValue(response.getData());
                        } else {
                            businessError = true;
                            stateLiveData.postError();
                            // The server message is wrapped in an entity whose first argument is
                            // empty, so mDetailEvent fires on a rejected request as well.
                            MediaEntity entity = new MediaEntity("",response.getMessage()) ;
                            mDetailEvent.setValue(entity);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                        }
                    }
                    @Override
                    public void onComplete() {
                        // onComplete runs after either onNext branch. Success is posted here
                        // only when no business error set the error state.
                        if (!businessError) {
                            stateLiveData.postSuccess();
                        }
                    }
                });
    }

    /**
     * Same flow as getDetail, but on success it overwrites the entity's createdTime with the
     * caller's value before publishing it.
     */
    public void getDetailForMedia(String mediaId,String createdTime){
        mNetWorkModel.getMediaDetail(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaViewModel.this)
                .subscribe(new Observer<BaseResponse<MediaEntity>>() {
                    private boolean businessError;
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }
                    @Override
                    public void onNext(BaseResponse<MediaEntity> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            stateLiveData.postSuccess();
                            MediaEntity entity = response.getData() ;
                            // Changes the entity taken from the response, so the caller's
                            // createdTime replaces whatever value the server sent.
                            entity.setCreatedTime(createdTime);
                            mDetailEvent.setValue(entity);
                        } else {
                            businessError = true;
                            stateLiveData.postError();
                            MediaEntity entity = new MediaEntity("",response.getMessage()) ;
                            mDetailEvent.setValue(entity);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postError();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                        }
                    }
                    @Override
                    public void onComplete() {
                        // onComplete runs after either onNext branch. Success is posted here
                        // only when no business error set the error state.
                        if (!businessError) {
                            stateLiveData.postSuccess();
                        }
                    }
                });
    }
    /**
     * Only onNext is overridden; subscribe, error and completion handling come from
     * BaseNetObserver, which is given this ViewModel's stateLiveData.
     */
    public void getPublishByMedia(String mediaId){
        mNetWorkModel.getPublishByMedia(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MediaViewModel.this)
                .subscribe(new BaseNetObserver<BaseResponse<Integer>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.getCode() == 0) {//业务码请求成功
                            mPublisherEvent.postValue(response.getData());
                        } else {
                            // A non-zero code posts the error state and publishes nothing to
                            // mPublisherEvent.
                            stateLiveData.postError();
                        }
                    }


                });
    }
}
