package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 积分任务.
 */
public class IntegralListEntity implements Serializable {
}
