/*
 * Both network methods send the current site's channelId, deliver through RxUtils' main-thread and
 * exception transformers, and pass the view model to doOnSubscribe. On code 0, getADList only
 * stores the ads and emits nothing, while getADListByColumn emits them. getAdItem reads the stored
 * list, so it sees what the last successful getADList saved, which may be from an earlier launch.
 */
package com.lorronex.ad.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.ad.ADConstant;
import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.network.NetWorkModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Ads: getADList() fetches the app's ads and keeps them (ADHelper) for the launch page and the
 * detail pages; getADListByColumn(id) fetches the ads of a column's list; getAdItem(space) gives the
 * kept ads of a space. Lists of ads arrive on adListEvent.
 */
public class AdViewModel extends BaseViewModel {

    /**
     * Shared by getADListByColumn and getAdItem; an observer receives both without knowing which
     * one sent the list.
     */
    public SingleLiveEvent<List<AdModel>> adListEvent = new SingleLiveEvent<>();

    private final NetWorkModel mNetWorkModel;

    public AdViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取APP广告并保存（下次启动时使用）；失败时保留原有广告
     */
    public void getADList() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", OperatingEnvironmentUtil.getInstance().getSiteChannelId());
        mNetWorkModel.getAdList(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AdModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<AdModel>> response) {
                        // Code 0 is success. A null data list is stored by saveADList as an empty
                        // list, which clears the kept ads.
                        if (response.getCode() == 0) {
                            ADHelper.saveADList(response.getData());
                        } else {
                            // A non-zero code is only logged, and the ads kept before stay in
                            // place.
                            Logger.e("广告请求失败:" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the stored ads are untouched.
                        Logger.e("广告请求失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取栏目列表中的广告（listNum 为插入位置）；失败时不发出
     */
    public void getADListByColumn(String columnId) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", OperatingEnvironmentUtil.getInstance().getSiteChannelId());
        // A null column id is sent as an empty string rather than left out.
        map.put("columnId", columnId == null ? "" : columnId);
        mNetWorkModel.getAdList(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AdModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<AdModel>> response) {
                        if (response.getCode() == 0) {
                            // The data is emitted as received, even if null. A non-zero code emits
                            // nothing.
                            adListEvent.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so observers get no value.
                        Logger.e("栏目广告请求失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The kept ads of the space, each recorded as shown, on adListEvent (an empty list when none).
     */
    public void getAdItem(ADConstant.AdSpaceType adType) {
        // For example, GPA matches stored ads whose space is "GPA" in any letter case.
        List<AdModel> list = ADHelper.getADModelListBySpace(adType.getTypeCode());
        for (AdModel model : list) {
            // Each call records every listed ad as shown once, before emitting. recordAD skips ads
            // that have no id.
            ADHelper.recordAD(model, "show");
        }
        // An empty list is still emitted, so observers always get an answer from this path.
        adListEvent.setValue(list);
    }
}
