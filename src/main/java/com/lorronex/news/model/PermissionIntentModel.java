package com.lorronex.news.model;

/**
 * One line of the permission explanation dialog: the permission and why it is asked.
 */
public class PermissionIntentModel {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
