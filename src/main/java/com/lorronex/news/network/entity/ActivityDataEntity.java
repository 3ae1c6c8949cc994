/*
 * Serializable shell with no fields; its nested ActivityEntity is empty as well.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 热门活动.
 */
public class ActivityDataEntity implements Serializable {

    public static class ActivityEntity implements Serializable {
    }
}
