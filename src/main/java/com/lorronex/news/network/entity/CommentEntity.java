/*
 * Mirror of one comment, read only through getters. child holds replies of the same type, so the
 * reply tree nests as deep as the answer sends it.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评论: a comment on an article with its replies (child) and like state; a flag is 1 when
 * the user liked it.
 */
public class CommentEntity implements Serializable {
    private String uuid;
    private String articleId;
    private String title;
    private String nickname;
    private String avatar;
    private String content;
    private int isEmotion;  // 1: the content names an emoji
    private String created;
    /**
     * Two like pairs sit side by side, and an unsent pair reads 0, so "not liked" and "no key"
     * look the same.
     */
    private int commentLikeFlag;
    private int commentLikeCount;
    private int replyLikedFlag;
    private int replyLikeCount;
    /**
     * May be null when no replies are sent; callers should treat null like an empty list.
     */
    private List<CommentEntity> child;

    public String getUuid() {
        return uuid;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getIsEmotion() {
        return isEmotion;
    }

    public String getCreated() {
        return created;
    }

    public int getCommentLikeFlag() {
        return commentLikeFlag;
    }

    public int getCommentLikeCount() {
        return commentLikeCount;
    }

    public int getReplyLikedFlag() {
        return replyLikedFlag;
    }

    public int getReplyLikeCount() {
        return replyLikeCount;
    }

    public List<CommentEntity> getChild() {
        return child;
    }
}
