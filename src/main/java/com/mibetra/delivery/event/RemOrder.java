/*
 * Event carrying the id of an order to drop from the new-order list.
 */
package com.mibetra.delivery.event;

/**
 * 从新订单列表移除订单
 */
public class RemOrder {
    public String id;

    public RemOrder(String id) {
        this.id = id;
    }
}
