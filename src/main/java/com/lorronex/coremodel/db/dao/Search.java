/*
 * Keeps one search-history keyword as a greenDAO entity, built whole through the two-argument
 * constructor or empty and filled through the setters.
 */
package com.lorronex.coremodel.db.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One keyword of the search history. A higher id is a later search.
 */
@Entity
public class Search {

    /**
     * Null on insert lets the database assign the next id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String keyword;

    public Search(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public Search() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
