/*
 * Formats times for display and compares times of day, using formatters with a Chinese locale in
 * the device's time zone.
 */
package com.mibetra.delivery.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒转 "yyyy-MM-dd"
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 后台时间戳（秒）转 "yyyy-MM-dd HH:mm"
     */
    public static String formatDateTime(long seconds) {
        // The server sends seconds, so they are multiplied by 1000; seconds is a long, so the
        // product does not overflow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 倒计时秒数转 "HH:mm:ss"
     */
    public static String formatSeconds(int seconds) {
        // Hours are not capped at 24: 90061 seconds gives 25:01:01.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * date 的时刻是否在 start 和 end（"HH:mm:ss"）之间，含两端
     */
    public static boolean isInTimeRange(Date date, String start, String end) {
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date);
        // Plain string comparison works only for zero-padded bounds such as "09:00:00", since
        // "9:00:00" sorts after "10:00:00".
        return time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
    }

    /**
     * 最晚送达时间（"yyyy-MM-dd HH:mm:ss"）已过
     */
    public static boolean isOverdue(String latestTime) {
        // An unparseable time becomes 0, which is earlier than now, so it counts as overdue.
        return DateTimeUtils.parseToMillis(latestTime) < System.currentTimeMillis();
    }
}
