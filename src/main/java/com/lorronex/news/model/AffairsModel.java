package com.lorronex.news.model;

/**
 * 政务服务: one service of a group (id of its group, name, note, icon, link).
 */
public class AffairsModel {
    private int id;
    private String name;
    private String note;
    private String imageUrl;
    private String url;

    public AffairsModel(int id, String name, String note, String imageUrl, String url) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
