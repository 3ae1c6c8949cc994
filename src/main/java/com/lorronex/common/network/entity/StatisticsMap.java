/*
 * Bean holding five StatisticsModel values, one per counted metric, each with a plain getter and
 * setter; NetworkServiceI.getStatisticsMap delivers it inside a BaseResponse.
 */
package com.lorronex.common.network.entity;

/**
 * No defaults are set, so each field stays null until assigned.
 */
public class StatisticsMap {
    /**
     * 阅读数
     */
    private StatisticsModel read;
    /**
     * 点赞数
     */
    private StatisticsModel like;
    /**
     * 转发后阅读数
     */
    private StatisticsModel share_read;
    /**
     * 分享数
     */
    private StatisticsModel share;
    /**
     * 粉丝数
     */
    private StatisticsModel fans;

    public StatisticsModel getRead() {
        return read;
    }

    public void setRead(StatisticsModel read) {
        this.read = read;
    }

    public StatisticsModel getLike() {
        return like;
    }

    public void setLike(StatisticsModel like) {
        this.like = like;
    }

    /**
     * The underscore in share_read is kept in this accessor pair, unlike the camel-case names of
     * the others.
     */
    public StatisticsModel getShare_read() {
        return share_read;
    }

    public void setShare_read(StatisticsModel share_read) {
        this.share_read = share_read;
    }

    public StatisticsModel getShare() {
        return share;
    }

    public void setShare(StatisticsModel share) {
        this.share = share;
    }

    public StatisticsModel getFans() {
        return fans;
    }

    public void setFans(StatisticsModel fans) {
        this.fans = fans;
    }
}
