package com.lorronex.common.console;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * The news module's features that other modules call without depending on it (an ARouter
 * service, "/newsModel/news"): login, picture preview, web pages and points.
 */
public interface NewsConsoleI extends IProvider {

    /**
     * 积分类型
     */
    enum IntegralType {
        /**
         * 社区发帖
         */
        COMMUNITY_POST,
        /**
         * 社区圈子
         */
        COMMUNITY_CIRCLE
    }

    /**
     * 登录
     */
    void login();

    /**
     * 查看大图
     *
     * @param images   图片地址
     * @param clickPos 点击的位置
     */
    void picPreview(List<String> images, int clickPos);

    /**
     * 展示WebView
     */
    void showWebView(String title, String url, String tempParams, String imageUrl);

    /**
     * 添加积分
     */
    void addIntegral(IntegralType type);
}
