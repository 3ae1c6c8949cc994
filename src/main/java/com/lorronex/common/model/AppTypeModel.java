/*
 * Immutable pair of an app type name and the scheme URL used to open that app, both fixed by the
 * constructor.
 */
package com.lorronex.common.model;

public class AppTypeModel {


    /**
     * 类型，如：weixin、alipay、taobao
     */
    private final String type;
    /**
     * 跳转用的SCHEMA
     */
    private final String schema;

    public String getType() {
        return type;
    }

    public String getSchema() {
        return schema;
    }

    public AppTypeModel(String type, String schema) {
        this.type = type;
        this.schema = schema;
    }
}
