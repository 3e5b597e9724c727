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
  private OrderInfoActivity target;

  private View locationView;

  private View amountDetailView;

  private View moreCommunityInfoView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity paramOrderInfoActivity) {
    this(paramOrderInfoActivity, paramOrderInfoActivity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity orderInfoActivity = this.target;
    if (orderInfoActivity != null) {
      this.target = null;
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
  public OrderInfoActivity_ViewBinding(OrderInfoActivity paramOrderInfoActivity, View paramView) {
    this.target = paramOrderInfoActivity;
    paramOrderInfoActivity.mToolbar = Utils.findRequiredViewAsType(paramView, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    paramOrderInfoActivity.mTvOrderType = Utils.findRequiredViewAsType(paramView, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    paramOrderInfoActivity.mTvDeliveryTime = Utils.findRequiredViewAsType(paramView, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    paramOrderInfoActivity.mTvDeliveryTimeLaster = Utils.findRequiredViewAsType(paramView, R.id.tv_delivery_time_laster, "field 'mTvDeliveryTimeLaster'", TextView.class);
    View view = Utils.findRequiredView(paramView, R.id.iv_location, "field 'mIvLocation' and method 'onBtnClick'");
    paramOrderInfoActivity.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    this.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            paramOrderInfoActivity.onBtnClick(param1View);
          }
        });
    paramOrderInfoActivity.mTvOrderId = Utils.findRequiredViewAsType(paramView, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    paramOrderInfoActivity.mTvName = Utils.findRequiredViewAsType(paramView, R.id.tv_name, "field 'mTvName'", TextView.class);
    paramOrderInfoActivity.mTvOrderNumber = Utils.findRequiredViewAsType(paramView, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    paramOrderInfoActivity.mTvOrderAddress = Utils.findRequiredViewAsType(paramView, R.id.tv_order_address, "field 'mTvOrderAddress'", TextView.class);
    paramOrderInfoActivity.mTvElevator = Utils.findRequiredViewAsType(paramView, R.id.tv_elevator, "field 'mTvElevator'", TextView.class);
    paramOrderInfoActivity.mTvFloor = Utils.findRequiredViewAsType(paramView, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    paramOrderInfoActivity.mTvPayCount = Utils.findRequiredViewAsType(paramView, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    paramOrderInfoActivity.mTvMessage = Utils.findRequiredViewAsType(paramView, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    paramOrderInfoActivity.mRecyclerView = Utils.findRequiredViewAsType(paramView, R.id.recyclerView, "field 'mRecyclerView'", NoFocusRecyclerView.class);
    paramOrderInfoActivity.order_state = Utils.findRequiredViewAsType(paramView, R.id.order_state, "field 'order_state'", TextView.class);
    paramOrderInfoActivity.reveiver_state = Utils.findRequiredViewAsType(paramView, R.id.reveiver_state, "field 'reveiver_state'", TextView.class);
    paramOrderInfoActivity.pay_state = Utils.findRequiredViewAsType(paramView, R.id.pay_state, "field 'pay_state'", TextView.class);
    paramOrderInfoActivity.mTxtJjd = Utils.findRequiredViewAsType(paramView, R.id.txt_jjd, "field 'mTxtJjd'", TextView.class);
    paramOrderInfoActivity.rl_jine_gone = Utils.findRequiredViewAsType(paramView, R.id.rl_jine_gone, "field 'rl_jine_gone'", RelativeLayout.class);
    paramOrderInfoActivity.tv_delivery_sn_id = Utils.findRequiredViewAsType(paramView, R.id.tv_delivery_sn_id, "field 'tv_delivery_sn_id'", TextView.class);
    paramOrderInfoActivity.community_new_detail_text = Utils.findRequiredViewAsType(paramView, R.id.community_new_detail_text, "field 'community_new_detail_text'", TextView.class);
    paramOrderInfoActivity.layout_return_mark = Utils.findRequiredViewAsType(paramView, R.id.layout_return_mark, "field 'layout_return_mark'", RelativeLayout.class);
    paramOrderInfoActivity.tv_return_mark = Utils.findRequiredViewAsType(paramView, R.id.tv_return_mark, "field 'tv_return_mark'", TextView.class);
    view = Utils.findRequiredView(paramView, R.id.amount_detail, "field 'amount_detail' and method 'onBtnClick'");
    paramOrderInfoActivity.amount_detail = Utils.castView(view, R.id.amount_detail, "field 'amount_detail'", TextView.class);
    this.amountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            paramOrderInfoActivity.onBtnClick(param1View);
          }
        });
    paramOrderInfoActivity.amount_detail_layout = Utils.findRequiredViewAsType(paramView, R.id.amount_detail_layout, "field 'amount_detail_layout'", LinearLayout.class);
    paramOrderInfoActivity.tv10 = Utils.findRequiredViewAsType(paramView, R.id.tv10, "field 'tv10'", TextView.class);
    paramOrderInfoActivity.tv_driver = Utils.findRequiredViewAsType(paramView, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    paramOrderInfoActivity.tv_distance = Utils.findRequiredViewAsType(paramView, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    paramOrderInfoActivity.rl_goods_amount = Utils.findRequiredViewAsType(paramView, R.id.rl_goods_amount, "field 'rl_goods_amount'", RelativeLayout.class);
    paramOrderInfoActivity.tv_goods_amount = Utils.findRequiredViewAsType(paramView, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    paramOrderInfoActivity.tv_transit_time = Utils.findRequiredViewAsType(paramView, R.id.tv_transit_time, "field 'tv_transit_time'", TextView.class);
    paramOrderInfoActivity.tv_price_title = Utils.findRequiredViewAsType(paramView, R.id.tv_price_title, "field 'tv_price_title'", TextView.class);
    paramOrderInfoActivity.tv13 = Utils.findRequiredViewAsType(paramView, R.id.tv13, "field 'tv13'", TextView.class);
    paramOrderInfoActivity.tv_delivery_urgent_time = Utils.findRequiredViewAsType(paramView, R.id.tv_delivery_urgent_time, "field 'tv_delivery_urgent_time'", TextView.class);
    paramOrderInfoActivity.tv_limit_time_content = Utils.findRequiredViewAsType(paramView, R.id.tv_limit_time_content, "field 'tv_limit_time_content'", TextView.class);
    view = Utils.findRequiredView(paramView, R.id.more_community_info, "field 'more_community_info' and method 'onBtnClick'");
    paramOrderInfoActivity.more_community_info = Utils.castView(view, R.id.more_community_info, "field 'more_community_info'", TextView.class);
    this.moreCommunityInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            paramOrderInfoActivity.onBtnClick(param1View);
          }
        });
    paramOrderInfoActivity.community_info_layout = Utils.findRequiredViewAsType(paramView, R.id.community_info_layout, "field 'community_info_layout'", LinearLayout.class);
    paramOrderInfoActivity.community_step = Utils.findRequiredViewAsType(paramView, R.id.community_step, "field 'community_step'", TextView.class);
    paramOrderInfoActivity.community_height = Utils.findRequiredViewAsType(paramView, R.id.community_height, "field 'community_height'", TextView.class);
    paramOrderInfoActivity.community_down = Utils.findRequiredViewAsType(paramView, R.id.community_down, "field 'community_down'", TextView.class);
    paramOrderInfoActivity.community_forbidden_car = Utils.findRequiredViewAsType(paramView, R.id.community_forbidden_car, "field 'community_forbidden_car'", TextView.class);
    paramOrderInfoActivity.order_type = Utils.findRequiredViewAsType(paramView, R.id.order_type, "field 'order_type'", TextView.class);
    paramOrderInfoActivity.tv12 = Utils.findRequiredViewAsType(paramView, R.id.tv12, "field 'tv12'", TextView.class);
  }
}
