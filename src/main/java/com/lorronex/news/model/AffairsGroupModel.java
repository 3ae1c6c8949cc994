package com.lorronex.news.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A group header of the affairs list (a node of the tree adapter); its items show while it is
 * expanded (isExpanded/setExpanded come from BaseExpandNode).
 */
public class AffairsGroupModel extends BaseExpandNode {
    private String title;
    private List<BaseNode> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<BaseNode> items) {
        this.items = items;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return items;
    }
}
