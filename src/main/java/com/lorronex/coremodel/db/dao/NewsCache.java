package com.lorronex.coremodel.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An article the user has opened, by story id, with the time it was opened (milliseconds since
 * the epoch). Lists show such articles as read.
 */
@Entity
public class NewsCache {

    @Id
    private String storyId;
    private long saveTime;

    public NewsCache(String storyId, long saveTime) {
        this.storyId = storyId;
        this.saveTime = saveTime;
    }

    public NewsCache() {
    }

    public String getStoryId() {
        return this.storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
