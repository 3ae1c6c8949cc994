/*
 * Holds the user's profile as read-only strings, exposed only through getters. Name and avatar
 * each come in two variants. Every value, including sex and birthday, is kept as raw text and not
 * parsed here.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 用户资料: the logged-in user's profile.
 */
public class UserEntity implements Serializable {
    private String uuid;
    private String fullName;
    /**
     * This is the published counterpart of fullName, just as headImgPublishUrl is for headImgUrl.
     * Which of the two to show is up to the caller.
     */
    private String nicknamePublish;
    private String sex;
    /**
     * Kept as a String; no date format is checked or parsed here.
     */
    private String birthday;
    private String mobile;
    private String email;
    private String address;
    private String comment;  // 个人简介
    private String socialPosition;
    private String headImgUrl;
    private String headImgPublishUrl;

    public String getUuid() {
        return uuid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNicknamePublish() {
        return nicknamePublish;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getComment() {
        return comment;
    }

    public String getSocialPosition() {
        return socialPosition;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getHeadImgPublishUrl() {
        return headImgPublishUrl;
    }
}
