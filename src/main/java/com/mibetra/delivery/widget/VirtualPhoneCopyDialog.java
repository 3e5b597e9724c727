/*
 * Copies a phone number to the system clipboard, shows it, and counts down its remaining validity
 * in a full-width dialog that cannot be cancelled. The constructor does all the work, so the
 * clipboard write and the countdown start at construction, not when show() is called. The dialog
 * never dismisses itself. The confirm button stops the timer and reports onCancel, and the end of
 * the countdown reports onFinish, which leaves dismissal to the owner of the callback.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibetra.delivery.R;
import com.mibetra.delivery.utils.TimeUtil;
import com.mibetra.delivery.widget.rx.RxView;

public class VirtualPhoneCopyDialog extends Dialog {

    private CountDownTimer timer = null;
    private TextView phoneView;
    private TextView timeView;
    private TextView confirmView;
    private long timeoutSeconds;
    private Callback callback;
    private Context context;
    private String phone;

    public VirtualPhoneCopyDialog(@NonNull final Context context, String phone, long timeoutSeconds, Callback callback) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.timeoutSeconds = timeoutSeconds;
        this.callback = callback;
        this.phone = phone;
        initView();
    }

    private void initView() {
        // With both turned off, back presses and outside taps are ignored, so closing depends on
        // the callback handlers or on the owner calling dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Removing the decor padding, together with the MATCH_PARENT width, lets the content span
        // the full width of the screen.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_virtual_phone_copy, null);
        phoneView = root.findViewById(R.id.tvPhone);
        timeView = root.findViewById(R.id.tvTime);
        confirmView = root.findViewById(R.id.btn_confirm);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, so only the number itself goes on the clipboard.
        ClipData clipData = ClipData.newPlainText(null, phone);
        clipboardManager.setPrimaryClip(clipData);
        phoneView.setText("虚拟号：" + phone);
        setContentView(root);
        RxView.onClick(confirmView, v -> {
            timer.cancel();
            timer = null;
            callback.onCancel();
        });

        // Runs for timeoutSeconds × 1000 ms and ticks once per second. For example, 60 gives 60000
        // ms, and a tick with 59400 ms left shows 59 seconds because the division truncates.
        timer = new CountDownTimer(timeoutSeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setText("剩余有效时间：" + TimeUtil.formatSeconds((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }.start();
    }

    public interface Callback {
        void onConfirm(String note);
        void onCancel();
        void onFinish();
    }
}
