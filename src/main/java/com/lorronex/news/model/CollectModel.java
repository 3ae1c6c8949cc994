package com.lorronex.news.model;

/**
 * The article a favourite stores as JSON (read with Gson); keys as the fields.
 */
public class CollectModel {
    private String coverStyle;
    private String source;
    private String publishTime;
    private boolean isOriginal;
    private String storyType;
    private String contentType;

    public String getCoverStyle() {
        return coverStyle;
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

    public boolean isOriginal() {
        return isOriginal;
    }
}
