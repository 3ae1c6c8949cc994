/*
 * One media category, an id and a display name, filled from the answer and only read.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 媒体分类.
 */
public class MediaCategoryEntity implements Serializable {
    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
