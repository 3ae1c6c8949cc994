/*
 * Serializable holder for an article: text fields, media and live-time strings, column data, three
 * lists of people, images, child articles, recommended reads and attachments. Most accessors store
 * and return references as passed. The three name getters are the only derived values; each sends
 * its list of people through joinNames to build one space-separated line.
 */
package com.lorronex.news.model;

import com.lorronex.news.Constant;
import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.NewsStoryEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 稿件详情: an article as the detail screens show it.
 */
public class NewsDetailModel implements Serializable {
    private String id;
    private String title;
    /**
     * Null until setType is called, so a switch on getType needs a null check first; switching on
     * a null enum throws a NullPointerException.
     */
    private Constant.ArticleType type;
    private String content;
    private String source;
    private String createdTime;
    private String shareUrl;
    private String imageUrl;
    private String mediaUrl;  // video, audio or live stream
    private String startTime;  // live start
    private String endTime;  // live end
    private String channelId;
    private String aColumnID;
    private String tag;  // keywords, joined
    private String cssUrl;
    private boolean media;
    private String mediaCode;  // publisher uuid, else column code
    private int isSubscribed;  // live booked: 0 no
    private boolean preview;
    private boolean encryption;
    private ColumnData column;
    private List<AuthorModel> author;
    private List<AuthorModel> executiveEditors;
    private List<AuthorModel> reporters;
    private List<NewsImageModel> imageModels;
    /**
     * Nested articles of the same type; nothing here limits how deep they go.
     */
    private List<NewsDetailModel> children;
    private List<NewsModel> recommendReads;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. A caller
     * holding another kind of List must copy it into one first.
     */
    private ArrayList<NewsStoryEntity.AttachedFile> attachedFiles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Constant.ArticleType getType() {
        return type;
    }

    public void setType(Constant.ArticleType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCssUrl() {
        return cssUrl;
    }

    public boolean isMedia() {
        return media;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }

    public ColumnData getColumn() {
        return column;
    }

    public List<AuthorModel> getAuthor() {
        return author;
    }

    public void setAuthor(List<AuthorModel> author) {
        this.author = author;
    }

    public void setExecutiveEditors(List<AuthorModel> executiveEditors) {
        this.executiveEditors = executiveEditors;
    }

    public void setReporters(List<AuthorModel> reporters) {
        this.reporters = reporters;
    }

    public List<NewsImageModel> getImageModels() {
        return imageModels;
    }

    public void setImageModels(List<NewsImageModel> imageModels) {
        this.imageModels = imageModels;
    }

    public List<NewsDetailModel> getChildren() {
        return children;
    }

    public void setChildren(List<NewsDetailModel> children) {
        this.children = children;
    }

    public List<NewsModel> getRecommendReads() {
        return recommendReads;
    }

    public void setRecommendReads(List<NewsModel> recommendReads) {
        this.recommendReads = recommendReads;
    }

    public ArrayList<NewsStoryEntity.AttachedFile> getAttachedFiles() {
        return attachedFiles;
    }

    public void setAttachedFiles(ArrayList<NewsStoryEntity.AttachedFile> attachedFiles) {
        this.attachedFiles = attachedFiles;
    }

    public void setColumn(ColumnData column) {
        this.column = column;
    }

    public String getaColumnID() {
        return aColumnID;
    }

    public void setaColumnID(String aColumnID) {
        this.aColumnID = aColumnID;
    }

    /**
     * The authors' names, separated by spaces; empty when there is none.
     */
    public String getAuthorName() {
        return joinNames(author);
    }

    /**
     * Joins names the same way as getAuthorName, but from executiveEditors.
     */
    public String getEditorsName() {
        return joinNames(executiveEditors);
    }

    /**
     * Joins names the same way, from reporters. It returns an empty string when the list is null
     * or has no usable name.
     */
    public String getReporterName() {
        return joinNames(reporters);
    }

    /**
     * Builds one line from a list of people. It skips null entries and names that are null or
     * blank after trimming, and trims each name it keeps.
     */
    private static String joinNames(List<AuthorModel> authors) {
        StringBuilder names = new StringBuilder();
        // A null list yields an empty string, so callers get "" rather than null.
        if (authors != null) {
            for (AuthorModel item : authors) {
                // Skipped entries add no separator, so no double spaces appear. For example,
                // entries " X ", null, "  " and "Y" give "X Y".
                if (item == null || item.getName() == null || item.getName().trim().isEmpty()) {
                    continue;
                }
                // A space goes before every kept name except the first, so the result has no
                // leading or trailing space.
                if (names.length() > 0) {
                    names.append(' ');
                }
                // Trimming removes only the edge spaces, so a name "X Y" keeps its inner space in
                // the joined line.
                names.append(item.getName().trim());
            }
        }
        return names.toString();
    }
}
