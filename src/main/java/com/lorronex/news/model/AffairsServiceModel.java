/*
 * A plain holder of one group's title, its "more" flag and its AffairsModel services. Neither
 * constructor sets the services, so data stays null until setData is called.
 */
package com.lorronex.news.model;

import java.util.List;

/**
 * 政务服务分组: a titled group of affairs services, optionally with a "more" link.
 */
public class AffairsServiceModel {
    private String title;
    /**
     * Whether the group's "more" link is shown; false unless set.
     */
    private boolean showMore;
    /**
     * Null until setData; readers must allow for that.
     */
    private List<AffairsModel> data;

    public AffairsServiceModel() {
    }

    public AffairsServiceModel(String title, boolean showMore) {
        this.title = title;
        this.showMore = showMore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public List<AffairsModel> getData() {
        return data;
    }

    public void setData(List<AffairsModel> data) {
        this.data = data;
    }
}
