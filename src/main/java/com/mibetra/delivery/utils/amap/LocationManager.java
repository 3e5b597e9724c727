/*
 * Keeps one AMap location client that reports repeated high-accuracy fixes at a configurable
 * interval. requestPermissionAndStart asks for location permissions through RxPermissions and,
 * once they are granted, calls startLocation. startLocation discards any running client, attaches
 * a listener and starts the new client through applyOptionAndStart and buildOption. Each
 * successful fix goes to the caller's callback if one was given. Otherwise saveLocation stores it
 * as a LocationBean and reportLocation uploads the coordinates on the io scheduler. The client
 * lives in the instance returned by getInstance, so stop and startLocation called from anywhere
 * act on the same client.
 */
package com.mibetra.delivery.utils.amap;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mibetra.delivery.bean.map.LocationBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.utils.LogUtils;
import com.mibetra.delivery.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LocationManager {
    private static LocationManager instance;

    /**
     * Creates the shared instance on the first call. The second null check inside the lock stops
     * two threads that both saw null from each building an instance.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Milliseconds between continuous fixes, passed to buildOption by applyOptionAndStart; 10000
     * means one fix every 10 seconds. A change takes effect only at the next start.
     */
    public long interval = 10000;
    /**
     * Only read and written through its getter and setter in this class.
     */
    public long requestLimit = 18;
    public AMapLocationClient locationClient;

    public LocationManager() {
    }

    public long getRequestLimit() {
        return requestLimit;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Safe to call when nothing is running. Nulling the client makes the next startLocation build
     * a fresh one.
     */
    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
    }

    public void startLocation(final Context context, final LocationCallback callback) {
        // Stopping first means a repeated start replaces the running client instead of leaving it
        // delivering fixes alongside the new one.
        stop();
        // The application context keeps the client from holding on to the caller's Activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Null locations are ignored. An error code of 0 is AMap's success value.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // With a callback the caller owns the fix, and nothing is saved or
                        // reported. Without one, every successful fix is stored and uploaded.
                        if (callback != null) {
                            callback.onLocation(aMapLocation);
                        } else {
                            saveLocation(aMapLocation);
                        }
                    } else {
                        onLocationError(aMapLocation);
                    }
                }
            }
        });
        // Must run after locationClient is assigned, because applyOptionAndStart dereferences it.
        applyOptionAndStart();
    }

    public static void onLocationError(AMapLocation aMapLocation) {
    }

    public void setRequestLimit(long requestLimit) {
        this.requestLimit = requestLimit;
    }

    public void applyOptionAndStart() {
        locationClient.setLocationOption(buildOption(getInterval()));
        locationClient.startLocation();
    }

    /**
     * Asks for continuous rather than one-shot fixes every interval ms, GPS first, with address
     * lookup, a 30-second network timeout, Wi-Fi scanning and the location cache on.
     */
    public AMapLocationClientOption buildOption(long interval) {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);
        locationOption.setHttpTimeOut(30 * 1000);
        locationOption.setInterval(interval);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets the protocol for every client, not only for
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        locationOption.setSensorEnable(false);
        locationOption.setWifiScan(true);
        locationOption.setLocationCacheEnable(true);
        return locationOption;
    }

    public void saveLocation(AMapLocation aMapLocation) {
        // The timestamp is the device time when the fix is saved, not the fix's own time.
        LocationBean locationBean = new LocationBean(aMapLocation.getLongitude(), aMapLocation.getLatitude(), new Date());
        locationBean.save();
        LogUtils.log("LocationManager", "onLocationSuccess", locationBean.toString());
        reportLocation(locationBean);
    }

    /**
     * 上报车辆位置
     */
    public void reportLocation(LocationBean location) {
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        // Runs on the io scheduler with no observeOn, so both logging callbacks run off the main
        // thread. A failed upload is only logged and is not retried.
        app.getApiService().reportLocation(Constants.truckPosition, app.getUser().token, String.valueOf(location.getXlocal()),
                String.valueOf(location.getYlocal()))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> LogUtils.log("LocationManager", "report", result.getCode()),
                        throwable -> LogUtils.log("LocationManager", "report", throwable.getMessage()));
    }

    public interface LocationCallback {
        void onLocation(AMapLocation location);
    }

    public void requestPermissionAndStart(final Context context, RxPermissions rxPermissions, final LocationCallback callback) {
        // From Android 10 (Q), background location is a separate permission, so it is requested
        // together with fine and coarse location. RxPermissions emits true only if every requested
        // permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        startLocation(context, callback);
                    } else {
                        // On denial no client is started, and the user only sees this toast.
                        ToastUtil.show("定位权限已被禁止,请在设置中打开");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.i("info", "定位权限报错：" + throwable.getMessage());
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    if (granted) {
                        startLocation(context, callback);
                    } else {
                        ToastUtil.show("定位权限已被禁止,请在设置中打开");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.i("info", "定位权限报错：" + throwable.getMessage());
                }
            });
        }
    }
}
