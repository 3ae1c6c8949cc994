package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 回复评论的结果.
 */
public class ArticleReplayCommEntity implements Serializable {
}
