/*
 * Tells video files apart by the extension after the last dot, ignoring case.
 */
package com.mibetra.delivery.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFile {
    private static final List<String> videoTypes = Arrays.asList("mp4", "3gp", "3gpp", "m4v", "mov", "avi", "mkv", "webm", "wmv", "flv", "ts");

    /**
     * 按扩展名判断是否视频
     */
    public static boolean isVideoFile(String path) {
        // A null path, or one with no dot, is not a video; "clip.MP4" lowercases to "mp4" and
        // matches.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && videoTypes.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
