/*
 * Request body for counting one safe-month visit. isApp is sent as a string, not a boolean, and
 * all three fields are only set here.
 */
package com.lorronex.news.model;

/**
 * Body of the safe-month visit (UV) count.
 */
public class UvEntity {
    private String activityType;
    private String cardType;
    private String isApp;

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIsApp(String isApp) {
        this.isApp = isApp;
    }
}
