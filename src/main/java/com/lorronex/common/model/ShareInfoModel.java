package com.lorronex.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * What a share sends: title, text, link and thumbnail URLs. A newspaper share is sent as an image
 * of the page instead of a link.
 */
public class ShareInfoModel implements Serializable {

    private String id;
    private String title;
    private String content;
    private String shareUrl;
    private List<String> thumbnail;
    private boolean newsPaper;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isNewsPaper() {
        return newsPaper;
    }

    public void setNewsPaper(boolean newsPaper) {
        this.newsPaper = newsPaper;
    }
}
