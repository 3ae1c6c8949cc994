/*
 * Converts network entities into view models for the service and user screens.
 * getAffairsServiceModel turns named affairs groups into titled lists tagged with a per-group id.
 * getServiceModel groups flat service entries under their declared types, using getServiceType and
 * getServiceData. getUserInfo copies a user entity into a UserInfoModel, taking the token from the
 * local data store rather than from the entity. The class holds no state beyond its lazily created
 * single instance, so its methods can be called in any order.
 */
package com.lorronex.news.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lorronex.common.base.UserInfoModel;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.entity.AffairsEntity;
import com.lorronex.news.model.AffairsModel;
import com.lorronex.news.model.AffairsServiceModel;
import com.lorronex.news.model.ServiceModel;
import com.lorronex.news.network.entity.ServiceData;
import com.lorronex.news.network.entity.TabServiceData;
import com.lorronex.news.network.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class SysModelFactory {
    private static SysModelFactory instance;
    private static String TAG = "SysModelFactory";

    private SysModelFactory() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static SysModelFactory getFactory() {
        if (instance == null) {
            synchronized (TAG) {
                if (instance == null) {
                    instance = new SysModelFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the input order, and every item in a kept group carries that group's id. For example,
     * a group titled "在线办事" with three services yields one entry with three AffairsModel rows,
     * each with id 1003.
     */
    public List<AffairsServiceModel> getAffairsServiceModel(List<AffairsEntity> entities) {
        List<AffairsServiceModel> list = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            AffairsServiceModel affairsServiceModel = new AffairsServiceModel();
            AffairsEntity entity = entities.get(i);
            affairsServiceModel.setTitle(entity.getName());
            int id;
            if ("政策通知".equals(affairsServiceModel.getTitle())) {
                id = 1001;
            } else if ("在线办事".equals(affairsServiceModel.getTitle())) {
                id = 1003;
            } else if ("留言板".equals(affairsServiceModel.getTitle())) {
                id = 1004;
            } else {
                // An unknown title skips only that group; later groups are still mapped.
                continue;
            }
            // Every produced group starts collapsed.
            affairsServiceModel.setShowMore(false);
            List<TabServiceData.ServiceData> servicesList = entity.getServices();
            List<AffairsModel> affairsModelList = new ArrayList<>();
            // getServices is iterated directly, so each kept group needs a non-null services list.
            for (int k = 0; k < servicesList.size(); k++) {
                TabServiceData.ServiceData serviceData = servicesList.get(k);
                AffairsModel affairsModel = new AffairsModel(id, serviceData.getName(), serviceData.getNote(),
                        serviceData.getImageUrl(), serviceData.getUrl());
                affairsModelList.add(affairsModel);
            }
            affairsServiceModel.setData(affairsModelList);
            list.add(affairsServiceModel);
        }
        return list;
    }

    /**
     * Groups services by type. The output order follows the first appearance of each type among
     * the services, not the order of typeList. For example, services typed A, B, A with types [A,
     * B] give two models: A with two entries and B with one.
     */
    public List<ServiceModel> getServiceModel(TabServiceData serviceData) {
        List<TabServiceData.ServiceType> typeList = serviceData.getTypes();
        List<TabServiceData.ServiceData> datas = serviceData.getServices();
        List<ServiceModel> list = new ArrayList<>();
        // Used only as a lookup probe: its type is reset on each match, and list.contains and
        // indexOf compare against it, so grouping depends on ServiceModel equality reflecting the
        // type.
        ServiceModel serviceModel = new ServiceModel();
        // If either list is missing, the result is an empty list.
        if (typeList == null || datas == null) {
            return list;
        }
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < typeList.size(); j++) {
                TabServiceData.ServiceData data = datas.get(i);
                String typeValue = data.getType();
                // A service whose type matches no value in typeList is never added.
                if (typeValue.equals(typeList.get(j).getValue())) {
                    TabServiceData.ServiceType serviceType = getServiceType(typeList, typeValue);
                    serviceModel.setType(serviceType);
                    if (!list.contains(serviceModel)) {
                        ServiceModel serviceModel1 = new ServiceModel();
                        serviceModel1.setType(serviceType);
                        List<ServiceData> serviceDatas = new ArrayList<>();
                        ServiceData serviceData1 = getServiceData(data);
                        serviceDatas.add(serviceData1);
                        serviceModel1.setIconModelList(serviceDatas);
                        list.add(serviceModel1);
                    } else {
                        int index = list.indexOf(serviceModel);
                        List<ServiceData> serviceDatas = list.get(index).getIconModelList();
                        // Guards against an existing group whose icon list was never set, so the
                        // append still succeeds.
                        if (serviceDatas == null) {
                            serviceDatas = new ArrayList<>();
                        }
                        ServiceData serviceData1 = getServiceData(data);
                        serviceDatas.add(serviceData1);
                        list.get(index).setIconModelList(serviceDatas);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Copies each field across to a new object, storing the note as the authentication flag.
     */
    private ServiceData getServiceData(TabServiceData.ServiceData data) {
        ServiceData serviceData1 = new ServiceData();
        serviceData1.setId(data.getAppid());
        serviceData1.setUrl(data.getUrl());
        serviceData1.setIsAuthentication(data.getNote());
        serviceData1.setOrder(data.getOrder());
        serviceData1.setName(data.getName());
        serviceData1.setIconPath(data.getImageUrl());
        serviceData1.setUrlType(data.getUrlType());
        return serviceData1;
    }

    /**
     * Returns the first type whose value equals type, or null when none matches.
     */
    private TabServiceData.ServiceType getServiceType(List<TabServiceData.ServiceType> typeList, String type) {
        for (TabServiceData.ServiceType temp : typeList) {
            if (type.equals(temp.getValue())) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Returns null for a null entity. Otherwise every field is copied, and the token comes from
     * the "token" key in the data store, defaulting to an empty string.
     */
    public UserInfoModel getUserInfo(UserEntity entity) {
        UserInfoModel model = null;
        if (entity != null) {
            model = new UserInfoModel();
            model.setId(entity.getUuid());
            model.setAddress(entity.getAddress());
            model.setUserName(entity.getFullName());
            model.setEmail(entity.getEmail());
            model.setNickName(entity.getNicknamePublish());
            model.setSax(entity.getSex());
            model.setToken(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token", ""));
            model.setMobile(entity.getMobile());
            model.setIntroduction(entity.getComment());
            model.setBirthday(entity.getBirthday());
            //优先传递设置的头像
            String icon = "";
            // Falls back to the plain head image, and to an empty string when both are empty, so
            // the icon is never null.
            if (!TextUtils.isEmpty(entity.getHeadImgPublishUrl())) {
                Log.d("getUserInfo", "avatar:" + entity.getHeadImgPublishUrl());
                icon = entity.getHeadImgPublishUrl();
            } else if (!TextUtils.isEmpty(entity.getHeadImgUrl())) {
                Log.d("getUserInfo", "avatar:" + entity.getHeadImgUrl());
                icon = entity.getHeadImgUrl();
            }
            model.setIcon(icon);
            model.setSocialPosition(entity.getSocialPosition());
        }
        return model;
    }
}
