package com.lorronex.common.base;

import android.app.Application;

/**
 * The app's Application: a singleton that the other classes reach through getInstance().
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
