package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 版本检查 (older check).
 */
public class AppVersionData implements Serializable {
}
