/*
 * Event telling listeners which porters are now assigned to an order, as both a joined string and
 * a list.
 */
package com.mibetra.delivery.event;

import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.bean.order.list.UserOrder;

import java.util.List;

/**
 * 订单的搬运工已更新
 */
public class HaulManEvent {
    public String order_id;
    public String haulmans;
    public List<HaulManBean> hauls;
    /**
     * Stays null unless setOrder is called.
     */
    public UserOrder order;

    public HaulManEvent(String orderId, String haulMan, List<HaulManBean> list) {
        this.order_id = orderId;
        this.haulmans = haulMan;
        this.hauls = list;
    }

    /**
     * Returns this so the event can be built and given its order in one chained expression.
     */
    public HaulManEvent setOrder(UserOrder order) {
        this.order = order;
        return this;
    }
}
