/*
 * Groups the services of the service tab under named types. The two lists are independent: a
 * service points at its type through the type string, not through an object reference. Only
 * getters exist, so both lists stay null unless something fills the fields.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务栏目: the services of the service tab and the types that group them.
 */
public class TabServiceData implements Serializable {
    private List<ServiceType> types;
    private List<ServiceData> services;

    public List<ServiceType> getTypes() {
        return types;
    }

    public List<ServiceData> getServices() {
        return services;
    }

    /**
     * One group of services; index and value are read-only and default to 0 and null.
     */
    public static class ServiceType implements Serializable {
        private int index;
        private String value;

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * This shares its simple name with the top-level ServiceData in the same package. Inside this
     * file the nested class shadows that one, so code elsewhere must name
     * TabServiceData.ServiceData to get this one.
     */
    public static class ServiceData implements Serializable {
        private String appid;
        private String type;  // the value of its ServiceType
        private String name;
        private String note;
        private String imageUrl;
        private String url;
        private String urlType;
        /**
         * A String, so sorting on it compares text: "10" comes before "9" unless the value is
         * parsed as a number first.
         */
        private String order;

        public String getAppid() {
            return appid;
        }

        public String getType() {
            return type;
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

        public String getUrlType() {
            return urlType;
        }

        public String getOrder() {
            return order;
        }
    }
}
