/*
 * Converts a raw GPS LatLng into the map library's coordinate system, using a converter built on
 * the application context for each call.
 */
package com.mibetra.delivery.utils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.mibetra.delivery.core.SampleApplicationLike;

public class CoordinateUtil {
    /**
     * GPS坐标转高德坐标
     */
    public static LatLng convertFromGps(LatLng gps) {
        return new CoordinateConverter(SampleApplicationLike.getInstance().getApplication())
                .from(CoordinateConverter.CoordType.GPS).coord(gps).convert();
    }
}
