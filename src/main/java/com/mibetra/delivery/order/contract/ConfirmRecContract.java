/*
 * Defines the receipt-confirmation flow for an order. The presenter lets the user choose photos,
 * uploads them, and passes the resulting UploadResBean list to confirmReceipt. The view shows the
 * uploaded photos and then the final ConfirmRecBean.
 */
package com.mibetra.delivery.order.contract;

import android.content.Context;

import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.order.ConfirmRecBean;
import com.mibetra.delivery.mvp.main.waitshipping.model.ConfirRecModelImpl;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface ConfirmRecContract {

  interface View extends BaseView<Presenter> {
    void showUploadedPhotos(List<UploadResBean> beans, int position, List<String> photos);

    void showConfirmResult(ConfirmRecBean result);
  }

  interface Presenter extends BasePresenter {
    void choosePhotos(final Context context, final String orderId, List<String> photos, int orderStatus);

    void uploadPhotos(List<String> photos, final int orderStatus);

    void uploadPhotosWithTag(List<String> photos, final int orderStatus, final String tag);

    void confirmReceipt(List<UploadResBean> uploadedImgs, String orderId, boolean isReceipt);
  }

  interface Model {
    /**
     * Same upload as the five-argument overload, plus a feedback id.
     */
    Observable<UploadResBean> uploadPhoto(
        String path, double curLat, double curLng, File file, String imagesType, String feedbackId);

    Observable<UploadResBean> uploadPhoto(String path, double curLat, double curLng, File file, String imagesType);

    /**
     * A callback-based alternative to the Observable uploads; results go to
     * ConfirRecModelImpl.UploadCallback.
     */
    void uploadPhotoAsync(String orderNo, String sourcePath, File file, ConfirRecModelImpl.UploadCallback callback);

    /**
     * Coordinates are strings here, unlike the double coordinates the uploads take.
     */
    Observable<ConfirmRecBean> confirmReceive(
        List<UploadResBean> uploadResBeans, String deliveryOrderId, String lat, String lng, boolean isReceipt);
  }
}
