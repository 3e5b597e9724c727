/*
 * Shows a titleless confirmation dialog at 80% of the screen width. Its confirm button hands the
 * stored message back to a listener and then dismisses the dialog, while the close icon only
 * dismisses it. Callers must chain setParams before the dialog is first shown, because onCreate
 * builds the view from the context that setParams stores, not from the constructor's context.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibetra.delivery.R;
import com.mibetra.delivery.listener.DialogActionListener;

public class SetQuestDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DialogActionListener listener;
    private String text;

    TextView messageView;

    Button confirmButton;

    ImageView closeButton;
    String message = "";


    public SetQuestDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores the values that initView and onClick read later, and returns this so the call can be
     * chained with show(). Calling it after the dialog is created still changes the message that
     * confirm passes back.
     */
    public SetQuestDialog setParams(Context context, String message, DialogActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.message = message;
        return this;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The listener receives the message set through setParams, so it must be non-null
                // by the time confirm is tapped.
                listener.onConfirm(this, message);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_set_quest, null);
        setContentView(root);
        messageView = root.findViewById(R.id.tv_message);
        confirmButton = root.findViewById(R.id.btn_confirm);
        closeButton = root.findViewById(R.id.iv_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        //设置窗口的大小
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的宽度为手机屏幕的80%
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);
    }

}
