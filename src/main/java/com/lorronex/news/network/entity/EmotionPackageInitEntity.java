package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 表情设置.
 */
public class EmotionPackageInitEntity implements Serializable {
}
