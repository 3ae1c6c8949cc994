/*
 * Read-only holder for the id of one followed user.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 关注的用户.
 */
public class FollowEntity implements Serializable {
    private String followUserId;

    public String getFollowUserId() {
        return followUserId;
    }
}
