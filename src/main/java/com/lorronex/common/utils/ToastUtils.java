/*
 * Shows short or long toasts from any thread: show() drops a null context and empty text, then
 * shows the toast at once on the main thread or posts it there through a shared main-looper
 * Handler.
 */
package com.lorronex.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from anywhere: the text is shown on the main thread; empty text shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(String message) {
        show(Utils.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getContext(), Utils.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(String message, Context context) {
        // The application context is used even when a screen is given, so a pending toast does not
        // hold on to that screen.
        show(context != null ? context.getApplicationContext() : Utils.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(Utils.getContext(), message, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String message, final int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Toast needs a thread with a Looper, so other threads hand the work to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, message, duration).show());
        }
    }
}
