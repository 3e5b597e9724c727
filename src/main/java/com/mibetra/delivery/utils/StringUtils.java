/*
 * Form input checks; the pattern and prefix checks return false for null, while isEmpty returns
 * true for it.
 */
package com.mibetra.delivery.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 11位手机号，1开头
     */
    public static boolean isPhoneNumber(String text) {
        // matches must fit the whole string, so a leading space or a twelfth digit fails.
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * 6到20位，不含空白
     */
    public static boolean isValidPassword(String text) {
        // \S rules out spaces, tabs and line breaks anywhere in the text.
        return text != null && text.matches("\\S{6,20}");
    }

    /**
     * 网络地址
     */
    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
