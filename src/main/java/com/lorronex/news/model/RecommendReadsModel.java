/*
 * Mirror of one recommended article, whose private fields Gson fills by name. Callers read it only
 * through getters, since it has no setters. Author, cover, video and style-card data reuse the
 * nested types of NewsStoryEntity, and the column arrives as a ColumnData.
 */
package com.lorronex.news.model;

import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.NewsStoryEntity;

import java.util.List;

/**
 * A recommended article as the detail answer carries it (read with Gson); keys as the fields.
 */
public class RecommendReadsModel {
    private String id;
    private String title;
    private String url;
    private String linkUrl;
    private String source;
    private String publishTime;
    private String storyType;
    private String contentType;
    /**
     * An absent key leaves coverStyle at 0, which callers cannot tell apart from a sent 0.
     */
    private int coverStyle;
    /**
     * Gson reads by field name, so this field matches the JSON key isOriginal; the getter's name
     * does not change that key. An absent key leaves it false.
     */
    private boolean isOriginal;
    private String columnName;
    private ColumnData column;
    private List<NewsStoryEntity.Author> authors;
    private List<NewsStoryEntity.CoverImage> covers;
    private List<NewsStoryEntity.VideoEntity> videos;
    private NewsStoryEntity.StyleCard styleCard;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getStoryType() {
        return storyType;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getColumnName() {
        return columnName;
    }

    public ColumnData getColumn() {
        return column;
    }

    public List<NewsStoryEntity.Author> getAuthors() {
        return authors;
    }

    public List<NewsStoryEntity.CoverImage> getCovers() {
        return covers;
    }

    public List<NewsStoryEntity.VideoEntity> getVideos() {
        return videos;
    }

    public NewsStoryEntity.StyleCard getStyleCard() {
        return styleCard;
    }

    public boolean isOriginal() {
        return isOriginal;
    }
}
