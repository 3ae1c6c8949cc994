package com.lorronex.news.network.entity;

/**
 * 搜索结果分页: one page of the stories a search found (sent without the response envelope).
 */
public class SearchPage extends PageEntity<NewsStoryEntity> {
}
