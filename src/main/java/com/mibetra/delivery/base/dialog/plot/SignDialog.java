/*
 * Full-screen signing dialog that shows the order passed in its arguments along with the current
 * time. On confirm it writes the drawn signature to a PNG in the cache directory, hands that file
 * to the listener, and then dismisses.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.utils.TimeUtil;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.widget.SignView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.ButterKnife;

/**
 * 收货人签名
 */
public class SignDialog extends DialogFragment {
    /**
     * These views are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    Toolbar mToolbar;
    SignView mSignView;
    TextView mIvOrderinfo;
    TextView mTvOrderId;
    TextView mTvOrderTime;
    TextView mTvOrderMoney;
    TextView mTvOrderAddress;
    RelativeLayout mRlOrder;
    TextView mTvLocation;
    TextView mTvTime;
    Button mBtnConfirm;
    private OnSignListener listener;

    public interface OnSignListener {
        void onSigned(File signature);
    }

    public static SignDialog newInstance(UserOrder order, OnSignListener listener) {
        SignDialog dialog = new SignDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", order);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a fullscreen light theme without a title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign, container, false);
        ButterKnife.bind(this, view);
        // Reads back the order stored by newInstance.
        UserOrder order = getArguments().getParcelable("order");
        mToolbar.setTitle(R.string.sign_title);
        mIvOrderinfo.setText(R.string.sign_order_info);
        mTvOrderId.setText(order.getOrder_sn());
        mTvOrderTime.setText(order.getLatest_time());
        mTvOrderMoney.setText(order.getTotal_fee());
        mTvOrderAddress.setText(order.getAddress());
        // Milliseconds divided by 1000 give seconds; for example, 12,345 ms becomes 12.
        mTvTime.setText(TimeUtil.formatDateTime(System.currentTimeMillis() / 1000));
        mBtnConfirm.setOnClickListener(v -> confirm());
        return view;
    }

    private void confirm() {
        // An empty pad shows a toast and keeps the dialog open.
        if (!mSignView.isSigned()) {
            ToastUtil.show(getString(R.string.sign_empty));
            return;
        }
        // The millisecond stamp changes the file name from call to call.
        File file = new File(getContext().getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream before the listener reads the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            mSignView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the listener is not called and the dialog stays open.
            ToastUtil.show(e.getMessage());
            return;
        }
        listener.onSigned(file);
        dismiss();
    }
}
