/*
 * Sends one points-award request for a task type and only logs the outcome. Nothing is published
 * to observers, so callers such as ToolsNewsViewModel fire it and forget it. The two-argument form
 * adds an objectId, which ties the award to one item such as an article.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.Constant;
import com.lorronex.news.network.NetWorkModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Points: each task of Constant.IntegralType (read, share, subscribe ...) awards its points to the signed-in user.
 */
public class IntegralViewModel extends BaseViewModel {

    private final NetWorkModel mNetWorkModel = new NetWorkModel();

    public IntegralViewModel(@NonNull Application application) {
        super(application);
    }

    public void addIntegral(Constant.IntegralType type) {
        // Without an objectId the request carries no objectId key at all, not an empty one.
        addIntegral(type, null);
    }

    public void addIntegral(Constant.IntegralType type, String objectId) {
        // A null type sends nothing, since id, point and taskNum all come from it.
        if (type == null) {
            return;
        }
        // All values go as strings; e.g. a type with id 3 and point 5 gives type="3" and
        // point="5".
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type.getId()));
        map.put("point", String.valueOf(type.getPoint()));
        map.put("taskNum", String.valueOf(type.getTaskNum()));
        if (objectId != null) {
            map.put("objectId", objectId);
        }
        mNetWorkModel.addIntegral(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.d("积分：" + type.getName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged: there is no retry and no message to the user.
                        Logger.e("积分失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
