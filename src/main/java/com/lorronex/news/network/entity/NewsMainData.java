package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目稿件列表: the stories of one page of a column, the blocks above them (banner, top
 * stories) and the stories the reader has not seen yet.
 */
public class NewsMainData implements Serializable {
    private List<NewsBlocksEntity> blocks;
    private List<NewsStoryEntity> storyList;
    private List<NewsStoryEntity> unReadStory;

    public List<NewsBlocksEntity> getBlocks() {
        return blocks;
    }

    public List<NewsStoryEntity> getStoryList() {
        return storyList;
    }

    public void setStoryList(List<NewsStoryEntity> storyList) {
        this.storyList = storyList;
    }

    public List<NewsStoryEntity> getUnReadStory() {
        return unReadStory;
    }
}
