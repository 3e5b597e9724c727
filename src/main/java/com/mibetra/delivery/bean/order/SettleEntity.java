/*
 * Groups a list of SettleBean rows with two total strings; nothing here recomputes the totals from
 * the list, so they can disagree with it or be null while the list is filled.
 */
package com.mibetra.delivery.bean.order;

import java.util.List;

public class SettleEntity {

    private String goods_amount_total;
    private String order_amount_total;
    private List<SettleBean> list;

    public String getGoods_amount_total() {
        return goods_amount_total;
    }

    public String getOrder_amount_total() {
        return order_amount_total;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * stays null until setList runs.
     */
    public List<SettleBean> getList() {
        return list;
    }

    public void setGoods_amount_total(String goods_amount_total) {
        this.goods_amount_total = goods_amount_total;
    }

    public void setOrder_amount_total(String order_amount_total) {
        this.order_amount_total = order_amount_total;
    }

    public void setList(List<SettleBean> list) {
        this.list = list;
    }

}
