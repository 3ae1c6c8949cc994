/*
 * Holds the addresses and the channel and column ids of one environment as plain text fields with
 * getters and setters. Nothing is checked or derived: each field holds exactly what was last set,
 * and is null until then.
 */
package com.lorronex.common.model;

/**
 * The environment the app runs against: service addresses and channel ids. BaseApplication fills
 * it from the settings resource (res/values/environment.xml).
 */
public class EnvironmentModel {

    /**
     * 接口地址，以"/"结尾
     */
    private String baseUrl;
    /**
     * H5页面地址
     */
    private String baseHtmlUrl;
    /**
     * 自定义分享模板地址
     */
    private String shareTemplateUrl;
    /**
     * 内容源机构ID
     */
    private String siteChannelId;
    /**
     * 评论、点赞、媒体号所属频道ID
     */
    private String emojiChannelId;
    /**
     * 活动频道ID
     */
    private String actChannelId;
    /**
     * 媒体号栏目ID
     */
    private String mediaColumnId;
    /**
     * 首页频道ID
     */
    private String homeChannelId;

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Stored as given: the trailing "/" is neither checked nor added here, so the value set must
     * already have it.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The H5 address is independent of baseUrl; changing one does not change the other.
     */
    public String getBaseHtmlUrl() {
        return baseHtmlUrl;
    }

    public void setBaseHtmlUrl(String baseHtmlUrl) {
        this.baseHtmlUrl = baseHtmlUrl;
    }

    public String getShareTemplateUrl() {
        return shareTemplateUrl;
    }

    public void setShareTemplateUrl(String shareTemplateUrl) {
        this.shareTemplateUrl = shareTemplateUrl;
    }

    public String getSiteChannelId() {
        return siteChannelId;
    }

    /**
     * The ids are kept as strings, so leading zeros or non-numeric ids pass through unchanged.
     */
    public void setSiteChannelId(String siteChannelId) {
        this.siteChannelId = siteChannelId;
    }

    public String getEmojiChannelId() {
        return emojiChannelId;
    }

    public void setEmojiChannelId(String emojiChannelId) {
        this.emojiChannelId = emojiChannelId;
    }

    public String getActChannelId() {
        return actChannelId;
    }

    public void setActChannelId(String actChannelId) {
        this.actChannelId = actChannelId;
    }

    public String getMediaColumnId() {
        return mediaColumnId;
    }

    public void setMediaColumnId(String mediaColumnId) {
        this.mediaColumnId = mediaColumnId;
    }

    public String getHomeChannelId() {
        return homeChannelId;
    }

    public void setHomeChannelId(String homeChannelId) {
        this.homeChannelId = homeChannelId;
    }
}
