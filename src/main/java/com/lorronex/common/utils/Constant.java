package com.lorronex.common.utils;

/**
 * Constants shared by the modules; the news module's Constant extends it.
 */
public class Constant {

    /**
     * 用户行为：阅读、点赞、分享、评论（统计接口 behaviorType）
     */
    public enum Behavior {
        READ,
        PARIS,
        SHARE,
        COMMENT
    }
}
