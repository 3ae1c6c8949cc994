package com.cpnn.nyzg.wxapi;

import java.io.Serializable;

/**
 * 活动: the campaign a WeChat mini program link hands to the app (JSON).
 */
public class WXActEntity implements Serializable {
    private String activityId;
    private String activityTitle;
    private String activityType;  // Constant.NewsActivityType title, e.g. sign
    private String activityCoverImage;
    private String publishUrl;
    private String userId;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityCoverImage() {
        return activityCoverImage;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public String getUserId() {
        return userId;
    }
}
