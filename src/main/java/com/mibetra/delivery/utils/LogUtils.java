/*
 * Writes a debug-level line of the form "label: message" under the given tag.
 */
package com.mibetra.delivery.utils;

import android.util.Log;

public class LogUtils {
    public static void log(String tag, String label, String message) {
        Log.d(tag, label + ": " + message);
    }
}
