/*
 * Describes one attribute entry as price, value and id strings with plain accessors.
 */
package com.mibetra.delivery.bean.order.detail;

public class AttrEntity {

    private String attr_price;
    private String attr_value;
    private String goods_attr_id;

    public String getAttr_price() {
        return attr_price;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public String getGoods_attr_id() {
        return goods_attr_id;
    }


    public void setAttr_price(String attr_price) {
        this.attr_price = attr_price;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public void setGoods_attr_id(String goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    /**
     * Returns only attr_value, so wherever this object is shown as text, just the value appears;
     * if attr_value is null, this method returns null itself.
     */
    @Override
    public String toString() {
        return attr_value;
    }
}
