package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分页: one page of a list; number is the page index, totalPages the page count.
 */
public class PageEntity<T> implements Serializable {
    private List<T> content;
    private int number;
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getNumber() {
        return number;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
