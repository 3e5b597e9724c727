package com.mibetra.delivery.listener.order;

import android.view.View;

import com.mibetra.delivery.bean.order.list.UserOrder;

/**
 * 订单列表项上的操作
 */
public interface OrderListActionListener {
    /** 搬运工 */
    void onHamalClick(int position, UserOrder order);

    /** 联系 */
    void onCallClick(UserOrder order);

    /** 分配司机 */
    void onDriverClick(int position, UserOrder order);

    /** 订单操作按钮，index 为按钮序号 */
    void onHandlerClick(UserOrder order, View view, int index);

    /** 当前列表的订单状态类型 */
    int getStatusType();
}
