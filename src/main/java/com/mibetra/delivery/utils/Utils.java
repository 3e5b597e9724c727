/*
 * Converts dp and sp values to pixels using display density.
 */
package com.mibetra.delivery.utils;

import android.content.res.Resources;

public class Utils {
    public static float dpToPx(Resources res, float dp) {
        // Adds 0.5 so a later int cast rounds.
        return (dp * res.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources res, float sp) {

        return sp * res.getDisplayMetrics().scaledDensity;

    }

}
