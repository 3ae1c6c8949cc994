package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 表情包.
 */
public class EmotionPackageEntity implements Serializable {
}
