/*
 * Fetches a course's detail, learner count, chapter list, courseware and progress, plus the
 * customer-service contact, and publishes each result on its own LiveData for the screen to
 * observe. Each public method starts one independent request through NetWorkModel and applies the
 * RxUtils transformers. A successful response is mapped through the shared CourseModelFactory and
 * set on the matching field. The methods can be called in any order, and each repeat issues a new
 * request. Only the detail and chapter requests move the shared stateLiveData through loading and
 * idle. Most failures are only logged and leave the previously published value in place.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.CourseDetailEntity;
import com.lorronex.news.utils.CourseModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情 - ViewModel
 */
public class CourseDetailViewModel extends BaseViewModel {
    private final String TAG = Utils.getClassName(this);

    // 课程详情
    public MutableLiveData<CourseDetailsModel> courseDetailEvent = new MutableLiveData<>();

    // 学习人数
    public MutableLiveData<String> studentCount = new MutableLiveData<>();

    // 章节列表
    public MutableLiveData<List<CourseDetailsModel>> courseChaptersEvent = new MutableLiveData<>();

    // 客服信息
    public MutableLiveData<CourseDetailsModel.CustomerInfo> customerInfoEvent = new MutableLiveData<>();

    // 课件列表
    public MutableLiveData<List<CourseDetailsModel.CourseWare>> courseWareEvent = new MutableLiveData<>();

    // 课程进度
    public MutableLiveData<CourseDetailsModel> courseProgressEvent = new MutableLiveData<>();

    /**
     * Created once per view model in the constructor and shared by all six requests; no results
     * are cached here.
     */
    private NetWorkModel mNetWorkModel;

    public CourseDetailViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取课程详情
     */
    public void getCourseInfo(String courseId) {
        // doOnSubscribe(this) compiles only because this view model is a Consumer of Disposable,
        // so each subscription is handed to it as soon as it starts.
        mNetWorkModel.getCourseInfo(courseId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CourseDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading is signalled when the subscription starts, before any response
                        // arrives; onComplete or onError then posts idle to end it.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<CourseDetailEntity> response) {
                        // A code of 0 is the only success value checked. Any other code posts an
                        // error state without reading the data, and courseDetailEvent keeps its
                        // last value.
                        if (response.getCode() == 0) {
                            CourseDetailsModel model = CourseModelFactory.getFactory()
                                    .getCourseDetailModel(response.getData());
                            // setValue notifies observers synchronously and, per LiveData, must be
                            // called on the main thread.
                            courseDetailEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            Log.e(TAG, "请求失败，code: " + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "获取课程详情失败: " + throwable.getMessage());
                        // A thrown failure ends in idle rather than error, so the loading state
                        // clears without the error state that a non-zero code posts.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取学习人数
     */
    public void getCourseTraineeCount(String courseId) {
        // The learner count has no loading state. Only a code of 0 publishes the data string, and
        // failures are only logged, so studentCount keeps whatever it held.
        mNetWorkModel.getCourseTraineeCount(courseId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            studentCount.setValue(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "获取学习人数失败: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取章节列表
     */
    public void getCourseChapters(String courseId) {
        mNetWorkModel.getCourseChapters(courseId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<CourseDetailEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<CourseDetailEntity>> response) {
                        if (response.getCode() == 0) {
                            List<CourseDetailEntity> chapters = response.getData();
                            // A null or empty chapter list still publishes a fresh empty list, so
                            // observers can clear earlier chapters. Idle is posted right away, and
                            // again by onComplete when the stream completes.
                            if (chapters != null && !chapters.isEmpty()) {
                                List<CourseDetailsModel> models = CourseModelFactory.getFactory()
                                        .getChapterListModel(chapters);
                                courseChaptersEvent.setValue(models);
                            } else {
                                // 空数据也分发
                                courseChaptersEvent.setValue(new ArrayList<>());
                                stateLiveData.postIdle();
                            }
                        } else {
                            // A non-zero code posts an error and publishes nothing to
                            // courseChaptersEvent.
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "获取章节失败: " + throwable.getMessage());
                        // As in getCourseInfo, a thrown failure ends in idle rather than error.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取课件
     */
    public void getClassModuleCourseware(String courseId) {
        // This request and the two below it also hand their Disposables to the view model through
        // doOnSubscribe(this), and none of the three touches stateLiveData.
        mNetWorkModel.getClassModuleCourseware(courseId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<CourseDetailEntity.CourseWareEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<CourseDetailEntity.CourseWareEntity>> response) {
                        if (response.getCode() == 0) {
                            List<CourseDetailEntity.CourseWareEntity> wares = response.getData();
                            // Follows the same empty-list rule as the chapters: null or empty data
                            // publishes an empty list, and a non-zero code publishes nothing.
                            if (wares != null && !wares.isEmpty()) {
                                List<CourseDetailsModel.CourseWare> models = CourseModelFactory.getFactory()
                                        .getCourseWareListModel(wares);
                                courseWareEvent.setValue(models);
                            } else {
                                courseWareEvent.setValue(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "获取课件失败: " + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 获取客服信息
     */
    public void getCustomerInfo() {
        mNetWorkModel.getCustomerInfo()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CourseDetailEntity.CustomerInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResponse<CourseDetailEntity.CustomerInfoEntity> response) {
                        // Both a code of 0 and non-null data are required; otherwise
                        // customerInfoEvent is left unchanged and observers see no update.
                        if (response.getCode() == 0 && response.getData() != null) {
                            CourseDetailsModel.CustomerInfo info = CourseModelFactory.getFactory()
                                    .getCustomerInfoModel(response.getData());
                            customerInfoEvent.setValue(info);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "获取客服信息失败: " + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取课程进度
     */
    public void getCourseProgress(String courseId) {
        mNetWorkModel.getCourseProgress(courseId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CourseDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(BaseResponse<CourseDetailEntity> response) {
                        // Progress goes through getCourseProgressModel and is published on
                        // courseProgressEvent rather than courseDetailEvent, so a progress update
                        // does not replace the displayed course detail.
                        if (response.getCode() == 0 && response.getData() != null) {
                            CourseDetailsModel model = CourseModelFactory.getFactory()
                                    .getCourseProgressModel(response.getData());
                            courseProgressEvent.setValue(model);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are only logged, and courseProgressEvent keeps its previous
                        // model.
                        Log.e(TAG, "获取课程进度失败: " + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
