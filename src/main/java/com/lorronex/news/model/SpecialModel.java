/*
 * One special topic page: header image, share link, intro text and the sub-columns shown as its
 * tabs. position is an int that callers set and read, and nothing here bounds it.
 */
package com.lorronex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 专题: a special topic with its sub-columns (tabs).
 */
public class SpecialModel implements Serializable {
    private String id;
    private String title;
    private String context;  // 专题简介
    private String headUrl;
    private String shareUrl;
    private int position;
    private List<NewsColumnModel> columnModelList;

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

    /**
     * context has a getter but no setter, so it stays null unless it is filled without a setter.
     */
    public String getContext() {
        return context;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<NewsColumnModel> getColumnModelList() {
        return columnModelList;
    }

    /**
     * The tab list is stored by reference and may be null, so callers must check it before
     * counting tabs.
     */
    public void setColumnModelList(List<NewsColumnModel> columnModelList) {
        this.columnModelList = columnModelList;
    }
}
