/*
 * Wraps one shared AMap location client configured for a single fix without address lookup. A
 * caller passes a LocationListener to startLocation; the client reports to this object, which
 * hands exactly one success or failure to that listener and then forgets it. Only one listener is
 * held at a time, so a second startLocation before the first result arrives replaces the first
 * caller, who then hears nothing.
 */
package com.mibetra.delivery.helper;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位，每次 startLocation 只回调一次
 */
public class LocationHelper implements AMapLocationListener {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LocationHelper instance;
    private final AMapLocationClient client;
    private LocationListener listener;

    private LocationHelper(Context context) {
        // The application context is used so the long-lived client does not hold on to the
        // Activity that first asked for it.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        // Once mode makes each startLocation produce a single result, which matches the one-shot
        // listener handling below.
        option.setOnceLocation(true);
        option.setNeedAddress(false);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    /**
     * Synchronized so two threads cannot both create a client; the context given on later calls is
     * ignored once the instance exists.
     */
    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public void startLocation(LocationListener listener) {
        // Overwrites any listener still waiting from an earlier call.
        this.listener = listener;
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // The listener is copied and cleared before dispatching, so a stray extra callback is
        // dropped, and a callback that calls startLocation again keeps its new listener instead of
        // having it wiped afterwards.
        LocationListener current = listener;
        listener = null;
        if (current == null) {
            return;
        }
        // An error code of 0 is treated as a valid fix; a null location or any other code goes to
        // onLocationFailed with the client's error text or a fixed message.
        if (location != null && location.getErrorCode() == 0) {
            current.onLocationChanged(location);
        } else {
            current.onLocationFailed(location == null ? "定位失败" : location.getErrorInfo());
        }
    }

    /**
     * Implemented by callers; exactly one of the two methods is called per startLocation that gets
     * a result.
     */
    public interface LocationListener {
        void onLocationChanged(AMapLocation location);

        void onLocationFailed(String msg);
    }
}
