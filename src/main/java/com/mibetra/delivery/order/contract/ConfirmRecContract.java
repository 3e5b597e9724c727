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
    void choosePhotos(final Context context, final String rec, List<String> mm, int position);

    void uploadPhotos(List<String> paths, final int action);

    void uploadPhotosWithTag(List<String> paths, final int action, final String tag);

    void confirmReceipt(List<UploadResBean> photo, String remark, boolean ok);
  }

  interface Model {
    Observable<UploadResBean> uploadPhoto(
        String call, double a, double b, File file, String s, String s1);

    Observable<UploadResBean> uploadPhoto(String call, double a, double b, File file, String s);

    void uploadPhotoAsync(String call, String s, File file, ConfirRecModelImpl.UploadCallback boo);

    Observable<ConfirmRecBean> confirmReceive(
        List<UploadResBean> paths, String cc, String dd, String ee, boolean flag);
  }
}
