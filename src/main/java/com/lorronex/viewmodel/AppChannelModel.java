/*
 * Loads the app's channel configuration and ad entries and publishes the results to observers.
 * getAppChannel picks the source from a stored flag: the bundled config.json when the flag is
 * false or unset, the network otherwise. Both paths store the parsed entity and five URL values in
 * RxDataStoreUtil under the same keys. The network path also sets the festival and gray flags on
 * ResourcePreloadUtil and reports loading and idle through stateLiveData. getAdItem reads the ads
 * for one space type, records a show for each, and emits them through one of two single-shot
 * events.
 */
package com.lorronex.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorronex.ad.ADConstant;
import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.GetJsonDataUtil;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.AppChannelEntity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 *
 * 获取频道信息：
 *
 */
public class AppChannelModel extends BaseViewModel {

    /**
     * Carries the single ad for a GPA request, and may carry null when that space has no ad.
     */
    public SingleLiveEvent<AdModel> adModelEvent = new SingleLiveEvent<>();
    /**
     * Carries the ad list for a DPA request, or null when none is returned.
     */
    public SingleLiveEvent<List<AdModel>> adListEvent = new SingleLiveEvent<>();

    private NetWorkModel mNetWorkModel;

    public AppChannelModel(Application application) {
        super(application);
        Logger.i("AppChannelModel", "AppChannelModel------>");
        mNetWorkModel = new NetWorkModel();

    }


    /**
     * 获取频道信息
     */
    public void getAppChannel() {
        // Defaults to false, so until this flag is stored as true the local file is used and no
        // request is made.
        boolean res = RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("first_pop_service", false);
        if (res == false) {
            // Any exception from reading or parsing ends this branch silently, and keys already
            // written before it stay written.
            try {
                GetJsonDataUtil o = new GetJsonDataUtil();
                String json = o.getJson(getApplication(), "config.json");

                // An empty read stores nothing.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson=new Gson();
                    AppChannelEntity appChannelConfigEntity=gson.fromJson(json,AppChannelEntity.class);
                    // The whole entity is stored first, so it is saved even when the URL block is
                    // missing.
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("app_channel_config", appChannelConfigEntity);
                    if (appChannelConfigEntity.getGobal() != null) {
                        if (appChannelConfigEntity.getGobal().getUrls() != null) {
                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_privacy_agreement", appChannelConfigEntity.getGobal().getUrls().getPrivacyAgreement());
                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_service_agreement", appChannelConfigEntity.getGobal().getUrls().getServiceAgreement());
                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_user_agreement", appChannelConfigEntity.getGobal().getUrls().getUserAgreement());
                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_show_cancellation", appChannelConfigEntity.getGobal().getUrls().getShowCancellation());
                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_about_us", appChannelConfigEntity.getGobal().getUrls().getAboutUs());
                        }
                    }
                }
            } catch (Exception e) {

            }
        } else {
            // Reached only when the flag is true.
            getNetworkAppChannel();

        }
    }

    /**
     * 网络请求获取频道信息
     */
    private void getNetworkAppChannel() {
        Logger.d("进入网络请求");
        // The request is keyed by the site channel id from OperatingEnvironmentUtil.
        mNetWorkModel.getAppChannel(OperatingEnvironmentUtil.getInstance().getSiteChannelId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(AppChannelModel.this)
                .subscribe(new Observer<BaseResponse<AppChannelEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is posted when the subscription starts; onError and onComplete
                        // both return the state to idle.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<AppChannelEntity> response) {
                        Logger.d("进入onNext:");
                        // Only code 0 with non-null data is stored. Any other code leaves the
                        // previously stored values as they are.
                        if (response.getCode() == 0) {
                            if (response != null) {
                                if (response.getData() != null) {
                                    // Overwrites whatever the local-file path stored under the
                                    // same key.
                                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("app_channel_config", response.getData());
                                    if (response.getData().getGobal() != null) {
                                        if (response.getData().getGobal().getUrls() != null) {
                                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_privacy_agreement", response.getData().getGobal().getUrls().getPrivacyAgreement());
                                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_service_agreement", response.getData().getGobal().getUrls().getServiceAgreement());
                                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_user_agreement", response.getData().getGobal().getUrls().getUserAgreement());
                                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_show_cancellation", response.getData().getGobal().getUrls().getShowCancellation());
                                            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_about_us", response.getData().getGobal().getUrls().getAboutUs());
                                        }
                                    }
                                    // A missing theme block leaves both preload flags as they
                                    // were.
                                    if (response.getData().getTheme() != null) {
                                        int theme = response.getData().getTheme().getTheme();
                                        // Theme 3 turns festival mode on, 4 turns gray mode on,
                                        // and any other value clears both. After this switch, at
                                        // most one of the two flags is true.
                                        switch (theme) {
                                            case 3:
                                                ResourcePreloadUtil.getPreload().setFestival(true);
                                                ResourcePreloadUtil.getPreload().setGray(false);
                                                break;
                                            case 4:
                                                ResourcePreloadUtil.getPreload().setFestival(false);
                                                ResourcePreloadUtil.getPreload().setGray(true);
                                                break;
                                            default:
                                                ResourcePreloadUtil.getPreload().setFestival(false);
                                                ResourcePreloadUtil.getPreload().setGray(false);
                                                break;

                                        }
                                    }

                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }

                });

    }

    /**
     * 清除频道配置
     */
    public void clearAppChannel() {
        // Only the entity key is removed; the five URL keys remain stored.
        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("app_channel_config");
    }

    /**
     * Handles only the GPA and DPA space types, and any other type emits nothing. The GPA code is
     * matched exactly, the DPA code ignoring case.
     */
    public void getAdItem(ADConstant.AdSpaceType adType) {

        if (ADConstant.AdSpaceType.GPA.getTypeCode().equals(adType.getTypeCode())) {
            AdModel adModel= ADHelper.getADModelBySpace(adType.getTypeCode());
            if (adModel != null) {
                // A show is recorded only for a non-null model, but the event is set either way.
                ADHelper.recordAD(adModel,"show");
            }
            adModelEvent.setValue(adModel);
        }else if (ADConstant.AdSpaceType.DPA.getTypeCode().equalsIgnoreCase(adType.getTypeCode())) {
            List<AdModel> adModelList = ADHelper.getADModelListBySpace(adType.getTypeCode());
            if (adModelList != null) {
               // Each ad in the list is recorded as shown before the list is emitted.
               for(AdModel model:adModelList){
                   ADHelper.recordAD(model,"show");
               }
            }
            adListEvent.setValue(adModelList);
        }


    }


}
