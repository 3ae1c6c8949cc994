package com.lorronex.ad.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.ad.model.AdModel;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.network.NetWorkModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The app's ads (launch page, detail pages), as last fetched by AdViewModel.getADList() and kept
 * in the data store under "app_ad_list", so that the launch ad is known at the next start before
 * any request. Also records ad events ("show", "click") to the server.
 */
public class ADHelper {

    private static final String KEY_AD_LIST = "app_ad_list";

    private ADHelper() {
    }

    /**
     * Keeps the fetched ads, replacing the ones kept before.
     */
    public static void saveADList(List<AdModel> list) {
        RxDataStoreUtil.Companion.getRxDataStoreUtil().put(KEY_AD_LIST, new Gson().toJson(list != null ? list : new ArrayList<>()));
    }

    private static List<AdModel> getADList() {
        List<AdModel> stored = null;
        String json = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString(KEY_AD_LIST);
        if (!TextUtils.isEmpty(json)) {
            try {
                stored = new Gson().fromJson(json, new TypeToken<List<AdModel>>() {
                }.getType());
            } catch (Exception ignored) {
                // an unreadable copy counts as no ads
            }
        }
        return stored != null ? stored : new ArrayList<>();
    }

    /**
     * The first kept ad of the space (an ADConstant.AdSpaceType code), or null.
     */
    public static AdModel getADModelBySpace(String space) {
        for (AdModel model : getADList()) {
            if (model != null && space != null && space.equalsIgnoreCase(model.getSpace())) {
                return model;
            }
        }
        return null;
    }

    /**
     * Every kept ad of the space, in order; empty when there is none.
     */
    public static List<AdModel> getADModelListBySpace(String space) {
        List<AdModel> result = new ArrayList<>();
        for (AdModel model : getADList()) {
            if (model != null && space != null && space.equalsIgnoreCase(model.getSpace())) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * 记录广告事件
     *
     * @param event "show" 展示 或 "click" 点击
     */
    public static void recordAD(AdModel adModel, String event) {
        if (adModel == null || TextUtils.isEmpty(adModel.getId())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            map.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
        new NetWorkModel().addEvent(adModel.getId(), map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
