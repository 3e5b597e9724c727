/*
 * Receives clicks from rows of the new-order list and hands back the tapped order.
 */
package com.mibetra.delivery.common.listener;

import android.view.View;

import com.mibetra.delivery.bean.order.newlist.NewUserOrder;

/**
 * 新订单列表项上的操作
 */
public interface OrderActionListener {
    /**
     * position is the row index in the list, passed alongside the order.
     */
    void onHamalClick(int position, NewUserOrder order);

    void onCallClick(NewUserOrder order);

    /**
     * index tells which of the row's action buttons was tapped, and view is the tapped button.
     */
    void onActionButtonClick(NewUserOrder order, View view, int index);
}
