package com.lorronex.news.model;

import java.io.Serializable;

/**
 * The newest app release: version code and name, what it brings, where to get it and whether
 * the update is forced.
 */
public class AppVersionModel implements Serializable {
    private int code;
    private String version;
    private String description;
    private String apkUrl;
    private boolean force;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
