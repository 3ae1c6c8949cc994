package com.lorronex.share;

/**
 * 分享常量
 */
public class Constant {

    /**
     * 分享方式: WeChat, Moments, QQ, Weibo, open in the browser, copy the link, poster, report,
     * send a news tip.
     */
    public enum ShareType {
        QQ, WEIXIN, QENGYOUQUAN, WEIBO, WEB, LINK, HAIBAO, REPORT, BROKE_THE_NEWS
    }
}
