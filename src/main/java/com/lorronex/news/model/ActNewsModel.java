/*
 * A NewsModel subclass that only adds a campaign's own fields as plain getters and setters.
 * Whatever item type the constructor gets goes to NewsModel unchanged.
 */
package com.lorronex.news.model;

import com.lorronex.news.Constant;

/**
 * 活动: a campaign in the activity list (item type 208).
 */
public class ActNewsModel extends NewsModel {
    /**
     * The kind of campaign, one of Constant's activity types.
     */
    private Constant.NewsActivityType actType;
    /**
     * The campaign's state, one of Constant.ActivityStatus.
     */
    private Constant.ActivityStatus activityStatus;
    private String bgImg;
    private int participantCnt;  // 参与人数
    /**
     * Kept as the text received; nothing here parses it.
     */
    private String finishTime;
    /**
     * The link for the campaign, kept as given.
     */
    private String publishUrl;

    public ActNewsModel(int itemType) {
        // Nothing here checks itemType; the caller chooses it.
        super(itemType);
    }

    public Constant.NewsActivityType getActType() {
        return actType;
    }

    public void setActType(Constant.NewsActivityType actType) {
        this.actType = actType;
    }

    public Constant.ActivityStatus getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Constant.ActivityStatus activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getParticipantCnt() {
        return participantCnt;
    }

    public void setParticipantCnt(int participantCnt) {
        this.participantCnt = participantCnt;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }
}
