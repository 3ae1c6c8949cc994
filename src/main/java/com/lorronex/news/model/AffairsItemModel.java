/*
 * A plain holder of one article's id, title, source, time, link and type. It extends BaseNode so
 * it can sit under an AffairsGroupModel in the tree adapter. Because getChildNode returns null,
 * the node is a leaf with nothing to expand.
 */
package com.lorronex.news.model;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lorronex.news.Constant;

import java.util.List;

/**
 * One article of the affairs list (a leaf node of the tree adapter).
 */
public class AffairsItemModel extends BaseNode {
    private String id;
    private String title;
    private String source;
    /**
     * Kept as the text received; nothing here parses or formats it.
     */
    private String publishTime;
    private String url;
    /**
     * The article's kind, one of Constant.ArticleType.
     */
    private Constant.ArticleType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Constant.ArticleType getType() {
        return type;
    }

    public void setType(Constant.ArticleType type) {
        this.type = type;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // No children, so the tree adapter has nothing to expand under this row.
        return null;
    }
}
