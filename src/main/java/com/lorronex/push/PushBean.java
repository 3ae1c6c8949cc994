package com.lorronex.push;

import java.io.Serializable;

/**
 * 推送消息: what a push opens; type news, activity, mall, topic, certificate ...
 */
public class PushBean implements Serializable {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
