/*
 * Shows a titleless dialog with a transparent background that displays a single message at 80% of
 * the screen width. The message must be set with setMessage before the dialog is first shown,
 * because onCreate copies it into the text view only once.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.listener.DialogActionListener;

public class SuccessDialog extends Dialog {

    private Context context;
    TextView messageView;
    private String message;
    String placeholder = "";
    private DialogActionListener listener;

    public SuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this so the call can be chained with show(). A later call does not update the text
     * of a dialog that is already created.
     */
    public SuccessDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);
        setContentView(root);
        messageView = root.findViewById(R.id.tv_message);
        messageView.setText(message);
        //设置窗口的大小
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽度为手机屏幕的80%
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        // Clearing the window background lets the inflated layout's own shape show in place of the
        // window's default background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
    }
}
