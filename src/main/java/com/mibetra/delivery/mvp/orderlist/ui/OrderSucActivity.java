package com.mibetra.delivery.mvp.orderlist.ui;

import com.mibetra.delivery.mvp.allorder.view.AllOrderActivity;

/**
 * 成功/未成功订单：全部订单按参数 state（付款状态）、shippingstate（配送状态）、order_state（订单状态）筛选，标题为 title
 */
public class OrderSucActivity extends AllOrderActivity {
}
