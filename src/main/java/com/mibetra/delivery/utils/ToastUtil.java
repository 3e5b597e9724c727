/*
 * Shows toasts from anywhere, using an application context stored once by init.
 */
package com.mibetra.delivery.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局Toast，应用启动时init
 */
public class ToastUtil {
    /**
     * Set by init; the overloads without a context use it, so init must have run first.
     */
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so no activity is held after it
        // is destroyed.
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        show(appContext, msg);
    }

    /**
     * @param duration 0 短，1 长
     */
    public static void show(String msg, int duration) {
        Toast.makeText(appContext, msg, duration).show();
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
