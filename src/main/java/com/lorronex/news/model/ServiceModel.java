/*
 * Pairs a service type with its list of ServiceData entries. Two models are equal when their types
 * report the same index.
 */
package com.lorronex.news.model;

import com.lorronex.news.network.entity.ServiceData;
import com.lorronex.news.network.entity.TabServiceData;

import java.util.List;
import java.util.Objects;

public class ServiceModel {
    private TabServiceData.ServiceType type;
    private List<ServiceData> iconModelList;

    public TabServiceData.ServiceType getType() {
        return type;
    }

    public void setType(TabServiceData.ServiceType type) {
        this.type = type;
    }

    public List<ServiceData> getIconModelList() {
        return iconModelList;
    }

    public void setIconModelList(List<ServiceData> data) {
        iconModelList = data;
    }

    /**
     * Leaves both type and the list null. Set type before equals is called, since equals reads
     * type on both sides.
     */
    public ServiceModel() {
    }

    public ServiceModel(TabServiceData.ServiceType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceModel that = (ServiceModel) o;
        // Reads getIndex from both types, so type must be set, either by the one-argument
        // constructor or by setType, on both models before they are compared.
        return type.getIndex() == that.type.getIndex();
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
