/*
 * Holds the user's follow count through getUserFollowCount; it defaults to 0.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 关注与粉丝数.
 */
public class UserCnt implements Serializable {
    private int userFollowCount;

    public int getUserFollowCount() {
        return userFollowCount;
    }
}
