package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 活动分页.
 */
public class PageActEntity implements Serializable {
}
