/*
 * Holds an activity type string and an integer flag, each stored and returned unchecked through
 * its own getter and setter.
 */
package com.lorronex.news.model;

public class SafeMonthStudy {

    private String activityType;
    private int parcticeFlag;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getParcticeFlag() {
        return parcticeFlag;
    }

    public void setParcticeFlag(int parcticeFlag) {
        this.parcticeFlag = parcticeFlag;
    }
}
