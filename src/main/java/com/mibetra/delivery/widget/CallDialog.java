/*
 * Shows a titleless dialog with a message, a confirm button and a close icon, at 80% of the screen
 * width. Callers fill it through one of the setData overloads before showing it, because onCreate
 * runs on the first show and copies the stored message into the view at that point. Confirm hands
 * the stored payload back through the listener's onConfirm together with the dialog and leaves
 * dismissal to the listener. The close icon dismisses directly.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.listener.DialogActionListener;

/**
 * 自定义弹窗
 */
public class CallDialog extends Dialog implements View.OnClickListener {
    TextView messageView;
    Button confirmButton, cancelButton;
    ImageView closeButton;
    private String message;
    /**
     * Opaque value passed back unchanged to the listener on confirm; it starts as the empty
     * string.
     */
    String payload = "";
    private DialogActionListener listener;
    private Context context;
    private String title;

    public CallDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this so the call can chain into show(). Values set after the first show do not reach
     * the view that is already built.
     */
    public CallDialog setData(String message, String payload, String title,
                               DialogActionListener listener) {
        this.listener = listener;
        this.message = message;
        this.title = title;
        this.payload = payload;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both click targets are wired in initView. The confirm branch does not dismiss, so the
        // listener gets the dialog and decides whether to close it.
        switch (v.getId()) {
            case R.id.btn_confirm:
                listener.onConfirm(this,payload);
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    /**
     * Leaves any title set earlier by the four-argument overload untouched.
     */
    public CallDialog setData(String msg, String payload,
                               DialogActionListener listener) {
        this.listener = listener;
        this.message = msg;
        this.payload = payload;
        return this;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        this.setContentView(view);

        messageView = view.findViewById(R.id.tv_message);
        confirmButton = view.findViewById(R.id.btn_confirm);
        closeButton = view.findViewById(R.id.iv_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        messageView.setText(message);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width is 80% of the screen width in pixels, so 1080 becomes 864. The height stays at the
        // window's default.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(params);
    }
}
