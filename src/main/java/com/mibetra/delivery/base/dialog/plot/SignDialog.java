package com.mibetra.delivery.base.dialog.plot;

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
import com.mibetra.delivery.widget.SignView;

import butterknife.ButterKnife;

/**
 * 收货人签名
 */
public class SignDialog extends DialogFragment {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
