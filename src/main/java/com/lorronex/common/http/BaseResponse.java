package com.lorronex.common.http;

import java.io.Serializable;

/**
 * The backend's reply envelope: {"code":0,"message":"...","data":...}. Code 0 means success; any
 * other code is a business failure described by the message.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String message;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    /**
     * The message, whichever of "message" or "msg" the reply carried.
     */
    public String getMessage() {
        return message != null ? message : msg;
    }

    public String getMsg() {
        return msg != null ? msg : message;
    }

    public T getData() {
        return data;
    }
}
