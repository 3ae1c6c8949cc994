/*
 * Loads and changes comment data for news articles through NetWorkModel and publishes the results
 * to the UI. load() routes a string command to one of three list fetches, which page with the
 * inherited pageNo and mostly hand their converted lists to the inherited onLoadListSuccess. Like,
 * unlike and tip-off calls report through their own SingleLiveEvent fields. Every request runs the
 * same Rx chain: the main-thread transformer, then the exception transformer, then doOnSubscribe
 * handing the Disposable to this view model. Each observer then turns the response code and any
 * error into stateLiveData updates, and a response code of 0 counts as success in every handler.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.util.Log;

import com.lorronex.common.base.BaseListViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.CommentPageEntity;
import com.lorronex.news.network.entity.NewsLikeEntity;
import com.lorronex.news.network.entity.TipOffEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentVM extends BaseListViewModel<NewsModel> {

  /**
   * Receives the total comment count, and is set only by getMineComment when showData is false.
   */
  public SingleLiveEvent<Integer> mCntComments = new SingleLiveEvent<>();
  public SingleLiveEvent<NewsLikeEntity> mLikeEvent = new SingleLiveEvent<>();
  public SingleLiveEvent<TipOffEntity> mTipOffEvent = new SingleLiveEvent<>();
  /**
   * Set only by getDiscussListByArticleId, in addition to the list that call passes to
   * onLoadListSuccess.
   */
  public SingleLiveEvent<List<NewsModel>> mListEvent = new SingleLiveEvent<>();

  private NetWorkModel mNetWorkModel;

  public CommentVM(Application application) {
    super(application);
    mNetWorkModel = new NetWorkModel();
  }

  /**
   * Dispatches on strings[0]. "mine" with strings[1] equal to "1" calls getMineComment(true), and
   * any other second value calls it with false. "all" passes strings[1] as the article id.
   * "replyList" needs three entries: the command, the article id and the comment id. Null input,
   * an unknown command or too few arguments do nothing, so no state is posted.
   */
  @Override
  protected void load(String... strings) {
    if (strings != null && strings.length > 0) {
      if ("mine".equals(strings[0])) {
        if (strings.length > 1) getMineComment("1".equals(strings[1]));
      } else if ("all".equals(strings[0])) {
        if (strings.length > 1) getDiscussListByArticleId(strings[1]);
      } else if ("replyList".equals(strings[0])) {
        if (strings.length > 2) getCommentReplyList(strings[1], strings[2]);
      }
    }
  }

  /**
   * Fetches one page of replies to commentId using the current pageNo and the preloaded user id.
   * The raw List cast lets the factory result reach onLoadListSuccess whatever its element type. A
   * non-zero code posts error. A thrown ResponseException posts idle and toasts its message, while
   * other throwables only post idle.
   */
  public void getCommentReplyList(String articleId, final String commentId) {
    mNetWorkModel.getCommentReplyList(articleId, commentId, pageNo, ResourcePreloadUtil.getPreload().getUserId())
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<CommentPageEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<CommentPageEntity> baseResponse) {
            if (baseResponse.getCode() == 0) {
              onLoadListSuccess((List) NewsModelFactory.getFactory()
                  .getNewsModelListByCommentPageEntity(commentId, baseResponse.getData()).getData());
            } else {
              stateLiveData.postError();
            }
          }

          @Override public void onError(Throwable e) {
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              ToastUtils.showShort(ex.message);
            }
          }

          @Override public void onComplete() {
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * The query map carries the user id, a fixed "default" channel and the page as a string; for
   * example, pageNo 2 becomes "2". The device UUID is passed apart from the map.
   */
  public void getDiscussListByArticleId(final String id) {
    Map<String, String> map = new HashMap<>();
    map.put("userId",ResourcePreloadUtil.getPreload().getUserId());
    map.put("channelId", "default");
    map.put("page", String.valueOf(pageNo));
    mNetWorkModel.getCommentList(id, ResourcePreloadUtil.getPreload().getUUID(),map)
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<CommentPageEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            Logger.d("进入onSubscribe:");
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<CommentPageEntity> baseResponse) {
            Logger.d("进入onNext:");
            if (baseResponse.getCode() == 0) {
              // The factory conversion runs twice on the same response: postValue publishes one
              // result to mListEvent, and the other result goes to onLoadListSuccess.
              mListEvent.postValue(NewsModelFactory.getFactory().getDiscussList(baseResponse.getData(), id).getData());
              onLoadListSuccess(NewsModelFactory.getFactory().getDiscussList(baseResponse.getData(), id).getData());
            } else {
              stateLiveData.postError();
            }
          }

          @Override public void onError(Throwable e) {
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              // network-level failure codes show the no-network state
              if (ex.code == 1002 ||
                  ex.code == 1003 || ex.code == 1005) {
                stateLiveData.postNoNet();
              } else {
                stateLiveData.postError();
              }
            } else {
              stateLiveData.postError();
            }
          }

          // Leaves stateLiveData untouched, so the state after a successful load is whatever
          // onLoadListSuccess sets.
          @Override public void onComplete() {
            Logger.d("进入onComplete:");
          }
        });
  }

  /**
   * The entity id is sent both as the call argument and as "itemId" in the map, together with
   * platform "1". Success sets mLikeEvent through setValue, which LiveData allows only on the main
   * thread, so this relies on the main-thread transformer. A non-zero code posts error and toasts
   * the server message.
   */
  public void submitCommentLikes(CommentData entity, String articleId) {
    Map<String, String> map = new HashMap<>();
    map.put("itemId", entity.getId());
    map.put("articleId", articleId);
    map.put("platform", "1");
    mNetWorkModel.submitCommentLikes(entity.getId(), ResourcePreloadUtil.getPreload().getUUID(), map)
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<NewsLikeEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<NewsLikeEntity> baseResponse) {
            if (baseResponse.getCode() == 0) {
              mLikeEvent.setValue(baseResponse.getData());
            } else {
              stateLiveData.postError();
              ToastUtils.showShort(baseResponse.getMessage());
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              ToastUtils.showShort(ex.message);
            }
          }

          @Override public void onComplete() {
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * Removes the like. Its map has no platform entry, and a non-zero code posts error without a
   * toast. The result goes to the same mLikeEvent as submitCommentLikes, so observers must tell
   * like and unlike apart from the NewsLikeEntity itself.
   */
  public void removeCommentLikes(CommentData entity, String articleId) {
    Map<String, String> map = new HashMap<>();
    map.put("itemId", entity.getId());
    map.put("articleId", articleId);
    mNetWorkModel.removeCommentLikes(entity.getId(), ResourcePreloadUtil.getPreload().getUUID(), map)
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<NewsLikeEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<NewsLikeEntity> baseResponse) {
            Log.d("ss", "onNext" + baseResponse);
            if (baseResponse.getCode() == 0) {
              mLikeEvent.setValue(baseResponse.getData());
            } else {
              stateLiveData.postError();
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              ToastUtils.showShort(ex.message);
            }
          }

          @Override public void onComplete() {
            stateLiveData.postIdle();
          }
        });
  }

  /**
   * Sends both pageNo and pageSize. With showData false, only the total count is emitted through
   * mCntComments and no list is loaded. With showData true, the comments are converted with an
   * empty article id and passed to onLoadListSuccess. onSubscribe posts no loading state.
   */
  public void getMineComment(final boolean showData) {
    mNetWorkModel.getMineComment(pageNo, pageSize)
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<CommentPageEntity>>() {
          @Override public void onSubscribe(Disposable d) {
          }

          @Override public void onNext(BaseResponse<CommentPageEntity> baseResponse) {
            if (baseResponse.getCode() == 0) {
              if (baseResponse.getData() != null) {
                if (!showData) {
                  mCntComments.setValue(baseResponse.getData().getTotalElements());
                } else {
                  onLoadListSuccess(NewsModelFactory.getFactory().getDiscussList(baseResponse.getData(), "").getData());
                }
              } else {
                // When data is null, the conversion runs on null whatever showData is, so a
                // count-only request also takes the list path.
                onLoadListSuccess(NewsModelFactory.getFactory().getDiscussList(baseResponse.getData(), "").getData());
              }
            } else {
              stateLiveData.postError();
            }
          }

          @Override public void onError(Throwable e) {
            // Every ResponseException toasts its message first. Codes 1002, 1003 and 1005 then
            // post the no-network state, as in getDiscussListByArticleId, and any other code posts
            // error.
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              ToastUtils.showShort(ex.message);
              if (ex.code == 1002 ||
                  ex.code == 1003 || ex.code == 1005) {
                stateLiveData.postNoNet();
              } else {
                stateLiveData.postError();
              }
            } else {
              stateLiveData.postError();
            }
          }

          @Override public void onComplete() {
          }
        });
  }

  /**
   * All five arguments go straight to NetWorkModel. Success sets mTipOffEvent and shows a fixed
   * confirmation toast. A non-zero code toasts the server message before posting error. Thrown
   * errors post idle, and only ResponseException messages are toasted.
   */
  public void createTipOff(String targetType, String targetId, String tabType, String content, String userId) {
    mNetWorkModel.createTipOff(targetType, targetId, tabType, content, userId)
        .compose(RxUtils.observableToMain())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(this)
        .subscribe(new Observer<BaseResponse<TipOffEntity>>() {
          @Override public void onSubscribe(Disposable d) {
            stateLiveData.postLoading();
          }

          @Override public void onNext(BaseResponse<TipOffEntity> baseResponse) {
            Log.d("ss", "onNext" + baseResponse);
            if (baseResponse.getCode() == 0) {
              mTipOffEvent.setValue(baseResponse.getData());
              ToastUtils.showShort("举报成功");
            } else {
              ToastUtils.showShort(baseResponse.getMessage());
              stateLiveData.postError();
            }
          }

          @Override public void onError(Throwable e) {
            Logger.e("进入onError:" + e.getMessage(), e);
            stateLiveData.postIdle();
            if (e instanceof ResponseException) {
              ResponseException ex = (ResponseException) e;
              ToastUtils.showShort(ex.message);
            }
          }

          @Override public void onComplete() {
            stateLiveData.postIdle();
          }
        });
  }
}
