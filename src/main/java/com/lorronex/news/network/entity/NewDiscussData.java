/*
 * Holds a story's comment total, which reads 0 when the key is absent; DiscussEntity is empty.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 稿件评论数.
 */
public class NewDiscussData implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public static class DiscussEntity implements Serializable {
    }
}
