package com.lorronex.news.network.entity;

/**
 * 评论分页: one page of comments and the number of comments in all.
 */
public class CommentPageEntity extends PageEntity<CommentEntity> {
    private int totalElements;

    public int getTotalElements() {
        return totalElements;
    }
}
