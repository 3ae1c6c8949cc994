package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 活动: one campaign of the activity list. actType is the type code ("sign", "vote", ...),
 * activityStatus "0" not started, "1" running, "2" finished.
 */
public class NewsActEntity implements Serializable {
    private String id;
    private String title;
    private String actType;
    private String activityStatus;
    private String bgImg;
    private int participantCnt;
    private String finishTime;
    private String publishUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getActType() {
        return actType;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getParticipantCnt() {
        return participantCnt;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPublishUrl() {
        return publishUrl;
    }
}
