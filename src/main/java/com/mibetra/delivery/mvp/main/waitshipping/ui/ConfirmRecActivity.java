package com.mibetra.delivery.mvp.main.waitshipping.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.base.dialog.plot.SignDialog;
import com.mibetra.delivery.bean.UploadResBean;
import com.mibetra.delivery.bean.order.ConfirmRecBean;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.event.OrderRecEvent;
import com.mibetra.delivery.mvp.feedback.FeedBackActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.adapter.ImageAdapter;
import com.mibetra.delivery.order.contract.ConfirmRecContract;
import com.mibetra.delivery.order.presenter.ConfirmReceiptPresenter;
import com.mibetra.delivery.utils.extra.RxManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 确认收货：上传签收单和到货照片（可由收货人签名），定位后确认收货
 */
@ActivityLayout(contentView = R.layout.activity_confirm_rec, toolbarTitle = R.string.confirm_rec_title)
public class ConfirmRecActivity extends BaseToolBarActivity<ConfirmRecContract.Presenter> implements ConfirmRecContract.View {
    /** 签收单照片 */
    public static final int REQUEST_RECEIPT = 255;
    /** 到货照片 */
    public static final int REQUEST_ARRIVED = 256;
    private final List<String> receiptPaths = new ArrayList<>();
    private final List<UploadResBean> receiptBeans = new ArrayList<>();
    private final List<String> arrivedPaths = new ArrayList<>();
    private final List<UploadResBean> arrivedBeans = new ArrayList<>();
    private ImageAdapter receiptAdapter;
    private ImageAdapter arrivedAdapter;
    private UserOrder order;

    @Override
    protected void initData(Bundle savedInstanceState) {
        order = getIntent().getParcelableExtra("order");
        ((TextView) findViewById(R.id.tv_order_sn)).setText(order.getOrder_sn() + "  " + order.getConsignee() + "\n" + order.getAddress());
        receiptAdapter = new ImageAdapter(this, receiptPaths, 3, receiptBeans, REQUEST_RECEIPT);
        ((GridView) findViewById(R.id.gv_receipt)).setAdapter(receiptAdapter);
        arrivedAdapter = new ImageAdapter(this, arrivedPaths, 3, arrivedBeans, REQUEST_ARRIVED);
        ((GridView) findViewById(R.id.gv_arrived)).setAdapter(arrivedAdapter);
        new ConfirmReceiptPresenter(this);
        findViewById(R.id.btn_sign).setOnClickListener(v -> SignDialog.newInstance(order,
                signature -> mPresenter.uploadPhotos(Collections.singletonList(signature.getPath()), REQUEST_RECEIPT))
                .show(getSupportFragmentManager(), "sign"));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)
                .putExtra("from", FeedBackActivity.CONFIRM_REC_SOURCE).putExtra("order", order)));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm(false));
    }

    private void confirm(boolean later) {
        List<UploadResBean> uploaded = new ArrayList<>(receiptBeans);
        uploaded.addAll(arrivedBeans);
        mPresenter.confirmReceipt(uploaded, order.getDelivery_id(), later);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_RECEIPT || requestCode == REQUEST_ARRIVED)) {
            mPresenter.uploadPhotos(data.getStringArrayListExtra("SELECTED_PHOTOS"), requestCode);
        }
    }

    @Override
    public void showUploadedPhotos(List<UploadResBean> beans, int requestCode, List<String> photos) {
        if (requestCode == REQUEST_RECEIPT) {
            receiptBeans.addAll(beans);
            receiptPaths.addAll(photos);
            receiptAdapter.notifyDataSetChanged();
        } else {
            arrivedBeans.addAll(beans);
            arrivedPaths.addAll(photos);
            arrivedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showConfirmResult(ConfirmRecBean result) {
        if ("1".equals(result.getIs_later())) {
            DialogFactory.createConfirmDialog(this, result.getLater_msg(), new ConfirmDialogListener() {
                @Override
                public void onConfirm(CoreDialog dialog) {
                    dialog.dismiss();
                    confirm(true);
                }

                @Override
                public void onCancel(CoreDialog dialog) {
                }
            }).showDialog(this, 65301);
            return;
        }
        showMessage(getString(R.string.confirm_rec_done));
        RxManager.post(new OrderRecEvent(order.getOrder_id()));
        finish();
    }
}
