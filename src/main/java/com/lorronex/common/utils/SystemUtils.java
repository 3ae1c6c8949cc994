/*
 * Reads this app's version name and code from the package manager, falling back to "" and 0 when
 * the package lookup fails, and makes random ids.
 */
package com.lorronex.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * App and device facts.
 */
public class SystemUtils {

    private SystemUtils() {
    }

    /**
     * A new random id, without dashes.
     */
    public static String getUUID() {
        // 36 characters minus four dashes leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 版本名称，如 1.0.0；读不到时为 ""
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * 版本号；读不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is the deprecated int field; it holds only the lower 32 bits of a long
        // version code.
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
