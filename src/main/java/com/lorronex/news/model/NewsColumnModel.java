/*
 * Serializable description of a news column that can nest child columns through children. Because
 * hashCode uses the same field as equals, HashSet and HashMap lookups agree with list lookups. A
 * column whose code is changed after it is put into a hash collection may no longer be found
 * there.
 */
package com.lorronex.news.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 栏目: a news column (channel tab) as the screens show it. Two columns are equal when their
 * codes are equal (a probe with only the code set finds the column in a list).
 */
public class NewsColumnModel implements Serializable {
    private String id;
    private String title;
    /**
     * The identity key, and null is allowed. Two columns with null codes are equal to each other,
     * since Objects.equals treats two nulls as equal.
     */
    private String code;
    private String imageUrl;
    private String description;
    private String type;
    private String parentId;
    private String canBeHide;  // "1" when the user may hide the column
    private String canBeMove;  // "1" when the user may move the column
    private String hide;  // "HIDE" for a column kept off the tab bar
    /**
     * order is a string and apporder is an int. They are separate fields, and neither is derived
     * from the other.
     */
    private String order;
    private int apporder;
    private int contentShowType;
    private boolean follow;
    /**
     * Child columns of the same type, null until set. A parent's equality ignores this list.
     */
    private List<NewsColumnModel> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCanBeHide(String canBeHide) {
        this.canBeHide = canBeHide;
    }

    public void setCanBeMove(String canBeMove) {
        this.canBeMove = canBeMove;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getApporder() {
        return apporder;
    }

    public void setApporder(int apporder) {
        this.apporder = apporder;
    }

    public int getContentShowType() {
        return contentShowType;
    }

    public void setContentShowType(int contentShowType) {
        this.contentShowType = contentShowType;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<NewsColumnModel> getChildren() {
        return children;
    }

    public void setChildren(List<NewsColumnModel> children) {
        this.children = children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so a subclass instance never equals a
        // plain NewsColumnModel even when the codes match.
        if (o == null || getClass() != o.getClass()) return false;
        NewsColumnModel that = (NewsColumnModel) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null code, which stays consistent with equals treating
        // two null codes as equal.
        return Objects.hashCode(code);
    }
}
