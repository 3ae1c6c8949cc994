package com.lorronex.news.model;

import java.util.List;

/**
 * A group header of the affairs list; its items show while it is expanded.
 */
public class AffairsGroupModel {
    private String title;
    private boolean expanded;
    private List<AffairsItemModel> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<AffairsItemModel> getItems() {
        return items;
    }

    public void setItems(List<AffairsItemModel> items) {
        this.items = items;
    }
}
