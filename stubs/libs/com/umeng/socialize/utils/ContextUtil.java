// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: its context helper.
// Written from this app's callers.
package com.umeng.socialize.utils;

import android.app.Application;

/** The package name of the running application (callers pass no context). */
public class ContextUtil {

    private ContextUtil() {
    }

    public static String getPackageName() {
        Application application = currentApplication();
        return application != null ? application.getPackageName() : null;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
