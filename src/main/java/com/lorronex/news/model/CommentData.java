/*
 * Serializable holder for one comment and its nested replies. The list field holds further
 * CommentData instances, so a thread forms a tree whose depth is set by whoever fills it.
 * Accessors store and return references as passed, with no checks or copies, so the reply list
 * handed to setList is the same list getList returns.
 */
package com.lorronex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评论: one comment with its replies (list) and like state.
 */
public class CommentData implements Serializable {
    private String id;
    private String articleId;
    private String title;
    private String name;
    private String avatar;
    private String context;  // 评论内容
    private String createTime;
    private boolean emoj;  // the content names an emoji, not text
    /**
     * isPraise returns this raw int, so a caller tests it against 1. Any other value, including
     * the default 0, reads as not liked.
     */
    private int praise;  // 1 when the user liked it
    private int countPraise;
    private boolean reply;
    /**
     * Null until setList is called, so code walking the replies must check for null as well as for
     * an empty list.
     */
    private List<CommentData> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmoj(boolean emoj) {
        this.emoj = emoj;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public List<CommentData> getList() {
        return list;
    }

    public void setList(List<CommentData> list) {
        this.list = list;
    }

    /**
     * Reads the emoj flag; setEmoj is its only writer.
     */
    public boolean getEmoj() {
        return emoj;
    }

    /**
     * Despite the is- prefix, this returns the int praise value rather than a boolean.
     */
    public int isPraise() {
        return praise;
    }
}
