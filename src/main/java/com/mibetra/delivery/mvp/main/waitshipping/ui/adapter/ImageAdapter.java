/*
 * Feeds a grid of picked image paths plus a trailing add tile, capped at maxCount cells. getView
 * decides for each position whether to show the add tile, which opens PhotoPicker for the
 * remaining slots, or a thumbnail with a delete badge, which opens PhotoPreview. Deleting goes
 * through a confirm dialog whose callback removes the same index from paths and uploadBeans and
 * then calls notifyDataSetChanged. Both lists are held by reference and shared with the caller,
 * and picker results return to the host Activity under requestCode.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.mibetra.delivery.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 描述：添加图片adapter
 */
public class ImageAdapter extends ArrayAdapter {
    public Context context;
    public List<String> paths;
    private int maxCount = 3;
    private int requestCode = 0;
    public ImageAdapterListener listener;
    List<UploadResBean> uploadBeans;

    /**
     * context must be an Activity for the picker and preview, and an AppCompatActivity for the
     * delete dialog, because the click handlers cast it; paths must be an ArrayList for the
     * preview cast. super gets no list, so getCount below decides the size, not ArrayAdapter's own
     * storage.
     */
    public ImageAdapter(Context context, List<String> paths, int maxCount, List<UploadResBean> uploadBeans, int requestCode) {
        super(context, 0);
        this.context = context;
        this.paths = paths;
        this.uploadBeans = uploadBeans;
        this.maxCount = maxCount;
        this.requestCode = requestCode;
    }

    @Override
    public int getCount() {
        // Worked example with maxCount 3: two paths give 3 cells, two images and one add tile;
        // three paths give 3 cells and no add tile. If paths ever holds more than maxCount, only
        // the first maxCount are shown.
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
        // The cell just after the last path is the add tile; with 2 paths, that is position 2.
        if(paths.size() == position){
            holder.mIvDelete.setVisibility(View.GONE);
            GlideUtils.loadResource(holder.mIvImage, R.mipmap.upload_photo);
        }else{
            holder.mIvDelete.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(holder.mIvImage, paths.get(position));
        }
        // Listeners are rebuilt on every bind because a recycled view still carries the previous
        // position's handlers.
        holder.mIvDelete.setOnClickListener(new DeleteClickListener(this, position));
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == paths.size()){
                    // Limits the picker to the free slots; with maxCount 3 and one path, two more
                    // photos are allowed.
                    PhotoPicker.builder()
                            .setPhotoCount(maxCount - paths.size())
                            .setShowCamera(true)
                            .setShowGif(false)
                            .setPreviewEnabled(false)
                            .start((Activity) context, requestCode);
                } else {
                    PhotoPreview.builder()
                            .setPhotos((ArrayList<String>)paths)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start((Activity) context);
                }
            }
        });
        return convertView;
    }


    public void setListener(ImageAdapterListener listener) {
        this.listener = listener;
    }

    public interface ImageAdapterListener{
        public void onAddClick();
        public void onDelete(int position);
        public void onPreview(int position);
    }



    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class DeleteClickListener implements View.OnClickListener{
        final ImageAdapter adapter;
        final int position;
        DeleteClickListener(final ImageAdapter adapter, final int position){
            this.adapter = adapter;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            DialogFactory.createConfirmDialog(adapter.context,
                    "确认删除图片？",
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
                // Both lists are indexed by the same position, so they must stay in step;
                // notifyDataSetChanged then rebinds every cell with fresh positions.
                deleteClickListener.adapter.uploadBeans.remove(deleteClickListener.position);
                deleteClickListener.adapter.paths.remove(deleteClickListener.position);
                deleteClickListener.adapter.notifyDataSetChanged();
            }
        }
    }


}
