/*
 * Binds eleven SignDialog views, including the signature view, the order summary texts and the
 * confirm button, from an inflated view to the dialog's fields. The class implements Unbinder
 * directly, so no base binding runs before or after it. unbind clears every bound field and throws
 * if called a second time. It is marked CallSuper, so an overriding subclass must call it.
 */
package com.mibetra.delivery.base.dialog.plot;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.widget.SignView;

public class SignDialog_ViewBinding implements Unbinder {
    private SignDialog target;

    @UiThread
    public SignDialog_ViewBinding(SignDialog target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails with an exception naming the field when the id is
        // missing from the layout or has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSignView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'mSignView'", SignView.class);
        target.mIvOrderinfo = Utils.findRequiredViewAsType(source, R.id.iv_orderinfo, "field 'mIvOrderinfo'", TextView.class);
        target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
        target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignDialog target = this.target;
        // A null target means these bindings were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target reference first makes any repeated unbind call fail at the check
        // above.
        this.target = null;

        // Sets each view field to null, leaving the dialog with no references to released views.
        target.mToolbar = null;
        target.mSignView = null;
        target.mIvOrderinfo = null;
        target.mTvOrderId = null;
        target.mTvOrderTime = null;
        target.mTvOrderMoney = null;
        target.mTvOrderAddress = null;
        target.mRlOrder = null;
        target.mTvLocation = null;
        target.mTvTime = null;
        target.mBtnConfirm = null;
    }
}
