/*
 * Each instance pairs two users on a follow relation. Four fields describe each side, and each has
 * only a getter.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 关注关系: a followed user (followUser*) and the follower (user*).
 */
public class UserListEntity implements Serializable {
    private String userId;
    private String userNickname;
    private String userHeadimg;
    private String userComment;
    /**
     * The followUser* fields mirror the user* fields one for one, so a list can show either side
     * just by picking the prefix.
     */
    private String followUserId;
    private String followUserNickname;
    private String followUserHeadimg;
    private String followUserComment;

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public String getFollowUserNickname() {
        return followUserNickname;
    }

    public String getFollowUserHeadimg() {
        return followUserHeadimg;
    }

    public String getFollowUserComment() {
        return followUserComment;
    }
}
