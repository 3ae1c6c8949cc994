package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 区块: stories shown together above a list; contentShowType 0 banner, 1 top stories.
 */
public class NewsBlocksEntity implements Serializable {
    private Integer contentShowType;
    private List<NewsStoryEntity> storyList;

    public Integer getContentShowType() {
        return contentShowType;
    }

    public List<NewsStoryEntity> getStoryList() {
        return storyList;
    }
}
