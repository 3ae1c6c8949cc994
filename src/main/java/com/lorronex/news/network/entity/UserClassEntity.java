/*
 * Holds a user's title string through getTitle; it is null unless filled.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 用户称号.
 */
public class UserClassEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
