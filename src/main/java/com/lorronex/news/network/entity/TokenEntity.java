/*
 * Carries the login access token, read through getAccess_token; no setter exists.
 */
package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 登录令牌.
 */
public class TokenEntity implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
