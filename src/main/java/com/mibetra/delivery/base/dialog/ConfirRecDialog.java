/*
 * Confirm dialog that lists uploaded file names in its message view, one per line, ordered by
 * position.
 */
package com.mibetra.delivery.base.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.mibetra.delivery.R;

import java.io.File;

/**
 * 确认收货：按位置列出已上传的回单照片
 */
public class ConfirRecDialog extends CommDevDialog {
    private final SparseArray<String> names = new SparseArray<>();
    private TextView tvMsg;

    @Override
    protected View createContentView() {
        View view = inflateView(R.layout.layout_comm);
        tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setVisibility(View.VISIBLE);
        return view;
    }

    public void onImageUploaded(File file, int pos, String recId) {
        // SparseArray keeps its keys sorted and replaces duplicates. Storing pos 2 as b.png and
        // then pos 0 as a.png reads "a.png\nb.png"; a new upload at pos 2 replaces b.png.
        names.put(pos, file.getName());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            text.append(names.valueAt(i)).append('\n');
        }
        // trim drops the trailing newline.
        tvMsg.setText(text.toString().trim());
    }
}
