/*
 * Wraps one set of strings, hasRead, which is null until setHasRead stores one.
 */
package com.lorronex.news.model;

import java.util.HashSet;

public class SeenListEntity {
    public HashSet<String> getHasRead() {
        return hasRead;
    }

    public void setHasRead(HashSet<String> hasRead) {
        this.hasRead = hasRead;
    }

    private HashSet<String> hasRead;
}
