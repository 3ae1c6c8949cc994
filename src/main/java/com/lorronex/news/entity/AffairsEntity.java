/*
 * Holds a group name and its list of TabServiceData.ServiceData entries behind getters only; it is
 * Serializable, so it can travel in Bundle or Intent extras.
 */
package com.lorronex.news.entity;

import com.lorronex.news.network.entity.TabServiceData;

import java.io.Serializable;
import java.util.List;

/**
 * 政务服务分组: a named group of affairs services.
 */
public class AffairsEntity implements Serializable {
    private String name;
    private List<TabServiceData.ServiceData> services;

    public String getName() {
        return name;
    }

    public List<TabServiceData.ServiceData> getServices() {
        // Returns the list itself, so changes made by callers affect this object.
        return services;
    }
}
