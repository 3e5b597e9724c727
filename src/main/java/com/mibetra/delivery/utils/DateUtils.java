/*
 * Checks whether a timestamp string starts with today's date as formatted by TimeUtil.
 */
package com.mibetra.delivery.utils;

public class DateUtils {
    /**
     * 时间（"yyyy-MM-dd HH:mm:ss"）是否今天
     */
    public static boolean isToday(String time) {
        return time != null && time.startsWith(TimeUtil.formatDate(System.currentTimeMillis()));
    }
}
