package com.lorronex.news.model;

/**
 * 政务服务: one service of a group (id of its group, name, icon, link; the note it is given is not shown).
 */
public class AffairsModel {
    private int id;
    private String name;
    private String imageUrl;
    private String url;

    public AffairsModel(int id, String name, String note, String imageUrl, String url) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
