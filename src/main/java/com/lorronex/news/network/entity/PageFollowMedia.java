package com.lorronex.news.network.entity;

/**
 * 已关注媒体分页: one page of the media accounts the user follows.
 */
public class PageFollowMedia extends PageEntity<FollowMediaEntity> {
}
