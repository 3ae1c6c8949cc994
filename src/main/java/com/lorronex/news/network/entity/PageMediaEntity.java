package com.lorronex.news.network.entity;

/**
 * 媒体分页: one page of media accounts.
 */
public class PageMediaEntity extends PageEntity<MediaEntity> {
}
