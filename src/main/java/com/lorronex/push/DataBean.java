package com.lorronex.push;

import java.io.Serializable;

/**
 * The target of a push: the article (id or storyId) and its article type id.
 */
public class DataBean implements Serializable {
    private String id;
    private String storyId;
    private int type;  // Constant.ArticleType id

    public String getId() {
        return id;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public int getType() {
        return type;
    }
}
