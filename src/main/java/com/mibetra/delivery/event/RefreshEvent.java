/*
 * Event carrying the index of the order list to reload.
 */
package com.mibetra.delivery.event;

/**
 * 刷新第 pos 个订单列表
 */
public class RefreshEvent {
    public int pos;

    public RefreshEvent(int pos) {
        this.pos = pos;
    }
}
