/*
 * Shows a snackbar on the activity's content view: short for info, long for warnings.
 */
package com.mibetra.delivery.utils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarTools {
    public static void showInfo(Activity activity, String message) {
        show(activity, message, Snackbar.LENGTH_SHORT);
    }

    public static void showWarning(Activity activity, String message) {
        show(activity, message, Snackbar.LENGTH_LONG);
    }

    private static void show(Activity activity, String message, int duration) {
        // android.R.id.content is the root of the activity's own layout, so the bar is anchored
        // inside it.
        Snackbar.make(activity.findViewById(android.R.id.content), message, duration).show();
    }
}
