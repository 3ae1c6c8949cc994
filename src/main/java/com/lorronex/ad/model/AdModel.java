package com.lorronex.ad.model;

import java.io.Serializable;

/**
 * One ad: its picture (url, width and height in pixels, for the aspect ratio), the page it opens
 * (openUrl), where it goes (space: an ADConstant.AdSpaceType code; column ads come per column)
 * and, in a list, the position it is inserted at (listNum).
 */
public class AdModel implements Serializable {

    private String id;
    private String url;
    private String openUrl;
    private String width;
    private String height;
    private String space;
    private int listNum;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getSpace() {
        return space;
    }

    public int getListNum() {
        return listNum;
    }
}
