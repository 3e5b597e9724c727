/*
 * Bottom popup that offers video or photo as the source of an upload. Each option is hidden when
 * its remaining limit is zero or less. Picking an option dismisses the popup before calling the
 * listener, and cancel only dismisses it.
 */
package com.mibetra.delivery.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mibetra.delivery.R;

/**
 * 选择上传视频或照片，没有剩余数量的一项不显示
 */
public class ImageSourceDialog {
    private final PopupWindow popupWindow;

    public ImageSourceDialog(Activity activity, int videoLimit, int photoLimit, ImageSourceListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_image_source, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView video = view.findViewById(R.id.tv_video);
        TextView photo = view.findViewById(R.id.tv_photo);
        // With both limits at 0, only cancel remains visible.
        video.setVisibility(videoLimit > 0 ? View.VISIBLE : View.GONE);
        photo.setVisibility(photoLimit > 0 ? View.VISIBLE : View.GONE);
        video.setOnClickListener(v -> {
            // The popup is dismissed first, so the listener runs with it already closed.
            popupWindow.dismiss();
            listener.onVideoSelected();
        });
        photo.setOnClickListener(v -> {
            popupWindow.dismiss();
            listener.onPhotoSelected();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    public void show(View root) {
        // root only supplies the window to attach to; the popup sits at the bottom edge with no
        // offset.
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public interface ImageSourceListener {
        void onVideoSelected();

        void onPhotoSelected();
    }
}
