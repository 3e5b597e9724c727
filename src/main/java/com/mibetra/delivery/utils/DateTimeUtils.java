/*
 * Parses the app's two date text formats into epoch milliseconds, returning 0 instead of throwing
 * on bad or null input.
 */
package com.mibetra.delivery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * "yyyy-MM-dd" 转毫秒，格式不对返回0
     */
    public static long parseDate(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，格式不对返回0
     */
    public static long parseToMillis(String dateTime) {
        return parse("yyyy-MM-dd HH:mm:ss", dateTime);
    }

    /**
     * A new formatter on each call avoids sharing one across threads; parse(String) also accepts
     * trailing text after a valid prefix.
     */
    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
