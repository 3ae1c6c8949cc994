package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 收藏: a favourite; jsonUrl holds the article as JSON, coverUrl its covers as a JSON array.
 */
public class CollectEntity implements Serializable {
    private String itemId;
    private String title;
    private String jsonUrl;
    private String coverUrl;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
