package com.lorronex.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Base of the list-item models: the item type picks the layout of a multi-type list, the span
 * size the number of grid columns the item takes (1 unless set).
 */
public abstract class BaseItemModel implements MultiItemEntity, Serializable {

    private int itemType;

    private int spanSize = 1;

    public BaseItemModel() {
    }

    public BaseItemModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
