/*
 * Serializable state of one safe-production-month campaign: the item, the activity it belongs to,
 * the page url and the study and practice marks. It can be passed on as one serialized value, and
 * every field may be read or set except flag, which can only be set.
 */
package com.lorronex.news.model;

import java.io.Serializable;

/**
 * 安全生产月: the campaign state an H5 page hands over when it opens an article.
 */
public class SafeMonthModel implements Serializable {
    private String id;
    private String type;  // COMPO or special
    private String activityId;
    private String activityType;
    private String activityTitle;
    /**
     * An unset url stays null, so callers must check it before loading.
     */
    private String url;
    /**
     * Int fields default to 0, so an object built without setStudyFlag reads as not studied; the
     * same holds for practiceFlag.
     */
    private int studyFlag;  // 0 not studied, 1 studied
    private int practiceFlag;  // 0 not practised, 1 practised
    /**
     * flag can be set but not read through this class's methods.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStudyFlag() {
        return studyFlag;
    }

    public void setStudyFlag(int studyFlag) {
        this.studyFlag = studyFlag;
    }

    public int getPracticeFlag() {
        return practiceFlag;
    }

    public void setPracticeFlag(int practiceFlag) {
        this.practiceFlag = practiceFlag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
