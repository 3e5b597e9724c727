/*
 * Wires the views of one order list row into the fields of a NewOrderAdapter.OrderViewHolder, and
 * later clears them. The constructor looks up each required view by id inside the row's root view
 * and casts it to the field's type. unbind() drops the holder reference and nulls the same fields,
 * so the holder no longer keeps the views alive. The two calls must run in that order, and
 * unbind() works only once per binding: a second call finds the holder already null and throws.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class NewOrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and reset to null by
   * unbind(), which treats that null as the marker that the views are already released.
   */
  private NewOrderAdapter.OrderViewHolder viewHolder;

  /**
   * Must be called on the UI thread. Each lookup throws when the id is absent from source or the
   * view is not of the given class, and the quoted field description goes into that error message.
   * So a layout that lacks any of these ids fails here at binding, instead of leaving a null field
   * to surface later.
   */
  @UiThread
  public NewOrderAdapter$OrderViewHolder_ViewBinding(NewOrderAdapter.OrderViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    viewHolder.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    viewHolder.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    viewHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewHolder.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    viewHolder.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    // line1, line15 and line2 are bound as ImageView, so the layout must declare each of them as
    // an ImageView or a subclass, or this cast check fails.
    viewHolder.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    viewHolder.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    viewHolder.reveiverState = Utils.findRequiredViewAsType(source, R.id.reveiver_state, "field 'reveiverState'", TextView.class);
    viewHolder.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    viewHolder.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    viewHolder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    viewHolder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    viewHolder.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    viewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    viewHolder.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    viewHolder.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewHolder.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    viewHolder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewHolder.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    viewHolder.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    viewHolder.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    viewHolder.tvHamalText = Utils.findRequiredViewAsType(source, R.id.tv_hamal_text, "field 'tvHamalText'", TextView.class);
    viewHolder.line15 = Utils.findRequiredViewAsType(source, R.id.line15, "field 'line15'", ImageView.class);
    viewHolder.tv65 = Utils.findRequiredViewAsType(source, R.id.tv65, "field 'tv65'", TextView.class);
    viewHolder.tvHamal = Utils.findRequiredViewAsType(source, R.id.tv_hamal, "field 'tvHamal'", TextView.class);
    viewHolder.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    viewHolder.communityValue = Utils.findRequiredViewAsType(source, R.id.community_value, "field 'communityValue'", TextView.class);
    // The six buttons are bound as AppCompatButton. The holder's constructor collects them into
    // its button list in btn1 to btn6 order, so the order of these assignments has no effect on
    // the indexes reported on click.
    viewHolder.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", AppCompatButton.class);
    viewHolder.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", AppCompatButton.class);
    viewHolder.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", AppCompatButton.class);
    viewHolder.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    viewHolder.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", AppCompatButton.class);
    viewHolder.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", AppCompatButton.class);
    viewHolder.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", AppCompatButton.class);
    viewHolder.llBtns2 = Utils.findRequiredViewAsType(source, R.id.ll_btns2, "field 'llBtns2'", LinearLayout.class);
    viewHolder.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    viewHolder.txtJjd = Utils.findRequiredViewAsType(source, R.id.txt_jjd, "field 'txtJjd'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. The field is copied into a local and cleared
   * before any view is nulled, so a repeated call sees null and throws IllegalStateException
   * instead of clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewOrderAdapter.OrderViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Nulls exactly the fields set in the constructor. A view added there must also be cleared
    // here, or the holder keeps a reference to it after unbinding.
    viewHolder.ivPoint = null;
    viewHolder.tvPos = null;
    viewHolder.tvTime = null;
    viewHolder.tvNow = null;
    viewHolder.ivCall = null;
    viewHolder.line1 = null;
    viewHolder.orderState = null;
    viewHolder.reveiverState = null;
    viewHolder.payState = null;
    viewHolder.tv0 = null;
    viewHolder.tv1 = null;
    viewHolder.tvNumber = null;
    viewHolder.tv2 = null;
    viewHolder.tvName = null;
    viewHolder.tv3 = null;
    viewHolder.tvTel = null;
    viewHolder.tv4 = null;
    viewHolder.tvAddress = null;
    viewHolder.tv5 = null;
    viewHolder.tvSumPrice = null;
    viewHolder.tv6 = null;
    viewHolder.tvHamalText = null;
    viewHolder.line15 = null;
    viewHolder.tv65 = null;
    viewHolder.tvHamal = null;
    viewHolder.line2 = null;
    viewHolder.communityValue = null;
    viewHolder.btn1 = null;
    viewHolder.btn2 = null;
    viewHolder.btn3 = null;
    viewHolder.llBtns = null;
    viewHolder.btn4 = null;
    viewHolder.btn5 = null;
    viewHolder.btn6 = null;
    viewHolder.llBtns2 = null;
    viewHolder.tvOrderType = null;
    viewHolder.txtJjd = null;
  }
}
