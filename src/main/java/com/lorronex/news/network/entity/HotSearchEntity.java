/*
 * One trending search word with its id, filled from the answer and read through getters.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 热搜词.
 */
public class HotSearchEntity implements Serializable {
    private String uuid;
    private String word;

    public String getUuid() {
        return uuid;
    }

    public String getWord() {
        return word;
    }
}
