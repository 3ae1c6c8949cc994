package com.lorronex.news.model;

import java.io.Serializable;

/**
 * One stream (camera) of a live broadcast; the selected one plays.
 */
public class LiveSourceModel implements Serializable {
    private String title;
    private String url;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
