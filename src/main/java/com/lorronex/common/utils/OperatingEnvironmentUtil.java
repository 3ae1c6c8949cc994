/*
 * Supplies environment-dependent settings to the rest of the app. getInstance lazily caches the
 * EnvironmentModel taken from BaseApplication, and ResourcePreloadUtil reads base and HTML URLs
 * and channel ids from that model. The static getters here pick a release or debug value through
 * the shared OPERATING_ENVIRONMENT_UTIL instance.
 */
package com.lorronex.common.utils;

import com.lorronex.common.R;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.model.EnvironmentModel;

/**
 * 开发环境、测试环境、正式环境切换
 */
public final class OperatingEnvironmentUtil {

    public static final OperatingEnvironmentUtil OPERATING_ENVIRONMENT_UTIL = new OperatingEnvironmentUtil();
    public static final String OPERATING_ENVIRONMENT_RELEASE = "operating_environment_release";
    private static EnvironmentModel ITEM;

    /**
     * A null result from BaseApplication is not kept as cached, so the next call asks again; any
     * non-null model is reused for the life of the process.
     */
    public final static EnvironmentModel getInstance() {
        if (ITEM == null) {
            ITEM = BaseApplication.getInstance().getEnvironmentModelRelease();
        }
        return ITEM;
    }

    /**
     * 判断当前是否是正式环境
     *
     * @return
     */
    public boolean isReleaseEnvironment() {
        return true;
    }

    /**
     * 切换到指定环境（当前不做任何处理）
     *
     * @param isRelease
     */
    public void switchEnvironment(boolean isRelease) {
    }

    /**
     * 获取微文化的定制服地址
     *
     * @return
     */
    public static String getCustomizedUrl() {
        return OPERATING_ENVIRONMENT_UTIL.isReleaseEnvironment() ? "https://subs-release.example" : "https://subs-debug.example";
    }

    /**
     * 获取微新闻的内容源机构ID
     *
     * @return
     */
    public static String getSiteChannelId() {
        // Release and debug channel ids are two separate string resources read through
        // Utils.getString.
        return OPERATING_ENVIRONMENT_UTIL.isReleaseEnvironment() ? Utils.getString(R.string.site_channel_id) : Utils.getString(R.string.debug_site_channel_id);
    }


}
