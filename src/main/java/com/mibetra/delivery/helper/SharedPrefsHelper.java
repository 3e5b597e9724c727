/*
 * Thin wrapper over one named private SharedPreferences file offering string reads and writes.
 */
package com.mibetra.delivery.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class SharedPrefsHelper {
    private final SharedPreferences prefs;

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private SharedPrefsHelper(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; Android returns the same underlying preferences object
     * for the same file name, so separate wrappers still see each other's writes.
     */
    public static SharedPrefsHelper getInstance(Context context, String fileName) {
        return new SharedPrefsHelper(context, fileName);
    }

    /**
     * @return 没有时返回""
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value but a crash may lose the write.
        prefs.edit().putString(key, value).apply();
    }
}
