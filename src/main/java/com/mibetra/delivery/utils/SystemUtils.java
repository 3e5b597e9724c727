/*
 * Returns the default display's height in pixels, as getMetrics reports it through the activity's
 * window manager.
 */
package com.mibetra.delivery.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class SystemUtils {
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
