/*
 * Serializable holder for one person shown beside content. Each field is read or written through
 * its own accessor with no checks, so every value, including null, is stored exactly as passed.
 */
package com.lorronex.news.model;

import java.io.Serializable;

/**
 * 作者/用户: a person shown with an item (article author, followed user or fan).
 */
public class AuthorModel implements Serializable {
    private String id;
    private String name;
    private String authorAvatar;
    private String imageUrl;
    private String context;  // 简介
    /**
     * Starts false on a new instance and changes only through setFollow.
     */
    private boolean follow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
