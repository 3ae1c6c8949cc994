package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 服务功能.
 */
public class ServiceFuncData implements Serializable {
}
