package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 签到结果.
 */
public class SignEntity implements Serializable {
}
