package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 关注媒体的结果.
 */
public class MediaFollow implements Serializable {
}
