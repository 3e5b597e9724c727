/*
 * Presents a virtual number for an order in a full-width dialog that cannot be cancelled, with a
 * countdown on its confirm button, and lets the user request a number to copy instead. The
 * constructor builds the view and starts the timer at once. Cancel and confirm stop the timer and
 * report to the caller's callback, with confirm passing the virtual number, and expiry reports
 * onFinish. The share button calls the order API, and on a usable response it replaces this dialog
 * with a VirtualPhoneCopyDialog for the returned number.
 */
package com.mibetra.delivery.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.BaseEntity;
import com.mibetra.delivery.bean.order.VirtualPhoneNumberBean;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.utils.StringUtils;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.widget.rx.RxView;

import rx.functions.Action1;

public class VirtualPhoneNumberDialog extends Dialog {

    private CountDownTimer timer = null;
    private TextView cancelView;
    private TextView confirmView;
    private TextView nameView;
    private TextView contentView;
    private int expireSeconds;
    private String orderId;
    private Callback callback;
    private Context context;
    private String virtualNumber;
    /**
     * Selects the contact label, where 1 and 2 are handled, and is also sent as a string with the
     * API request.
     */
    private int type;
    private VirtualPhoneCopyDialog copyDialog = null;
    private TextView shareView;

    public VirtualPhoneNumberDialog(@NonNull final Context context, String orderId, int type, String virtualNumber, int expireSeconds, Callback callback) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.expireSeconds = expireSeconds;
        this.callback = callback;
        this.orderId = orderId;
        this.type = type;
        this.virtualNumber = virtualNumber;
        initView();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_virtual_phone_number, null);
        cancelView = root.findViewById(R.id.btn_cancel);
        confirmView = root.findViewById(R.id.btn_confirm);
        nameView = root.findViewById(R.id.tv_name);
        contentView = root.findViewById(R.id.tv_content);
        shareView = root.findViewById(R.id.tvShare);
        setContentView(root);
        // Any type other than 1 or 2 leaves whatever text the layout defines.
        if (this.type == 1) {
            nameView.setText("姓名：【收货人】");
        } else if (this.type == 2) {
            nameView.setText("姓名：【销售】");
        }

        Spanned spanned = null;
        // From API 24 the overload that takes a flag is used, and older versions fall back to the
        // single-argument form. Both render the number inside a font tag, so it appears in color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml("您可以在" + expireSeconds + "s内，使用登录账号对应的手机号呼叫虚拟号<font color='#01d0a5'>" + virtualNumber + "</font>", Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml("您可以在" + expireSeconds + "s内，使用登录账号对应的手机号呼叫虚拟号<font color='#01d0a5'>" + virtualNumber + "</font>");
        }

        contentView.setText(spanned);
        RxView.onClick(cancelView, v -> {
            timer.cancel();
            timer = null;
            callback.onCancel();
        });
        RxView.onClick(confirmView, v -> {
            timer.cancel();
            timer = null;
            callback.onConfirm(virtualNumber);
        });

        // Sharing leaves the countdown running. This dialog dismisses itself only when the request
        // succeeds and the copy dialog is shown.
        RxView.onClick(shareView, v -> {
            fetchVirtualNumber();
        });

        // For 30 seconds the timer runs 30000 ms and ticks once per second. With 29400 ms left,
        // the button shows 29s because the division truncates.
        timer = new CountDownTimer(expireSeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                confirmView.setText("确定(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // The dialog does not dismiss itself on expiry, so the owner of the callback
                // decides what happens.
                callback.onFinish();
            }
        }.start();
    }

    /**
     * Requests a virtual number for this order with the logged-in user's token, the order id and
     * the type, while the other arguments are fixed. A response with the OK code opens the copy
     * dialog when it carries a non-empty number or a positive expiry. An OK response with neither,
     * a response with any other code, or a request error each show a toast instead.
     */
    public void fetchVirtualNumber() {
        SampleApplicationLike.getInstance().getApiService().getVirtualMobile(Constants.virtualMobile, 5, "订单列表", SampleApplicationLike.getInstance().getUser().token, orderId, String.valueOf(type), 2)
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(new Action1<BaseEntity<VirtualPhoneNumberBean>>() {
                    @Override
                    public void call(BaseEntity<VirtualPhoneNumberBean> value) {
                        if (value.getCode().equals(Constants.responseCodeOk)) {
                            // Either condition is enough: a response with an empty number but an
                            // expiry of 30 still opens the copy dialog.
                            if (!StringUtils.isEmpty(value.getData().getVirtual_mobile()) || value.getData().getMobile_expire() > 0) {
                                showCopyDialog(value.getData().getVirtual_mobile(), value.getData().getMobile_expire());
                            } else {
                                ToastUtil.show("获取虚拟号码失败，请重新获取!");
                            }
                        } else {
                            // For codes other than OK, the server's message text is shown.
                            ToastUtil.show(value.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable value) {
                        ToastUtil.show("请求失败，请重试！");
                    }
                });
    }

    public void showCopyDialog(String phone, long timeoutSeconds) {
        // The copy dialog is built once and then reused. A later call shows the first instance
        // with its original number and timer, so the new phone and timeout are not used.
        if (copyDialog == null) {
            copyDialog = new VirtualPhoneCopyDialog(context, phone, timeoutSeconds, new VirtualPhoneCopyDialog.Callback() {
                @Override
                public void onConfirm(String note) {

                }

                @Override
                public void onCancel() {
                    copyDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    copyDialog.dismiss();
                }
            });
        }
        // The copy dialog is shown before this one is dismissed, and both use the same context.
        copyDialog.show();
        VirtualPhoneNumberDialog.this.dismiss();
    }

    public interface Callback {
        void onConfirm(String note);
        void onCancel();
        void onFinish();
    }
}
