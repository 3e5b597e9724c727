/*
 * Describes one goods line of an order with identifying strings, a price and quantities as text,
 * plus two nested lists: attribute entries and haul records. It only stores and returns values,
 * with a plain getter and setter per field and no checks or derived values.
 */
package com.mibetra.delivery.bean.order.detail;

import com.mibetra.delivery.bean.order.haulman.GoodsHaul;

import java.util.List;

public class GoodsListEntity {

    /**
     * The ids, price, picking_number and send_number are all strings, so totals or quantity checks
     * need parsing by the caller and must handle null or non-numeric text.
     */
    private String rec_id;
    private String goods_name;
    private String goods_sn;
    private String picking_number;
    private String delivery_id;
    private String store_id;
    private String goods_id;
    private String goods_price;
    /**
     * goods_attr_id and goods_attr sit beside attr_list, whose AttrEntity items carry their own
     * ids and values; nothing here keeps the flat fields and the list in agreement.
     */
    private String goods_attr_id;
    private String goods_attr;
    private String send_number;
    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<AttrEntity> attr_list;
    private List<GoodsHaul> haul_man;

    public String getRec_id() {
        return rec_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public String getPicking_number() {
        return picking_number;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_attr_id() {
        return goods_attr_id;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getSend_number() {
        return send_number;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this object's
     * data.
     */
    public List<AttrEntity> getAttr_list() {
        return attr_list;
    }

    public List<GoodsHaul> getHaul_man() {
        return haul_man;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public void setPicking_number(String picking_number) {
        this.picking_number = picking_number;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_attr_id(String goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }

    public void setSend_number(String send_number) {
        this.send_number = send_number;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setAttr_list(List<AttrEntity> attr_list) {
        this.attr_list = attr_list;
    }

    public void setHaul_man(List<GoodsHaul> haul_man) {
        this.haul_man = haul_man;
    }
}
