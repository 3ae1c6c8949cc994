package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 举报结果.
 */
public class TipOffEntity implements Serializable {
}
