/*
 * Builds the requests that confirm receipt of a delivery order and upload its photos and videos.
 * The two photo uploads read capture time and GPS tags from the image at path. parseCoordinate
 * turns the GPS rationals into decimal degrees, convertLocation shifts them through
 * CoordinateUtil.convertFromGps, and they are sent as form fields beside the multipart file.
 * confirmReceive joins the rec_id of each UploadResBean it is given (the type the photo uploads
 * emit) into one comma-separated field. uploadPhotoAsync subscribes itself and reports through
 * UploadCallback instead of returning an Observable.
 */
package com.mibetra.delivery.mvp.main.waitshipping.model;

import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.mibetra.delivery.base.BaseModelImpl;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.order.ConfirmRecBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.order.contract.ConfirmRecContract;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.CoordinateUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;

public class ConfirRecModelImpl extends BaseModelImpl implements ConfirmRecContract.Model {

    @Override
    public Observable<ConfirmRecBean> confirmReceive(List<UploadResBean> uploadResBeans, String deliveryOrderId, String lat, String lng, boolean isReceipt) {
        //判断是多张传入 22,11
        StringBuilder temp = new StringBuilder();
        // Joins the ids with commas and no trailing separator: rec_ids 22 and 11 give "22,11", a
        // single id gives "22", and an empty list sends "".
        for (int i = 0; i < uploadResBeans.size(); i++) {
            // The last element is appended bare and continue skips the comma append below it.
            if (i == uploadResBeans.size() - 1) {
                temp.append(uploadResBeans.get(i).getRec_id());
                continue;
            }
            temp.append(uploadResBeans.get(i).getRec_id() + ",");
        }
        // The boolean is sent as "1" or "0", the token is read from the current user when this
        // method runs, and the last argument is always "1".
        return api.confirmReceived(Constants.confirmReceived, application.getUser().token, deliveryOrderId, temp.toString(), lat, lng, isReceipt ? "1" : "0", "1")
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    @Override
    public Observable<UploadResBean> uploadPhoto(String path, double curLat, double curLng, File file, String imagesType) {
        Log.i("info", "图片路径1：" + path);
        // capTime may become null from getAttribute and is normalised at 82. lat and lng stay 0
        // when the image has no GPS tags or they fail to parse, so "0.0" is then uploaded.
        String capTime = "";
        float lat = 0, lng = 0;
        try {
            //获取uri对应图片的经纬度和拍照时间
            ExifInterface exifInterface = new ExifInterface(path);
            capTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            String latValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lngValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lngRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            Log.i("info", "latValue=" + latValue + ",lngValue=" + lngValue + ",latRef=" + latRef + ",lngRef=" + lngRef);
            // Conversion needs all four tags, because the reference letters decide the sign in
            // parseCoordinate.
            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                // A malformed number makes Double.parseDouble throw NumberFormatException, which
                // is an IllegalArgumentException and is caught here.
                try {
                    lat = parseCoordinate(latValue, latRef);
                    lng = parseCoordinate(lngValue, lngRef);
                    Log.i("info", "拍摄时间1：" + capTime + ",纬度1：" + lat + ",经度1:" + lng);
                    // Wraps the parsed degrees in a Location only so convertLocation can take it.
                    // The converted doubles are then narrowed back to float.
                    Location location = new Location(LocationManager.GPS_PROVIDER);
                    location.setLatitude(lat);
                    location.setLongitude(lng);//经度
                    AMapLocation aMapLocation = convertLocation(location);
                    lat = (float) aMapLocation.getLatitude();
                    lng = (float) aMapLocation.getLongitude();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // EXIF DateTime has the form "yyyy:MM:dd HH:mm:ss". Only the date half has its colons
        // replaced, giving "yyyy-MM-dd HH:mm:ss". Values that do not split into exactly two parts
        // are sent unchanged.
        if (capTime == null) {
            capTime = "";
        } else if (capTime.contains(" ")) {
            String[] temp = capTime.split(" ");
            if (temp.length == 2 && temp[0].contains(":")) {
                capTime = temp[0].replace(":", "-") + " " + temp[1];
            }
        }
        // The request body is read from file, while path is used only for EXIF, so the two are
        // expected to refer to the same image.
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("img_file", "file-" + UUID.randomUUID().toString() + ".jpg", photoBody);
        // Photos sent through this overload carry an empty id and the "order_info" category.
        return api.uploadFile(Constants.uploadFile, "", "order_info",
                part, imagesType, "", capTime, lat + "", lng + "")
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }

    /**
     * Reads EXIF the same way as the overload above, but attaches the upload to feedbackId under
     * "driver_feedback_list" and logs the final time and coordinates.
     */
    @Override
    public Observable<UploadResBean> uploadPhoto(String path, double curLat, double curLng, File file, String imagesType, String feedbackId) {
        Log.i("info", "图片路径1：" + path);
        String capTime = "";
        float lat = 0, lng = 0;
        try {
            //获取uri对应图片的经纬度和拍照时间
            ExifInterface exifInterface = new ExifInterface(path);
            capTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            String latValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lngValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lngRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            Log.i("info", "latValue=" + latValue + ",lngValue=" + lngValue + ",latRef=" + latRef + ",lngRef=" + lngRef);
            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                try {
                    lat = parseCoordinate(latValue, latRef);
                    lng = parseCoordinate(lngValue, lngRef);
                    Log.i("info", "拍摄时间1：" + capTime + ",纬度1：" + lat + ",经度1:" + lng);
                    Location location = new Location(LocationManager.GPS_PROVIDER);
                    location.setLatitude(lat);
                    location.setLongitude(lng);//经度
                    AMapLocation aMapLocation = convertLocation(location);
                    lat = (float) aMapLocation.getLatitude();
                    lng = (float) aMapLocation.getLongitude();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (capTime == null) {
            capTime = "";
        } else if (capTime.contains(" ")) {
            String[] temp = capTime.split(" ");
            if (temp.length == 2 && temp[0].contains(":")) {
                capTime = temp[0].replace(":", "-") + " " + temp[1];
            }
        }
        Log.i("info", "拍摄时间2：" + capTime + ",纬度2：" + lat + ",经度2:" + lng);
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("img_file", "file-" + UUID.randomUUID().toString() + ".jpg", photoBody);
        return api.uploadFile(Constants.uploadFile, feedbackId, "driver_feedback_list",
                part, imagesType, "", capTime, lat + "", lng + "")
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult());
    }


    /**
     * Sends the file as "video_file" with a random ".mp4" name, subscribes at once, and hands the
     * result to callback. sourcePath is not read here except to be passed back in onSuccess, so
     * the caller can match a result to its local file.
     */
    @Override
    public void uploadPhotoAsync(String orderNo, String sourcePath, File file, final UploadCallback callback) {
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("video_file", "file-" + UUID.randomUUID().toString()
                        + ".mp4", photoBody);
        api.uploadVideo(Constants.uploadVideo, "driver_feedback", "driver_feedback_list",
                orderNo, part)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Action1<UploadResBean>() {
                    @Override
                    public void call(UploadResBean uploadResBean) {
                        callback.onSuccess(uploadResBean, sourcePath);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    // Converts an EXIF "deg/1,min/1,sec/100" rational triple to signed decimal degrees
    private static float parseCoordinate(String value, String ref) {
        // Splits into degree, minute and second rationals. For example, "31/1,12/1,3000/100" gives
        // 31 + 12/60 + 30/3600 = 31.208333.
        String[] temp = value.split(",");
        String[] v = temp[0].split("/");
        double dms = Double.parseDouble(v[0].trim()) / Double.parseDouble(v[1].trim());
        v = temp[1].split("/");
        // The operands are already double, so dividing by 60f and 3600f happens in double before
        // the final cast to float.
        dms += Double.parseDouble(v[0].trim()) / Double.parseDouble(v[1].trim()) / 60f;
        v = temp[2].split("/");
        dms += Double.parseDouble(v[0].trim()) / Double.parseDouble(v[1].trim()) / 3600f;
        // Only "S" and "W" make the result negative. Any other ref, including lowercase letters,
        // leaves it positive.
        if (ref.equals("S") || ref.equals("W")) {
            return (float) -dms;
        }
        return (float) dms;
    }

    /**
     * Results of uploadPhotoAsync. onSuccess gets back the sourcePath passed to that call.
     */
    public interface UploadCallback {
        void onSuccess(UploadResBean result, String sourcePath);

        void onError(Throwable t);
    }

    /**
     * Only latitude and longitude of the returned AMapLocation are replaced with the converted
     * values.
     */
    public AMapLocation convertLocation(Location location) {

        LatLng latLng = CoordinateUtil.convertFromGps(new LatLng(location.getLatitude(), location.getLongitude()));
        AMapLocation mapLocation = new AMapLocation(location);
        mapLocation.setLatitude(latLng.latitude);
        mapLocation.setLongitude(latLng.longitude);
        return mapLocation;
    }
}
