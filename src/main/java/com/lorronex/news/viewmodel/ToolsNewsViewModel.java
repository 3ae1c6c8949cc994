/*
 * Each public method sends one request through NetWorkModel and answers on one of the four events:
 * counts go to mZanEvent and mDisscussEvent, and states go to mZanStatusEvent and mCollectEvent.
 * Reads publish only when the code is 0 and stay silent otherwise, leaving error states to
 * BaseNetObserver and stateLiveData. Changes go through subscribeStatus, which sets the new state
 * and, for likes, fetches the count again. A posted comment likewise refetches the comment count
 * and posts REFRESH_COMMENT on LiveEventBus. Points and behavior records go through the
 * IntegralViewModel and StaticViewModel created here, and only after a successful change.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.NewDiscussData;
import com.lorronex.news.network.entity.NewsZanCountEntity;
import com.lorronex.view.BottomDialogView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The article tool bar's view model: like, collect and comment counts and states of one article,
 * liking and collecting it, and the comment window that posts a comment or a reply.
 */
public class ToolsNewsViewModel extends BaseViewModel {

    // 点赞数
    public SingleLiveEvent<NewsZanCountEntity> mZanEvent = new SingleLiveEvent<>();
    // 评论数
    public SingleLiveEvent<NewDiscussData> mDisscussEvent = new SingleLiveEvent<>();
    // 是否已点赞
    public SingleLiveEvent<Boolean> mZanStatusEvent = new SingleLiveEvent<>();
    // 是否已收藏
    public SingleLiveEvent<Boolean> mCollectEvent = new SingleLiveEvent<>();

    private final NetWorkModel mNetWorkModel;
    /**
     * Helpers built here with the same Application; they are used only after a successful like,
     * collect or comment.
     */
    private final IntegralViewModel integralViewModel;
    private final StaticViewModel staticViewModel;

    public ToolsNewsViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
        integralViewModel = new IntegralViewModel(application);
        staticViewModel = new StaticViewModel(application);
    }

    /**
     * 获取点赞数
     */
    public void getNewsZanDetail(String id) {
        // A non-zero code publishes nothing, so the UI keeps its previous count; the data is
        // passed on as it is, even when null.
        mNetWorkModel.getNewsZanById(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<NewsZanCountEntity>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<NewsZanCountEntity> response) {
                        if (response.getCode() == 0) {
                            mZanEvent.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 获取评论数
     */
    public void getCommentCnt(String id) {
        // The empty map sends no extra parameters; only the response code decides whether
        // mDisscussEvent fires.
        mNetWorkModel.getNewsDisscussById(id, new HashMap<>())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<NewDiscussData>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<NewDiscussData> response) {
                        if (response.getCode() == 0) {
                            mDisscussEvent.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 是否已点赞 (1 liked)
     */
    public void checkZan(String id) {
        mNetWorkModel.checkLike(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<Integer>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // The null check must come first: getData() is an Integer, and == 1
                        // unboxes it, which would throw on null. Any other value reads as not
                        // liked; e.g. 0 gives false.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mZanStatusEvent.setValue(response.getData() == 1);
                        }
                    }
                });
    }

    /**
     * 是否已收藏 (1 collected)
     */
    public void checkCollect(String id) {
        mNetWorkModel.checkCollect(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<Integer>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // Same rule as checkZan: 1 means collected, any other non-null value means
                        // not collected, and null publishes nothing.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mCollectEvent.setValue(response.getData() == 1);
                        }
                    }
                });
    }

    /**
     * 点赞: the state turns liked and the count is fetched again; the like earns points and is recorded.
     */
    public void likeArticle(NewsModel newsModel) {
        // The id goes both to the request's path argument and into the body as articleId, with the
        // title alongside.
        Map<String, String> body = new HashMap<>();
        body.put("articleId", newsModel.getId());
        body.put("title", newsModel.getTitle());
        // true means a success sets mZanStatusEvent to liked; the lambda runs only after that, so
        // points and the PARIS record follow confirmed likes only.
        subscribeStatus(mNetWorkModel.likeArticle(newsModel.getId(), body), newsModel.getId(), mZanStatusEvent, true, () -> {
            integralViewModel.addIntegral(Constant.IntegralType.INTEGRAL_PRAISE, newsModel.getId());
            staticViewModel.behavior(newsModel.getId(), newsModel.getTitle(), newsModel.isOriginal(), com.lorronex.common.utils.Constant.Behavior.PARIS);
        });
    }

    /**
     * 取消点赞
     */
    public void removeLikeArticle(String id) {
        // No points and no record on removal; a success sets the state to false and, being a like
        // change, refetches the count.
        subscribeStatus(mNetWorkModel.removeLikeArticle(id), id, mZanStatusEvent, false, null);
    }

    /**
     * 收藏: a collect earns points.
     */
    public void collectArticle(NewsModel newsModel) {
        Map<String, String> body = new HashMap<>();
        body.put("itemId", newsModel.getId());
        body.put("title", newsModel.getTitle());
        // mCollectEvent is not the like event, so no count is fetched again after a collect; only
        // the state and the points follow.
        subscribeStatus(mNetWorkModel.collectArticle(body), newsModel.getId(), mCollectEvent, true,
                () -> integralViewModel.addIntegral(Constant.IntegralType.INTEGRAL_COLLECT, newsModel.getId()));
    }

    /**
     * 取消收藏
     */
    public void delCollect(String id) {
        // Unlike collectArticle, only the id is sent, with no body.
        subscribeStatus(mNetWorkModel.deleteCollectArticle(id), id, mCollectEvent, false, null);
    }

    /**
     * A like/collect change: on success the state event takes the new state (and a like change
     * fetches the like count again) and onSuccess, if any, runs; a refusal shows the server's message.
     */
    private void subscribeStatus(Observable observable, final String id, final SingleLiveEvent<Boolean> event, final boolean state, final Runnable onSuccess) {
        // Every observable passed in must emit BaseResponse items, since the raw type is only
        // checked when onNext casts the item.
        observable.compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<Object>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.getCode() == 0) {
                            event.setValue(state);
                            // The identity comparison picks the follow-up: likeArticle and
                            // removeLikeArticle refresh the count, while collectArticle and
                            // delCollect do not. The state is set first, so the UI flips before
                            // the new count arrives.
                            if (event == mZanStatusEvent) {
                                getNewsZanDetail(id);
                            }
                            if (onSuccess != null) {
                                onSuccess.run();
                            }
                        } else {
                            // On a refusal the state event is not touched, so the UI keeps its old
                            // state.
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; a toast is added only for
                        // ResponseException, so other errors show no message here.
                        super.onError(e);
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }
                });
    }

    /**
     * 评论窗口: an input sheet at the bottom; sending posts a comment on the article, or a reply to
     * the configured comment for ARTICLE_REPLY_COMM. A posted one earns points and is recorded.
     */
    public void showCommentWindow(CommentConfigModel config) {
        // Inflated with no parent, since the view is handed to BottomDialogView rather than
        // attached here.
        View view = LayoutInflater.from(config.getContext()).inflate(R.layout.dialog_comment_input, null);
        EditText input = view.findViewById(R.id.et_comment_input);
        // Only a reply changes the hint; every other comment type keeps the layout's own hint.
        if (config.getCommType() == Constant.CommType.ARTICLE_REPLY_COMM) {
            input.setHint("回复评论...");
        }
        BottomDialogView dialog = new BottomDialogView(config.getContext(), view, true, true);
        // The text is read when send is tapped, not when the window opens.
        view.findViewById(R.id.tv_comment_send).setOnClickListener(v ->
                sendComment(config, input.getText().toString(), dialog));
        dialog.show();
    }

    private void sendComment(CommentConfigModel config, String content, BottomDialogView dialog) {
        // Read once, so the callback uses the same id for the points, the record and the count
        // refresh.
        final String articleId = config.getNewsModel().getId();
        Map<String, String> body = new HashMap<>();
        body.put("content", content);
        Observable observable;
        // Replies need config.getCommentId(); every other type posts to the article itself.
        if (config.getCommType() == Constant.CommType.ARTICLE_REPLY_COMM) {
            observable = mNetWorkModel.sendArticleReplyComment(articleId, config.getCommentId(), body, new HashMap<>());
        } else {
            observable = mNetWorkModel.sendComment(articleId, body, new HashMap<>());
        }
        observable.compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<Object>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showShort("评论成功");
                            // The sheet is dismissed only on success; a refusal or an error leaves
                            // it open with the typed text for another try.
                            dialog.dismiss();
                            integralViewModel.addIntegral(Constant.IntegralType.INTEGRAL_COMMENT, articleId);
                            staticViewModel.behavior(articleId, config.getNewsModel().getTitle(), config.getNewsModel().isOriginal(), com.lorronex.common.utils.Constant.Behavior.COMMENT);
                            // This refreshes the tool bar's own count; other comment lists rely on
                            // the bus event below.
                            getCommentCnt(articleId);
                            // comment lists listening on the bus reload
                            LiveEventBus.get(EventFactory.EventModel.class)
                                    .post(new EventFactory.EventModel(EventFactory.EventType.REFRESH_COMMENT));
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in subscribeStatus, base handling comes first, then a toast only for
                        // ResponseException.
                        super.onError(e);
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }
                });
    }
}
