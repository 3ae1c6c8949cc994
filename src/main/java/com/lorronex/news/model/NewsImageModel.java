/*
 * Bean for one image: its address, caption, aspect ratio, credited authors and the mini program it
 * links to. It is filled through setters and read through getters, and nothing in it checks or
 * derives a value.
 */
package com.lorronex.news.model;

import com.lorronex.news.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * 图片: one image of an article or list item, with its caption and the mini program it opens.
 */
public class NewsImageModel implements Serializable {
    private String imageUrl;
    private String sourceUrl;
    private String content;  // 图片说明
    /**
     * Kept as raw text. Nothing here turns it into imageRatioType, so whoever sets one must also
     * set the other to keep the two in step.
     */
    private String proportion;  // ratio as sent, e.g. "16:9"
    private Constant.ImageRatioType imageRatioType;
    /**
     * The list is stored by reference, so later changes to the caller's list show through here.
     */
    private List<AuthorModel> author;
    private String appletId;
    private String appletUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setImageRatioType(Constant.ImageRatioType imageRatioType) {
        this.imageRatioType = imageRatioType;
    }

    public void setAuthor(List<AuthorModel> author) {
        this.author = author;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getAppletUrl() {
        return appletUrl;
    }

    public void setAppletUrl(String appletUrl) {
        this.appletUrl = appletUrl;
    }
}
