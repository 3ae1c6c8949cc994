/*
 * Carries a story's like count through getParise_num; with no setter, parise_num defaults to 0.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 稿件点赞数.
 */
public class NewsZanCountEntity implements Serializable {
    private int parise_num;

    public int getParise_num() {
        return parise_num;
    }
}
