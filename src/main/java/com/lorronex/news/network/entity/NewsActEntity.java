package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 活动.
 */
public class NewsActEntity implements Serializable {
}
