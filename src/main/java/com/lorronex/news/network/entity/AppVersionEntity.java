package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 版本: the newest release; build is the version code, force 1 when the update is forced.
 */
public class AppVersionEntity implements Serializable {
    private String version;
    private String build;
    private String note;
    private String path;  // apk url
    private int force;

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }

    public String getNote() {
        return note;
    }

    public String getPath() {
        return path;
    }

    public int getForce() {
        return force;
    }
}
