package com.lorronex.news.model;

/**
 * Body that binds this device's push client id to the user (empty user on logout).
 */
public class LoginCidModel {
    private String userId;
    private String channelId;
    private String deviceCid;
    private String imei;
    private String brand;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceCid(String deviceCid) {
        this.deviceCid = deviceCid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
