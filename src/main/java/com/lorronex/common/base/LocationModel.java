package com.lorronex.common.base;

import java.io.Serializable;

/**
 * A place the user is in or has chosen: the column id of its local news, its address text and its
 * region code.
 */
public class LocationModel implements Serializable {

    private String id;
    private String address;
    private String regionCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
