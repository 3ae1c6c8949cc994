/*
 * Gathers the data behind an article detail screen (the story, recommended stories, hot comments,
 * report reasons and prompt-push content) and publishes each result through its own
 * SingleLiveEvent. The five network calls share one Rx chain: the main-thread transformer, the
 * exception transformer, and the Disposable handed to this view model. Each treats response code 0
 * as success and mostly converts entities with NewsModelFactory before setting its event. The
 * detail, recommendation, hot-comment and report requests move stateLiveData to loading, then to
 * idle, or to error on a non-zero code. getPromptPushData instead reports failure by emitting
 * null, and image download and the column list need no request.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.CommentEntity;
import com.lorronex.news.network.entity.NewsLikeEntity;
import com.lorronex.news.network.entity.NewsMainData;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.news.network.entity.ReportData;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CompoDetailViewModel extends BaseViewModel {
  /**
   * Passed as the first argument to Logger.e when a response carries a non-zero code.
   */
  private final String TAG = Utils.getClassName(this);
  public SingleLiveEvent<NewsDetailModel> mEvent = new SingleLiveEvent<>();
  /**
   * Only ever set to null, by the getNewsDetail(String, String) overload.
   */
  public SingleLiveEvent<NewsDetailModel> mMyEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<List<NewsModel>> mRecommendEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<List<NewsModel>> mHotDisscussEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<List<ReportData>> mReportEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<NewsLikeEntity> mLikeEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<List<NewsColumnModel>> mLiveEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<PromptPushEntity> mPromptPushEvent = new SingleLiveEvent<>();

  private NetWorkModel mNetWorkModel;

  public CompoDetailViewModel(Application application) {
    super(application);
    mNetWorkModel = new NetWorkModel();
  }

  /**
   * Requests the story by the model's id and converts it into a NewsDetailModel for mEvent. A
   * non-zero code posts error and logs the code. A thrown error only posts idle, so mEvent emits
   * nothing on failure.
   */
  public void getNewsDetail(NewsModel newsModel) {
    mNetWorkModel.getNewsDetailById(newsModel.getId())
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<NewsStoryEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            Logger.d("进入onSubscribe:");
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<NewsStoryEntity> baseResponse) {
            Logger.d("进入onNext:");
            if (baseResponse.getCode() == 0) {
              mEvent.setValue(NewsModelFactory.getFactory().getNewsDetailModel(baseResponse.getData()));
            } else {
              stateLiveData.postError();
              Logger.e(TAG, "请求失败response.getCode():" + baseResponse.getCode());
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
            }
          }

          @Override public void onComplete() {
            Logger.d("进入onComplete:");
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * Needs the channel id and id of an already loaded detail. The returned story list is wrapped in
   * a fresh NewsMainData so the factory's list conversion, called with 0 and false, can be reused.
   */
  public void getNewsRecommendDetail(NewsDetailModel newsDetailModel) {
    mNetWorkModel.getNewsRecommendById(newsDetailModel.getChannelId(), newsDetailModel.getId())
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<List<NewsStoryEntity>>>() {
          @Override public void onSubscribe(Disposable d) {
            Logger.d("进入onSubscribe:");
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<List<NewsStoryEntity>> baseResponse) {
            Logger.d("进入onNext:");
            if (baseResponse.getCode() == 0) {
              NewsMainData newsMainData = new NewsMainData();
              newsMainData.setStoryList(baseResponse.getData());
              mRecommendEvent.setValue(
                  NewsModelFactory.getFactory().getOnlyNewsListByNewsMainData(newsMainData, 0, false));
            } else {
              stateLiveData.postError();
              Logger.e(TAG, "请求失败response.getCode():" + baseResponse.getCode());
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
            }
            // Failure sets mRecommendEvent to null, so observers must handle null. Completion
            // also posts idle.
            mRecommendEvent.setValue(null);
          }

          @Override public void onComplete() {
            Logger.d("进入onComplete:");
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * Fetches hot comments for articleId together with the device UUID. It converts them, tagged
   * with articleId, into NewsModel items for mHotDisscussEvent.
   */
  public void getHotDiscussDetail(final String articleId) {
    mNetWorkModel.getHotDisscussById(articleId, ResourcePreloadUtil.getPreload().getUUID())
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<List<CommentEntity>>>() {
          @Override public void onSubscribe(Disposable d) {
            Logger.d("进入onSubscribe:");
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<List<CommentEntity>> baseResponse) {
            Logger.d("进入onNext:");
            if (baseResponse.getCode() == 0) {
              mHotDisscussEvent.setValue(
                  NewsModelFactory.getFactory().getNewsModelList2(baseResponse.getData(), articleId));
            } else {
              stateLiveData.postError();
              Logger.e(TAG, "请求失败response.getCode():" + baseResponse.getCode());
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
            }
          }

          @Override public void onComplete() {
            Logger.d("进入onComplete:");
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * Only forwards the image URL to ImageLoadUtile.downloadToDCIM, and updates no state or event,
   * so any outcome must be reported by that utility.
   */
  public void downloadImage(NewsImageModel newsDetailModel) {
    ImageLoadUtile.downloadToDCIM(newsDetailModel.getImageUrl());
  }

  /**
   * Publishes the server's report-reason list to mReportEvent unchanged, with no factory
   * conversion.
   */
  public void getReportsData() {
    mNetWorkModel.reportList()
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<List<ReportData>>>() {
          @Override public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<List<ReportData>> baseResponse) {
            if (baseResponse.getCode() == 0) {
              mReportEvent.setValue(baseResponse.getData());
            } else {
              stateLiveData.postError();
              Logger.e(TAG, "请求失败response.getCode():" + baseResponse.getCode());
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();

            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
            }
          }

          @Override public void onComplete() {
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * Ignores both arguments and synchronously sets mMyEvent to null, without any request.
   */
  public void getNewsDetail(String articleId, String channelId) {
    mMyEvent.setValue(null);
  }

  /**
   * Builds the column list locally: two NewsColumnModel items with fixed titles, added in the
   * order shown and emitted at once through mLiveEvent.
   */
  public void getNewsLiveData() {
    List<NewsColumnModel> list = new ArrayList<NewsColumnModel>();
    NewsColumnModel liveModel = new NewsColumnModel();
    NewsColumnModel liveModel3 = new NewsColumnModel();
    liveModel3.setTitle("直播间");
    list.add(liveModel3);

    NewsColumnModel liveModel2 = new NewsColumnModel();
    liveModel2.setTitle("大家聊");
    list.add(liveModel2);
    mLiveEvent.setValue(list);
  }

  /**
   * Never touches stateLiveData, so this request shows no loading or error state. Success with
   * data sets mPromptPushEvent, while success with null data emits nothing. A non-zero code, and
   * every thrown error whatever its type or code, sets the event to null, so observers must read
   * null as failure.
   */
  public void getPromptPushData() {
    Logger.d("进入网络请求");
    mNetWorkModel.getPromptPushData()
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<PromptPushEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            Logger.d("进入onSubscribe");
          }

          @Override public void onNext(BaseResponse<PromptPushEntity> basePromptPushResponse) {
            Logger.d("进入onNext:");
            if (basePromptPushResponse.getCode() == 0) {
              if (basePromptPushResponse.getData() != null) {
                mPromptPushEvent.setValue(basePromptPushResponse.getData());
              }
            } else {
              mPromptPushEvent.setValue(null);
              Logger.e("请求失败response.getCode():" + basePromptPushResponse.getCode());
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              if (ex.code == 1002 ||
                  ex.code == 1003
                  || ex.code == 1005
                  || ex.code == 1006) {
                mPromptPushEvent.setValue(null);
              } else {
                mPromptPushEvent.setValue(null);
              }
            } else {
              mPromptPushEvent.setValue(null);
            }
          }

          @Override public void onComplete() {
            Logger.d("进入onComplete");
          }
        });
  }
}
