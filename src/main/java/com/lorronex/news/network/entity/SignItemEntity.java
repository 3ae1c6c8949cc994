package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 一天的签到.
 */
public class SignItemEntity implements Serializable {
}
