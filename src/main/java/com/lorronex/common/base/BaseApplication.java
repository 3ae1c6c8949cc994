/*
 * Holds the process-wide Application object in a static field set in onCreate, so getInstance
 * returns null until then. It builds the release environment from string resources on first
 * request and caches it. Activity tracking and back-to-main navigation are delegated to
 * AppUtils.instance.
 */
package com.lorronex.common.base;

import android.app.Application;

import com.lorronex.common.R;
import com.lorronex.common.model.EnvironmentModel;
import com.lorronex.common.utils.AppUtils;

/**
 * The app's Application: a singleton that the other classes reach through getInstance(). It keeps
 * the open activities (through AppUtils) and the environment read from the settings resource.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static BaseApplication instance;

    private EnvironmentModel environmentModelRelease;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.instance.init(this);
    }

    /**
     * 正式环境配置，读取自 res/values/environment.xml
     */
    public EnvironmentModel getEnvironmentModelRelease() {
        // Built on the first call from string resources; later calls return the same object
        // without reading the resources again.
        if (environmentModelRelease == null) {
            EnvironmentModel model = new EnvironmentModel();
            model.setBaseUrl(getString(R.string.env_base_url));
            model.setBaseHtmlUrl(getString(R.string.env_base_html_url));
            model.setShareTemplateUrl(getString(R.string.env_share_template_url));
            model.setSiteChannelId(getString(R.string.site_channel_id));
            model.setEmojiChannelId(getString(R.string.env_emoji_channel_id));
            model.setActChannelId(getString(R.string.env_act_channel_id));
            model.setMediaColumnId(getString(R.string.env_media_column_id));
            model.setHomeChannelId(getString(R.string.env_home_channel_id));
            environmentModelRelease = model;
        }
        return environmentModelRelease;
    }

    /**
     * 回到主界面：关闭主界面（任务栈底部的界面）之上的所有界面
     */
    public void backToMainActivity() {
        AppUtils.instance.finishAllButFirst();
    }
}
