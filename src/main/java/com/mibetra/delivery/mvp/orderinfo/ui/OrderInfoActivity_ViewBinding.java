/*
 * Connects the order info screen's views to fields on the activity, looking each one up by id in
 * the window's view tree. Three views are also click sources that route to the activity's
 * onBtnClick. unbind reverses all of this: it nulls every field, detaches the three listeners and
 * marks the binding as cleared, so it may run only once.
 */
package com.mibetra.delivery.mvp.orderinfo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.delivery.R;
import com.mibetra.delivery.widget.NoFocusRecyclerView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields receive the views. unbind sets it to null, and that null is
   * how a second unbind is detected.
   */
  private OrderInfoActivity target;

  /**
   * Only views that were given click listeners are kept here, so that unbind can detach those
   * listeners. The other views only need their activity fields nulled.
   */
  private View locationView;

  private View amountDetailView;

  private View moreCommunityInfoView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // The decor view is used as the search root, so every id below may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    OrderInfoActivity orderInfoActivity = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (orderInfoActivity != null) {
      this.target = null;
      // After this block the activity holds no view references, so any later code that touches
      // these fields sees null.
      orderInfoActivity.mToolbar = null;
      orderInfoActivity.mTvOrderType = null;
      orderInfoActivity.mTvDeliveryTime = null;
      orderInfoActivity.mTvDeliveryTimeLaster = null;
      orderInfoActivity.mIvLocation = null;
      orderInfoActivity.mTvOrderId = null;
      orderInfoActivity.mTvName = null;
      orderInfoActivity.mTvOrderNumber = null;
      orderInfoActivity.mTvOrderAddress = null;
      orderInfoActivity.mTvElevator = null;
      orderInfoActivity.mTvFloor = null;
      orderInfoActivity.mTvPayCount = null;
      orderInfoActivity.mTvMessage = null;
      orderInfoActivity.mRecyclerView = null;
      orderInfoActivity.order_state = null;
      orderInfoActivity.reveiver_state = null;
      orderInfoActivity.pay_state = null;
      orderInfoActivity.mTxtJjd = null;
      orderInfoActivity.rl_jine_gone = null;
      orderInfoActivity.tv_delivery_sn_id = null;
      orderInfoActivity.community_new_detail_text = null;
      orderInfoActivity.layout_return_mark = null;
      orderInfoActivity.tv_return_mark = null;
      orderInfoActivity.amount_detail = null;
      orderInfoActivity.amount_detail_layout = null;
      orderInfoActivity.tv10 = null;
      orderInfoActivity.tv_driver = null;
      orderInfoActivity.tv_distance = null;
      orderInfoActivity.rl_goods_amount = null;
      orderInfoActivity.tv_goods_amount = null;
      orderInfoActivity.tv_transit_time = null;
      orderInfoActivity.tv_price_title = null;
      orderInfoActivity.tv13 = null;
      orderInfoActivity.tv_delivery_urgent_time = null;
      orderInfoActivity.tv_limit_time_content = null;
      orderInfoActivity.more_community_info = null;
      orderInfoActivity.community_info_layout = null;
      orderInfoActivity.community_step = null;
      orderInfoActivity.community_height = null;
      orderInfoActivity.community_down = null;
      orderInfoActivity.community_forbidden_car = null;
      orderInfoActivity.order_type = null;
      orderInfoActivity.tv12 = null;
      // Each listener is detached before its stored view is dropped. This means a click that
      // arrives after teardown no longer calls onBtnClick on the activity.
      this.locationView.setOnClickListener(null);
      this.locationView = null;
      this.amountDetailView.setOnClickListener(null);
      this.amountDetailView = null;
      this.moreCommunityInfoView.setOnClickListener(null);
      this.moreCommunityInfoView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // The target is stored first so that unbind can later clear exactly this activity.
    this.target = target;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field. The layout must therefore contain every id below with a matching type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    target.mTvDeliveryTimeLaster = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_laster, "field 'mTvDeliveryTimeLaster'", TextView.class);
    // The location icon is both a field and a click source. It is fetched as a plain View so the
    // uncast view can be kept for unbind, and it is then cast for the field. The description
    // string names both uses, so a lookup failure reports both.
    View view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onBtnClick'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    this.locationView = view;
    // The debouncing listener ignores further clicks, from any of these listeners, until the main
    // thread has handled the first one. A quick double tap therefore reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // All three clickable views share onBtnClick, which receives the view that was
            // clicked.
            target.onBtnClick(p0);
          }
        });
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
    target.mTvElevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator, "field 'mTvElevator'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // This view must be a NoFocusRecyclerView in the layout. A plain RecyclerView would fail the
    // type check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", NoFocusRecyclerView.class);
    target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
    target.reveiver_state = Utils.findRequiredViewAsType(source, R.id.reveiver_state, "field 'reveiver_state'", TextView.class);
    target.pay_state = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'pay_state'", TextView.class);
    target.mTxtJjd = Utils.findRequiredViewAsType(source, R.id.txt_jjd, "field 'mTxtJjd'", TextView.class);
    target.rl_jine_gone = Utils.findRequiredViewAsType(source, R.id.rl_jine_gone, "field 'rl_jine_gone'", RelativeLayout.class);
    target.tv_delivery_sn_id = Utils.findRequiredViewAsType(source, R.id.tv_delivery_sn_id, "field 'tv_delivery_sn_id'", TextView.class);
    target.community_new_detail_text = Utils.findRequiredViewAsType(source, R.id.community_new_detail_text, "field 'community_new_detail_text'", TextView.class);
    target.layout_return_mark = Utils.findRequiredViewAsType(source, R.id.layout_return_mark, "field 'layout_return_mark'", RelativeLayout.class);
    target.tv_return_mark = Utils.findRequiredViewAsType(source, R.id.tv_return_mark, "field 'tv_return_mark'", TextView.class);
    // The view variable is reused for the second clickable, the amount detail text. It goes
    // through the same fetch, cast, store and listen steps as the location icon.
    view = Utils.findRequiredView(source, R.id.amount_detail, "field 'amount_detail' and method 'onBtnClick'");
    target.amount_detail = Utils.castView(view, R.id.amount_detail, "field 'amount_detail'", TextView.class);
    this.amountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onBtnClick(p0);
          }
        });
    target.amount_detail_layout = Utils.findRequiredViewAsType(source, R.id.amount_detail_layout, "field 'amount_detail_layout'", LinearLayout.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rl_goods_amount = Utils.findRequiredViewAsType(source, R.id.rl_goods_amount, "field 'rl_goods_amount'", RelativeLayout.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    target.tv_transit_time = Utils.findRequiredViewAsType(source, R.id.tv_transit_time, "field 'tv_transit_time'", TextView.class);
    target.tv_price_title = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.tv_delivery_urgent_time = Utils.findRequiredViewAsType(source, R.id.tv_delivery_urgent_time, "field 'tv_delivery_urgent_time'", TextView.class);
    target.tv_limit_time_content = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_content, "field 'tv_limit_time_content'", TextView.class);
    // The third clickable, the community info toggle, follows the same pattern. Its view is stored
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.more_community_info, "field 'more_community_info' and method 'onBtnClick'");
    target.more_community_info = Utils.castView(view, R.id.more_community_info, "field 'more_community_info'", TextView.class);
    this.moreCommunityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onBtnClick(p0);
          }
        });
    target.community_info_layout = Utils.findRequiredViewAsType(source, R.id.community_info_layout, "field 'community_info_layout'", LinearLayout.class);
    target.community_step = Utils.findRequiredViewAsType(source, R.id.community_step, "field 'community_step'", TextView.class);
    target.community_height = Utils.findRequiredViewAsType(source, R.id.community_height, "field 'community_height'", TextView.class);
    target.community_down = Utils.findRequiredViewAsType(source, R.id.community_down, "field 'community_down'", TextView.class);
    target.community_forbidden_car = Utils.findRequiredViewAsType(source, R.id.community_forbidden_car, "field 'community_forbidden_car'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    // When the constructor returns, every field unbind clears has been set, so unbind needs no
    // null checks on the three stored views.
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
  }
}
