/*
 * Describes one service icon, with every field kept as a String. Setters exist for all seven
 * fields, but only name and url have getters. The other five can be written through this class but
 * not read back through it.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 服务: one service icon of the service tab.
 */
public class ServiceData implements Serializable {
    private String id;
    private String name;
    private String url;
    private String iconPath;
    /**
     * The flag and the order arrive as strings, so any comparison or sorting on them is textual
     * unless the caller parses them first.
     */
    private String isAuthentication;
    private String order;
    private String urlType;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
