/*
 * Binds each widget field of an order list row holder to the view with the matching resource id in
 * the row layout, and clears those fields again on unbind. The constructor writes straight into
 * the holder's fields, so every lookup has finished before the constructor returns. Each lookup
 * goes through ButterKnife's findRequiredViewAsType, which throws if an id is absent under the
 * source view or the view is not the requested class, so the row layout must contain all of these
 * ids with compatible widget types. A binding can be unbound once: unbind clears target first, and
 * any later call finds it null and throws.
 */
package com.mibetra.delivery.mvp.main.waitshipping.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;

public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding filled; it becomes null after unbind, and that null is how
     * a repeated unbind is detected.
     */
    private OrderAdapter.OrderViewHolder target;

    @UiThread
    public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder orderViewHolder, View source) {
        // Stored before the lookups so that unbind can later reach the same holder and clear
        // exactly the fields set below.
        this.target = orderViewHolder;
        orderViewHolder.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
        orderViewHolder.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
        orderViewHolder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        orderViewHolder.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
        orderViewHolder.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        // line1, and further down line15 and line2, are requested as ImageView, so those ids must
        // be image views (or subclasses) in the layout or the type check throws.
        orderViewHolder.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
        orderViewHolder.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
        orderViewHolder.reveiverState = Utils.findRequiredViewAsType(source, R.id.reveiver_state, "field 'reveiverState'", TextView.class);
        orderViewHolder.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
        orderViewHolder.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
        orderViewHolder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        orderViewHolder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        orderViewHolder.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        orderViewHolder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        orderViewHolder.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        orderViewHolder.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        orderViewHolder.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        // address_layout is bound separately from tvAddress, so a holder can show or hide the
        // whole address block without touching the text view.
        orderViewHolder.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
        orderViewHolder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        orderViewHolder.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        orderViewHolder.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
        orderViewHolder.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        orderViewHolder.tvHamalText = Utils.findRequiredViewAsType(source, R.id.tv_hamal_text, "field 'tvHamalText'", TextView.class);
        orderViewHolder.line15 = Utils.findRequiredViewAsType(source, R.id.line15, "field 'line15'", ImageView.class);
        orderViewHolder.tv65 = Utils.findRequiredViewAsType(source, R.id.tv65, "field 'tv65'", TextView.class);
        orderViewHolder.tvHamal = Utils.findRequiredViewAsType(source, R.id.tv_hamal, "field 'tvHamal'", TextView.class);
        orderViewHolder.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
        orderViewHolder.communityValue = Utils.findRequiredViewAsType(source, R.id.community_value, "field 'communityValue'", TextView.class);
        // Buttons are found from source, not from llBtns or llBtns2, so btn1 to btn6 must be
        // unique ids within the row even though they sit in two button containers.
        orderViewHolder.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", AppCompatButton.class);
        orderViewHolder.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", AppCompatButton.class);
        orderViewHolder.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", AppCompatButton.class);
        orderViewHolder.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
        orderViewHolder.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", AppCompatButton.class);
        orderViewHolder.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", AppCompatButton.class);
        orderViewHolder.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", AppCompatButton.class);
        orderViewHolder.llBtns2 = Utils.findRequiredViewAsType(source, R.id.ll_btns2, "field 'llBtns2'", LinearLayout.class);
        orderViewHolder.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        orderViewHolder.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
        orderViewHolder.txtJjd = Utils.findRequiredViewAsType(source, R.id.txt_jjd, "field 'txtJjd'", TextView.class);
        // rl_jine and tv_excepttime_layout are requested as RelativeLayout, so changing those
        // containers to another layout type in the XML makes this lookup throw.
        orderViewHolder.rl_jine = Utils.findRequiredViewAsType(source, R.id.rl_jine, "field 'rl_jine'", RelativeLayout.class);
        orderViewHolder.tv_delivery_sn_id = Utils.findRequiredViewAsType(source, R.id.tv_delivery_sn_id, "field 'tv_delivery_sn_id'", TextView.class);
        // The container and its text view are bound separately, so holder code can hide the
        // expected-time block while still writing its text.
        orderViewHolder.tv_excepttime_layout = Utils.findRequiredViewAsType(source, R.id.tv_excepttime_layout, "field 'tv_excepttime_layout'", RelativeLayout.class);
        orderViewHolder.tv_excepttime = Utils.findRequiredViewAsType(source, R.id.tv_excepttime, "field 'tv_excepttime'", TextView.class);
        // The driver, already-assigned driver and owner driver labels each come as a value view
        // plus a _text view, and every view in each pair must exist even when a row leaves it
        // empty.
        orderViewHolder.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
        orderViewHolder.tv_driver_text = Utils.findRequiredViewAsType(source, R.id.tv_driver_text, "field 'tv_driver_text'", TextView.class);
        orderViewHolder.tv_driver_already = Utils.findRequiredViewAsType(source, R.id.tv_driver_already, "field 'tv_driver_already'", TextView.class);
        orderViewHolder.tv_driver_already_text = Utils.findRequiredViewAsType(source, R.id.tv_driver_already_text, "field 'tv_driver_already_text'", TextView.class);
        orderViewHolder.tv_owner_driver = Utils.findRequiredViewAsType(source, R.id.tv_owner_driver, "field 'tv_owner_driver'", TextView.class);
        orderViewHolder.tv_owner_driver_text = Utils.findRequiredViewAsType(source, R.id.tv_owner_driver_text, "field 'tv_owner_driver_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAdapter.OrderViewHolder orderViewHolder = this.target;
        // Only the first call gets here with a holder; once target is cleared every later call
        // skips to the exception.
        if (orderViewHolder != null) {
            // Cleared before the fields are nulled, so a second unbind throws instead of silently
            // clearing an already empty holder again.
            this.target = null;
            // Nulling every field drops the holder's references to the row views; holder code that
            // reads a field after unbind gets null and will fail on use.
            orderViewHolder.ivPoint = null;
            orderViewHolder.tvPos = null;
            orderViewHolder.tvTime = null;
            orderViewHolder.tvNow = null;
            orderViewHolder.ivCall = null;
            orderViewHolder.line1 = null;
            orderViewHolder.orderState = null;
            orderViewHolder.reveiverState = null;
            orderViewHolder.payState = null;
            orderViewHolder.tv0 = null;
            orderViewHolder.tv1 = null;
            orderViewHolder.tvNumber = null;
            orderViewHolder.tv2 = null;
            orderViewHolder.tvName = null;
            orderViewHolder.tv3 = null;
            orderViewHolder.tvTel = null;
            orderViewHolder.tv4 = null;
            orderViewHolder.address_layout = null;
            orderViewHolder.tvAddress = null;
            orderViewHolder.tv5 = null;
            orderViewHolder.tvSumPrice = null;
            orderViewHolder.tv6 = null;
            orderViewHolder.tvHamalText = null;
            orderViewHolder.line15 = null;
            orderViewHolder.tv65 = null;
            orderViewHolder.tvHamal = null;
            orderViewHolder.line2 = null;
            orderViewHolder.communityValue = null;
            orderViewHolder.btn1 = null;
            orderViewHolder.btn2 = null;
            orderViewHolder.btn3 = null;
            orderViewHolder.llBtns = null;
            orderViewHolder.btn4 = null;
            orderViewHolder.btn5 = null;
            orderViewHolder.btn6 = null;
            orderViewHolder.llBtns2 = null;
            orderViewHolder.tvOrderType = null;
            orderViewHolder.order_type = null;
            orderViewHolder.txtJjd = null;
            orderViewHolder.rl_jine = null;
            orderViewHolder.tv_delivery_sn_id = null;
            orderViewHolder.tv_excepttime_layout = null;
            orderViewHolder.tv_excepttime = null;
            orderViewHolder.tv_driver = null;
            orderViewHolder.tv_driver_text = null;
            orderViewHolder.tv_driver_already = null;
            orderViewHolder.tv_driver_already_text = null;
            orderViewHolder.tv_owner_driver = null;
            orderViewHolder.tv_owner_driver_text = null;
            return;
        }
        // Reached when unbind runs on a binding that was already unbound, which points to a double
        // unbind in the caller's lifecycle.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
