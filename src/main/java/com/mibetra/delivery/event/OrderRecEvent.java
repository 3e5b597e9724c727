/*
 * Event carrying the id of a received order to drop from lists.
 */
package com.mibetra.delivery.event;

/**
 * 订单已收货，从列表移除
 */
public class OrderRecEvent {
    public String orderId;

    public OrderRecEvent(String orderId) {
        this.orderId = orderId;
    }
}
