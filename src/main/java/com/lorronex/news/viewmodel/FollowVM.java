/*
 * followMedia and removeMedia send the request, deliver on the main thread, map errors and tie the
 * subscription to the view model. Both use one observer class, whose flag picks whether a code 0
 * reply saves or deletes the local record and which event fires. On any other code, the server's
 * message is shown as a toast when it is not empty. A thrown ResponseException also toasts its
 * message after the base observer has handled it.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.MediaFollow;

/**
 * Follows and unfollows a media account for the signed-in user. On the server's code 0 the local
 * follow state (StateDatabaseFactory, MEDIA_FOLLOW) is saved or removed, then followEvent or
 * cancelFollowEvent carries the account id.
 */
public class FollowVM extends BaseViewModel {

    private final NetWorkModel mNetWorkModel = new NetWorkModel();
    public SingleLiveEvent<String> followEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cancelFollowEvent = new SingleLiveEvent<>();

    public FollowVM(@NonNull Application application) {
        super(application);
    }

    public void followMedia(String mediaId) {
        mNetWorkModel.followMedia(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new FollowObserver(mediaId, true));
    }

    public void removeMedia(String mediaId) {
        mNetWorkModel.cancelFollowMedia(mediaId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new FollowObserver(mediaId, false));
    }

    /**
     * A new observer per request carries its own media id and direction, so each reply updates the
     * account it was sent for even when several requests overlap.
     */
    private class FollowObserver extends BaseNetObserver<BaseResponse<MediaFollow>> {
        private final String mediaId;
        private final boolean follow;

        FollowObserver(String mediaId, boolean follow) {
            // stateLiveData goes to the base observer, which shares the view model's state with
            // the screen.
            super(stateLiveData);
            this.mediaId = mediaId;
            this.follow = follow;
        }

        @Override
        public void onNext(BaseResponse<MediaFollow> response) {
            if (response.getCode() == 0) {
                if (follow) {
                    // The record is keyed by module, the current user's id, the media id and the
                    // FOLLOW state. The delete below uses the same four keys, so it removes
                    // exactly what this saves.
                    StateDatabaseFactory.getITEM().saveByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                            ResourcePreloadUtil.getPreload().getUserId(), mediaId, StateDatabaseFactory.StateType.FOLLOW);
                    // The event fires after the local save, so observers that read the stored
                    // state already see the follow.
                    followEvent.setValue(mediaId);
                } else {
                    StateDatabaseFactory.getITEM().delByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                            ResourcePreloadUtil.getPreload().getUserId(), mediaId, StateDatabaseFactory.StateType.FOLLOW);
                    cancelFollowEvent.setValue(mediaId);
                }
            } else if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtils.showShort(response.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs first; only a ResponseException adds a toast, and other
            // errors get just the base handling.
            super.onError(e);
            if (e instanceof ResponseException) {
                ToastUtils.showShort(((ResponseException) e).message);
            }
        }
    }
}
