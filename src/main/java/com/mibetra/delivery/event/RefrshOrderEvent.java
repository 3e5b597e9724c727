/*
 * Event asking order lists to reload, with a flag for the today list.
 */
package com.mibetra.delivery.event;

/**
 * 刷新订单列表，today 为今日待配送
 */
public class RefrshOrderEvent {
    public boolean today;

    public RefrshOrderEvent(boolean today) {
        this.today = today;
    }
}
