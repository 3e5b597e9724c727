/*
 * Emptiness check that tolerates null: a null collection counts as empty.
 */
package com.mibetra.delivery.utils;

import java.util.Collection;

public class ListTools {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
