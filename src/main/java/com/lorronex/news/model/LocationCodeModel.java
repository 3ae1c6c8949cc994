package com.lorronex.news.model;

import java.util.List;

/**
 * One group of the region code table (asset location2207.json): type 0 provinces, 1 cities.
 */
public class LocationCodeModel {
    private int type;
    private List<LocationCodeItemModel> data;

    public int getType() {
        return type;
    }

    public List<LocationCodeItemModel> getData() {
        return data;
    }

    public static class LocationCodeItemModel {
        private String value;  // region code prefix

        public String getValue() {
            return value;
        }
    }
}
