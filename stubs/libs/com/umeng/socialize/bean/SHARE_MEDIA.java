// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the share platforms
// this app's callers name. Written from those callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
