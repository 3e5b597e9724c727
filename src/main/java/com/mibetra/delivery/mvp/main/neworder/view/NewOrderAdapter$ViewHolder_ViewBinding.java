/*
 * Binds each view field of a NewOrderAdapter.ViewHolder to its layout id through ButterKnife's
 * Utils helpers, and clears those references again in unbind. The constructor looks up every field
 * in the item view passed as source. unbind nulls the stored target and every bound field, and it
 * can run only once per binding.
 */
package com.mibetra.delivery.mvp.main.neworder.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class NewOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewOrderAdapter.ViewHolder target;

  @UiThread
  public NewOrderAdapter$ViewHolder_ViewBinding(NewOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the error names the field.
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'mTvOrderPhone'", TextView.class);
    target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mBtnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'mBtnCancelOrder'", Button.class);
    target.mBtnRecevicerOrder = Utils.findRequiredViewAsType(source, R.id.btn_recevicer_order, "field 'mBtnRecevicerOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderType = null;
    target.mTvOrderDate = null;
    target.mTvDay = null;
    target.mTvOrderId = null;
    target.mTvName = null;
    target.mTvOrderPhone = null;
    target.mTvOrderAddress = null;
    target.mTvPayWay = null;
    target.mTvPayCount = null;
    target.mBtnCancelOrder = null;
    target.mBtnRecevicerOrder = null;
  }
}
