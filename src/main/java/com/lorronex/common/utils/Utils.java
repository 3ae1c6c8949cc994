package com.lorronex.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lorronex.common.base.BaseApplication;

/**
 * Small helpers: the application context, its strings, screen size and dp conversion.
 */
public class Utils {

    private Utils() {
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Rounded to the nearest pixel; 8dp at density 3 gives 24.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The simple class name of the object, used as a log tag.
     */
    public static String getClassName(Object object) {
        return object == null ? "null" : object.getClass().getSimpleName();
    }
}
