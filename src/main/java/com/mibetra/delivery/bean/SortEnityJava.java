/*
 * Pairs a delivery id with an index string; getDelivery_order_id and setDelivery_order_id read and
 * write the public delivery_id field.
 */
package com.mibetra.delivery.bean;

/**
 * 排序实体类（记录单个）
 */

public class SortEnityJava {
    public String getDelivery_order_id() {
        return delivery_id;
    }

    public String getIndex() {
        return index;
    }

    public void setDelivery_order_id(String delivery_order_id) {
        this.delivery_id = delivery_order_id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String delivery_id;
    public String index;

}
