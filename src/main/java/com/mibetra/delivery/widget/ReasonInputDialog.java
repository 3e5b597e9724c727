/*
 * Asks for a free-text reason in a titleless dialog with a message, a text input, confirm and
 * cancel buttons and a close icon, at 80% of the screen width. Confirm passes the trimmed reason
 * to the listener only when it is not empty; otherwise it shows an error on the input. Cancel
 * passes the stored extra value. The close icon dismisses without calling the listener. A
 * debounced text-change stream clears the error once the user has typed something. setData must
 * run before the first show, because onCreate copies the stored texts into the views.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.listener.DialogActionListener;
import com.mibetra.delivery.widget.rx.RxView;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

/**
 * 自定义弹窗
 */
public class ReasonInputDialog extends Dialog implements View.OnClickListener{
    TextView messageView;
    Button confirmButton, cancelButton;
    ImageView closeButton;
    private TextInputLayout reasonInput;
    /**
     * Default labels, kept when the three-argument setData is used, since that overload does not
     * touch them.
     */
    private String confirmLabel = "确定",cancelLabel="取消",message,extra;
    private DialogActionListener listener;
    private Context context;

    public ReasonInputDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The five-argument form replaces both button labels and returns this for chaining.
     */
    public ReasonInputDialog setData(String msg, String cancel,String confirm,String extra,DialogActionListener listener){
        this.listener = listener;
        this.message = msg;
        this.confirmLabel = confirm;
        this.cancelLabel = cancel;
        this.extra= extra;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                listener.onCancel(this,extra);
                break;
            case R.id.btn_confirm:
                // getEditText() gives the field inside the TextInputLayout. Trimming turns "  busy
                // " into "busy" and "   " into "", which counts as empty.
                String reason = reasonInput.getEditText().getText().toString().trim();
                if (!TextUtils.isEmpty(reason)){
                    listener.onConfirm(this,reason);
                } else {
                    // The listener is not called and the dialog stays open, so the user can fill
                    // the field and retry.
                    reasonInput.setError("原因必须填写");
                }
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

    public ReasonInputDialog setData(String msg,String extra, DialogActionListener listener){
        this.listener = listener;
        this.message = msg;
        this.extra= extra;
        return this;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_default, null);
        this.setContentView(view);

        messageView = view.findViewById(R.id.tv_message);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);
        closeButton = view.findViewById(R.id.iv_close);
        reasonInput = view.findViewById(R.id.et_reason);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        messageView.setText(message);
        confirmButton.setText(confirmLabel);
        cancelButton.setText(cancelLabel);

        reasonInput.setHint("请输入拒绝接单的原因");
        /* 输入错误提示文字取消 */
        RxView.textChanges(reasonInput.getEditText())
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(text -> !TextUtils.isEmpty(text))
                .subscribe(text -> {
                    // Runs 300 ms after the last change, and only for non-empty text. It removes
                    // the error message; errors in the stream are only logged.
                    reasonInput.setError("");
                    // Also collapses the space TextInputLayout keeps for the error line.
                    reasonInput.setErrorEnabled(false);
                }, throwable ->
                        KLog.d(throwable.getMessage()));

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // A screen width of 720 pixels gives a 576-pixel dialog.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(params);
    }
}
