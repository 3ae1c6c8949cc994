package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 订阅栏目.
 */
public class SubscriptionColumnData implements Serializable {
}
