/*
 * Request body that carries the id and name of a clicked column; both fields are only set here.
 */
package com.lorronex.news.model;

/**
 * Body of the column click statistics.
 */
public class PostClickColumnEntity {
    private String columnId;
    private String columnName;

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }
}
