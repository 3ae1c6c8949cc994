package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 举报类型.
 */
public class ReportData implements Serializable {
}
