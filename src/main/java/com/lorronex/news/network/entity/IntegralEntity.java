package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 我的积分.
 */
public class IntegralEntity implements Serializable {
}
