/*
 * Parses as a double and truncates toward zero: " 3.9 " gives 3, "-2.5" gives -2, and null or
 * non-numeric text gives 0.
 */
package com.mibetra.delivery.utils;

public class NumForUtil {
    /**
     * 输入的数字取整，不是数字时为0
     */
    public static int parseNumber(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
