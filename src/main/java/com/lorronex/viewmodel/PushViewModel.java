/*
 * Registers this device's push token with the server. sendPush reads the stored client id and
 * token, picks the brand from the token's prefix, and passes the brand key and the token without
 * that prefix text to sendServerBrand. sendServerBrand builds a LoginCidModel with the current
 * user id and posts it. The onComplete event fires with true whether the request succeeds or
 * fails, but nothing fires when sendPush returns without sending.
 */
package com.lorronex.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.model.LoginCidModel;
import com.lorronex.push.PushConstant;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PushViewModel extends BaseViewModel {

    private NetWorkModel mNetWorkModel;
    /**
     * A single-shot signal that a registration request has ended; its value is always true.
     */
    public SingleLiveEvent<Boolean> onComplete = new SingleLiveEvent<>();


    public PushViewModel(Application application) {
        super(application);
        Logger.i("AppChannelModel", "AppChannelModel------>");
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 按厂商前缀发送推送的token
     */
    public void sendPush() {
        String clientId = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_push_client_id");
        String deviceToken = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_push_token");

        Log.d("sendPush","has clientid:"+!TextUtils.isEmpty(clientId)+",has push token:"+!TextUtils.isEmpty(deviceToken));
        // Both values must be non-empty; otherwise the method returns with no request and no
        // event.
        if (!TextUtils.isEmpty(deviceToken) && !TextUtils.isEmpty(clientId)) {
            // Prefixes are tested in this order and the first match wins. A token matching none of
            // them is not sent.
            if (deviceToken.startsWith(PushConstant.PushBrand.HW.getStartStr())) {
                sendServerBrand(PushConstant.PushBrand.HW.getKey(), deviceToken.replaceAll(PushConstant.PushBrand.HW.getStartStr(), ""), clientId);
            } else if (deviceToken.startsWith(PushConstant.PushBrand.XM.getStartStr())) {
                sendServerBrand(PushConstant.PushBrand.XM.getKey(), deviceToken.replaceAll(PushConstant.PushBrand.XM.getStartStr(), ""), clientId);
            } else if (deviceToken.startsWith(PushConstant.PushBrand.OPPO.getStartStr())) {
                sendServerBrand(PushConstant.PushBrand.OPPO.getKey(), deviceToken.replaceAll(PushConstant.PushBrand.OPPO.getStartStr(), ""), clientId);
            } else if (deviceToken.startsWith(PushConstant.PushBrand.VIVO.getStartStr())) {
                sendServerBrand(PushConstant.PushBrand.VIVO.getKey(), deviceToken.replaceAll(PushConstant.PushBrand.VIVO.getStartStr(), ""), clientId);
            } else if (deviceToken.startsWith(PushConstant.PushBrand.HO.getStartStr())) {
                sendServerBrand(PushConstant.PushBrand.HO.getKey(), deviceToken.replaceAll(PushConstant.PushBrand.HO.getStartStr(), ""), clientId);
            }
        }
    }

    /**
     * 推送服务器
     */
    private void sendServerBrand(String brand, String imei, String deviceCid) {
        LoginCidModel loginCidModel = new LoginCidModel();
        // With no cached user, or a user with an empty id, the user id is sent as an empty string.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            UserInfoModel userInfoModel=ResourcePreloadUtil.getPreload().getUserInfoModel();
            if (!TextUtils.isEmpty(userInfoModel.getId())) {

                loginCidModel.setUserId(userInfoModel.getId());
            } else {
                loginCidModel.setUserId("");
            }
        } else {
            loginCidModel.setUserId("");
        }
        // The channel id is always the fixed string default here.
        loginCidModel.setChannelId("default");
        loginCidModel.setBrand(brand);
        // The brand token, with its prefix removed, travels in the imei field.
        loginCidModel.setImei(imei);
        loginCidModel.setDeviceCid(deviceCid);
        mNetWorkModel.postLoginCid(loginCidModel)
                .compose(RxUtils.observableToMain())  // 在主线程中操作
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(PushViewModel.this)
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> bannerListResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported the same way as completion, so observers see true
                        // either way.
                        onComplete.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        onComplete.postValue(true);
                    }
                });
    }

}
