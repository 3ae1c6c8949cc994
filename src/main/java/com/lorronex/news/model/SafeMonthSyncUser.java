package com.lorronex.news.model;

/**
 * Body of the safe-month sync-user request.
 */
public class SafeMonthSyncUser {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
