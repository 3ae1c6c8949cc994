package com.lorronex.share.model;

import com.lorronex.share.Constant;

import java.io.Serializable;

/**
 * One target of the share sheet: what it does, its label and its icon.
 */
public class ShareItemModel implements Serializable {
    private Constant.ShareType type;
    private String name;
    private int icon;  // drawable resource

    public ShareItemModel(Constant.ShareType type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public Constant.ShareType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
