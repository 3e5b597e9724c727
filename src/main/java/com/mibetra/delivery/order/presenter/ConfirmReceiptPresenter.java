/*
 * Drives the order delivery-confirmation screen: it uploads proof photos and videos, then submits
 * the receipt with the courier's current position. Images go through an RxJava pipeline that
 * compresses each file on an io thread and uploads them one after another, handing the whole list
 * to the view on the main thread. Videos take a separate path: choosePhotos starts one
 * VideoCompressTask per video, which may shrink the clip in the background and then uploads it
 * through the model's callback API. The uploadType field is shared between the two image upload
 * methods, and confirmReceipt takes already-uploaded results plus a fresh location fix.
 */
package com.mibetra.delivery.order.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.hw.videoprocessor.VideoProcessor;
import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.order.contract.ConfirmRecContract;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.LocationHelper;
import com.mibetra.delivery.helper.luban.Compressor;
import com.mibetra.delivery.mvp.main.waitshipping.model.ConfirRecModelImpl;
import com.mibetra.delivery.utils.FileUtils;
import com.mibetra.delivery.utils.MediaFile;
import com.mibetra.delivery.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmReceiptPresenter extends BaseMvpPresenter<ConfirmRecContract.View, ConfirRecModelImpl, Object> implements ConfirmRecContract.Presenter {
    private String orderId;
    /**
     * Upload category sent with each image. uploadPhotos sets it from the order status;
     * uploadPhotosWithTag overwrites it only for status 10, so other statuses there reuse the last
     * value, which starts out empty.
     */
    private String uploadType = "";
    int count = 0;

    public ConfirmReceiptPresenter(ConfirmRecContract.View view) {
        super(view);
    }

    /**
     * Creates the VideoOutPath folder under external storage when needed; the result of mkdirs is
     * ignored, so an existing folder is returned as it is.
     */
    private File getVideoOutputDir() {
        File file = new File(Environment.getExternalStorageDirectory(), "VideoOutPath");
        file.mkdirs();
        return file;
    }

    /**
     * Exposes every video task started by choosePhotos; the list only grows, and finished tasks
     * are never removed.
     */
    public List<AsyncTask> getCompressTasks() {
        return compressTasks;
    }

    @Override
    protected ConfirRecModelImpl createModel() {
        return new ConfirRecModelImpl();
    }


    @Override
    public void confirmReceipt(final List<UploadResBean> uploadedImgs, final String orderId, final boolean isReceipt) {
        // The progress indicator stays up until the location listener answers; both listener
        // callbacks hide it before doing anything else.
        view.showProgress();
        view.setProgressText("上传位置中。。。");
        SampleApplicationLike.getInstance().getLocHelper().startLocation(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                view.hideProgress();
                // Coordinates are sent as decimal strings, e.g. latitude 31.23 becomes "31.23";
                // the request is bound to the presenter lifecycle and failures go to handleError.
                model.confirmReceive(uploadedImgs, orderId, latLng.latitude + "", latLng.longitude + "", isReceipt)
                        .compose(bindLifecycle())
                        .subscribe(bean -> view.showConfirmResult(bean), ConfirmReceiptPresenter.this::handleError);
            }

            @Override
            public void onLocationFailed(String msg) {
                view.hideProgress();
                view.showMessage("请在应用权限管理界面设置允许定位权限");
            }
        });

    }

    /**
     * 上传配送图片
     */
    @Override
    public void uploadPhotos(List<String> photos, final int orderStatus) {
        // Maps order status to upload category: 255 gives arrived_receipt, 10 gives
        // order_feedback, and any other value gives arrived_snap.
        if (orderStatus == 255) {
            uploadType = "arrived_receipt";
        } else if (orderStatus == 10) {
            uploadType = "order_feedback";
        } else {
            uploadType = "arrived_snap";
        }
        // concatMap compresses and uploads one photo at a time, in input order. toList waits for
        // all of them, so the view gets a single list or, if any step fails, only the error.
        Observable.from(photos)
                .subscribeOn(Schedulers.io())
                .concatMap(photoPath -> Compressor.with(SampleApplicationLike.getInstance().getApplication())
                        .load(photoPath)
                        .setGear(Compressor.THIRD_GEAR).asObservable()
                        .concatMap(file -> model.uploadPhoto(photoPath, 0, 0, file, uploadType)))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(list -> view.showUploadedPhotos(list, orderStatus, photos), this::handleError);

    }

    @Override
    public void uploadPhotosWithTag(List<String> photos, final int orderStatus, String tag) {
        // Only status 10 changes the category here, to driver_feedback; the tag is passed to the
        // model with each upload.
        if (orderStatus == 10) {
            uploadType = "driver_feedback";
        }
        Observable.from(photos)
                .subscribeOn(Schedulers.io())
                .concatMap(photoPath -> Compressor.with(SampleApplicationLike.getInstance().getApplication())
                        .load(photoPath)
                        .setGear(Compressor.THIRD_GEAR).asObservable()
                        .concatMap(file -> model.uploadPhoto(photoPath, 0, 0, file, uploadType, tag)))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe(list -> view.showUploadedPhotos(list, orderStatus, photos), this::handleError);

    }

    List<AsyncTask> compressTasks = new ArrayList<>();

    @Override
    public void choosePhotos(final Context context, final String orderId, List<String> photos, final int orderStatus) {
        // Splits the selection: still images are collected for one batch upload, while each video
        // gets its own background task and progress dialog. The orderId parameter, not the field,
        // is passed on as the order number and as the tag.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!MediaFile.isVideoFile(photos.get(i))) {
                images.add(photos.get(i));
                continue;
            }
            VideoCompressTask compressTask = new VideoCompressTask(context);
            compressTask.execute(orderId, photos.get(i), "");
            compressTasks.add(compressTask);
        }
        // Skipped when every item was a video, so no empty batch is uploaded.
        if (!images.isEmpty()) {
            uploadPhotosWithTag(images, orderStatus, orderId);
        }
    }

    /**
     * onPreExecute shows a blocking dialog, doInBackground returns the path to upload (compressed,
     * original, or null on early failure), and onPostExecute uploads it and closes the dialog.
     * Call it as execute(orderNo, sourceUri, ...); the third argument is ignored.
     */
    class VideoCompressTask extends AsyncTask<String, String, String> {
        String orderNo;
        String sourceUri;

        Context context;
        ProgressDialog progressDialog;

        public VideoCompressTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            orderNo = paths[0];
            sourceUri = paths[1];
            try {
//            获取视频bit
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // Any failure here or while parsing metadata, such as a missing bitrate, is caught
                // below and leaves filePath null, so onPostExecute reports a compression failure.
                media.setDataSource(context, Uri.parse(sourceUri));
                int bitrate;
                int videoWidth;
                int videoHeight;

                videoWidth = Integer.parseInt(media                  //视频宽度
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = Integer.parseInt(media
                        .extractMetadata(MediaMetadataRetriever
                                .METADATA_KEY_VIDEO_HEIGHT));        //视频高度
                bitrate = Integer.parseInt(media
                        .extractMetadata(MediaMetadataRetriever
                                .METADATA_KEY_BITRATE));                //视频码率
                Log.i("info", "bitrate=" + bitrate);

                // Above 1024 bps the clip is re-encoded at half size and a quarter of the bitrate,
                // e.g. 1920x1080 at 8,000,000 becomes 960x540 at 2,000,000; otherwise the source
                // is uploaded unchanged.
                if (bitrate > 1024) {
                    //                输出路径
                    String newPath = FileUtils.createVideoFile().getAbsolutePath();
                    // Assigned before processing starts, so if the processor throws, this path is
                    // still the result unless the size check below picks the source instead.
                    filePath = newPath;
                    //                压缩
                    VideoProcessor.processor(context)
                            .input(sourceUri)
                            .output(newPath)
                            .outWidth(videoWidth / 2)
                            .outHeight(videoHeight / 2)
                            .bitrate(bitrate / 4)
                            .process();
                } else {
                    filePath = sourceUri;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 压缩后反而更大时使用原视频
            if (filePath != null && !filePath.equals(sourceUri)
                    && FileUtils.getFileSize(filePath, FileUtils.unitMb) > FileUtils.getFileSize(sourceUri, FileUtils.unitMb)) {
                // Taken only when a separate output exists and measures larger in MB than the
                // original.
                return sourceUri;
            }
            Log.i("info", "filePath=" + filePath + ",normalPath=" + sourceUri);
            return filePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // show() comes first and the custom layout then replaces the dialog's content; tv_msg
            // is looked up inside that layout.
            progressDialog = new ProgressDialog(context);
            progressDialog.show();
            progressDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_progress, null));
            TextView tv_msg = progressDialog.findViewById(R.id.tv_msg);
            tv_msg.setText("视频正在压缩上传中，请耐心等待几分钟...");
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    File file = new File(filePath);
                    // Files over 100 MB are rejected before any upload, with the dialog closed and
                    // a long toast.
                    if (FileUtils.getFileSize(filePath, FileUtils.unitMb) > 100) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show("暂不支持上传的文件超过100M", Toast.LENGTH_LONG);
                        return;
                    }
                    // Callback-based upload; each outcome closes the dialog. On success the single
                    // result is reported as status 10, using the item string returned by the
                    // model.
                    model.uploadPhotoAsync(orderNo, sourceUri, file, new ConfirRecModelImpl.UploadCallback() {
                        @Override
                        public void onSuccess(UploadResBean resBean, String item) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            List<UploadResBean> uploadedImgs = new ArrayList<UploadResBean>();
                            uploadedImgs.add(resBean);
                            List<String> photos = new ArrayList<String>();
                            photos.add(item);
                            view.showUploadedPhotos(uploadedImgs, 10, photos);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.i("info", "上传视频接口报错：" + throwable.getMessage());
                            ToastUtil.show("上传视频发生错误，请重试!" + throwable.getMessage());
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // After the toast, the error also goes through the presenter's shared
                            // error handler.
                            ConfirmReceiptPresenter.this.handleError(throwable);
                        }
                    });
                } catch (Exception e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.show("上传视频发生错误，请重试!");
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.show("视频压缩失败，请重试！");
            }
        }
    }
}
