package com.lorronex.news.model;

/**
 * Answer of the safe-month visit count and sync-user calls.
 */
public class UvResult {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
