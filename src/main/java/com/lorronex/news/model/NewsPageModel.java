package com.lorronex.news.model;

import java.io.Serializable;

/**
 * 一页数据: the data of one page and where the page stands.
 */
public class NewsPageModel<T> implements Serializable {
    private T data;
    private int currentPage;
    private int totalPage;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
