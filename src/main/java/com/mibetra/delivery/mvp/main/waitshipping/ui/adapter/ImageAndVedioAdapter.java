/*
 * Feeds a grid of picked photo and video paths plus a trailing add tile, capped at maxCount cells.
 * Tapping the add tile opens ImageSourceDialog, whose choice leads either to a storage-permission
 * check and the Matisse video picker, or to PhotoPicker. Both pickers deliver results to the host
 * Activity's onActivityResult, not to this adapter. Tapping a thumbnail opens
 * ImageAndVideoPreActivity with all paths. The delete badge asks for confirmation, removes that
 * index from paths and uploadBeans, refreshes the grid and calls changeListener. The lists are
 * held by reference and shared with the caller.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.delivery.R;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.mvp.feedback.ImageAndVideoPreActivity;
import com.mibetra.delivery.utils.GlideUtils;
import com.mibetra.delivery.utils.MaxSizeFilter;
import com.mibetra.delivery.utils.MediaFile;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.widget.ImageSourceDialog;
import com.mibetra.delivery.widget.MyGlideEngine;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

/**
 * 描述：添加图片adapter
 */
public class ImageAndVedioAdapter extends ArrayAdapter {
    public Context context;
    View rootView;
    public List<String> paths;
    private int maxCount = 5;
    private int videoLimit = 0;
    private int photoLimit = 0;
    List<UploadResBean> uploadBeans;
    ChangeListener changeListener;

    /**
     * rootView is only the anchor handed to ImageSourceDialog.show. context must be an
     * AppCompatActivity because the pickers, the permission request and the dialog cast it, and
     * changeListener must be non-null for a delete to finish.
     */
    public ImageAndVedioAdapter(Context context, View rootView, List<String> paths, int maxCount, List<UploadResBean> uploadBeans, ChangeListener changeListener) {
        super(context, 0);
        this.context = context;
        this.rootView = rootView;
        this.paths = paths;
        this.uploadBeans = uploadBeans;
        this.maxCount = maxCount;
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        // Same cell count rule: with maxCount 5 and 4 paths there are 5 cells including the add
        // tile; at 5 paths the add tile disappears.
        return paths.size() >= maxCount ? maxCount : paths.size() + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // For the add tile the play overlay is hidden explicitly, since a recycled view may have
        // shown it for a video.
        if(paths.size() == position){
            holder.mIvDelete.setVisibility(View.GONE);
            GlideUtils.loadResource(holder.mIvImage, R.mipmap.upload_photo);
            holder.play_img.setVisibility(View.GONE);
        }else{
            holder.mIvDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadMedia(context, paths.get(position), holder.mIvImage);
            // The overlay follows the file type of the path, as judged by MediaFile.isVideoFile.
            if(MediaFile.isVideoFile(paths.get(position))){
                holder.play_img.setVisibility(View.VISIBLE);
            } else {
                holder.play_img.setVisibility(View.GONE);
            }
        }
        holder.mIvDelete.setOnClickListener(new DeleteClickListener(this, position));
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == paths.size()){
                    // videoLimit and photoLimit are read at click time, so setLimits takes effect
                    // on the next tap without any rebinding.
                    ImageSourceDialog imageSourceDialog = new ImageSourceDialog((Activity) context,videoLimit,photoLimit, new ImageSourceDialog.ImageSourceListener() {
                        @Override
                        public void onVideoSelected() {
                            //视频
                            checkPermissionAndPickVideo();
                        }

                        @Override
                        public void onPhotoSelected() {
                            //图片
                            pickPhotoWithPicker();
                        }
                    });
                    imageSourceDialog.show(rootView);
                } else {
                    Intent intent = new Intent(context, ImageAndVideoPreActivity.class);
                    // The extras under the keys type, paths and position carry the mode, the full
                    // list and the tapped index; paths must be an ArrayList for this cast.
                    intent.putExtra("type", 1);
                    intent.putStringArrayListExtra("paths", (ArrayList<String>) paths);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Stores the values that ImageSourceDialog receives; both stay 0 until this is called.
     */
    public void setLimits(int videoLimit,int photoLimit) {
        this.videoLimit = videoLimit;
        this.photoLimit = photoLimit;
    }

    public void checkPermissionAndPickVideo(){
        // Runtime permission requests exist from API 23; older versions grant storage access at
        // install, so the picker opens directly.
        if(Build.VERSION.SDK_INT >= 23){
            new RxPermissions((AppCompatActivity) context).
                    request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    // With RxPermissions' combined request, granted is true only if both storage
                    // permissions were granted.
                    if(granted){
                        pickVideoWithMatisse();
                    }else{
                        ToastUtil.show("读写手机存储权限已被禁止,请在设置中打开");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.i("info", "读写手机存储权限报错：" + throwable.getMessage());
                }
            });
        } else {
            pickVideoWithMatisse();
        }
    }

    /**
     * Opens a video-only Matisse picker for the remaining slots; with maxCount 5 and 2 paths, 3
     * videos are allowed. The selection returns to the host Activity under request code 100.
     */
    public void pickVideoWithMatisse(){
        Matisse.from((Activity) context)
                .choose(MimeType.ofVideo()) //选择视频
                .countable(true)
                .maxSelectable(maxCount - paths.size()) //最大数
                .showSingleMediaType(true)
                .addFilter(new MaxSizeFilter(300000))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new MyGlideEngine())
                .forResult(100);
    }

    /**
     * Opens PhotoPicker with the camera enabled for the remaining slots. Results come back under
     * request code 10, distinct from the video code 100, so the Activity can tell the two apart.
     */
    public void pickPhotoWithPicker(){
        PhotoPicker.builder()
                .setPhotoCount(maxCount - paths.size())
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start((Activity) context, 10);
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        @BindView(R.id.play_img)
        ImageView play_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the position bound when the cell was drawn; notifyDataSetChanged after a delete
     * rebinds each cell, so later positions are refreshed.
     */
    class DeleteClickListener implements View.OnClickListener{
        final ImageAndVedioAdapter adapter;
        final int position;
        DeleteClickListener(final ImageAndVedioAdapter adapter, final int position){
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            DialogFactory.createConfirmDialog(adapter.context,
                    "确认删除？",
                    new ConfirmDeleteCallback(this)).showDialog(((AppCompatActivity) adapter.context), 0);
        }

        class ConfirmDeleteCallback implements ConfirmDialogListener {
            final DeleteClickListener deleteClickListener;
            ConfirmDeleteCallback(final DeleteClickListener adapter){
                this.deleteClickListener = adapter;
            }
            @Override
            public void onCancel(CoreDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(CoreDialog dialog) {
                dialog.dismiss();
                // Removing the same index from both lists keeps them aligned;
                // changeListener.callback runs last so the owner sees the already-updated lists.
                deleteClickListener.adapter.uploadBeans.remove(deleteClickListener.position);
                deleteClickListener.adapter.paths.remove(deleteClickListener.position);
                deleteClickListener.adapter.notifyDataSetChanged();
                deleteClickListener.adapter.changeListener.callback();
            }
        }
    }

    public interface ChangeListener {
        void callback();
    }

}
