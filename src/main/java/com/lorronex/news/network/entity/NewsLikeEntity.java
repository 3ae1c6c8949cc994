package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 点赞的结果.
 */
public class NewsLikeEntity implements Serializable {
}
