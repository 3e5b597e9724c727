/*
 * Event carrying the order that has just been accepted.
 */
package com.mibetra.delivery.event;

import com.mibetra.delivery.bean.order.list.UserOrder;

/**
 * 已接单
 */
public class ConfirOrder {
    public UserOrder order;

    public ConfirOrder(UserOrder order) {
        this.order = order;
    }
}
