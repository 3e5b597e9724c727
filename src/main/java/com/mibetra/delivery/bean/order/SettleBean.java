/*
 * Holds one settlement row as seventeen private string fields with a plain getter and setter each;
 * no method derives, validates or links one field to another.
 */
package com.mibetra.delivery.bean.order;

public class SettleBean {

    /**
     * Every field, including the times, floor, amounts and fees, is a String, so any arithmetic,
     * comparison or date handling needs parsing by the caller and must cope with null or
     * non-numeric text.
     */
    private String add_time;
    /**
     * order_sn and order_id are separate fields; nothing here ties one to the other or checks
     * either for presence.
     */
    private String order_sn;
    private String mobile_phone;
    private String order_id;
    private String pay_name;
    private String address;
    /**
     * goods_amount is kept apart from the fee fields, and nothing here sums the fees or compares
     * them with it.
     */
    private String goods_amount;
    private String sales_tel;
    private String floor;
    private String transit_time;
    private String delivery_id;
    /**
     * The four fee fields (settlement, quality, haul and reparations) are independent strings with
     * no default, so an unset fee reads as null, not "0".
     */
    private String settlement_fee;
    private String elevator;
    private String quality_fee;
    private String dz_tel;
    private String haul_fee;
    private String reparations_fee;

    public String getAdd_time() {
        return add_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getAddress() {
        return address;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getSales_tel() {
        return sales_tel;
    }

    public String getFloor() {
        return floor;
    }

    public String getTransit_time() {
        return transit_time;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getSettlement_fee() {
        return settlement_fee;
    }

    public String getElevator() {
        return elevator;
    }

    public String getQuality_fee() {
        return quality_fee;
    }

    public String getDz_tel() {
        return dz_tel;
    }

    public String getHaul_fee() {
        return haul_fee;
    }

    public String getReparations_fee() {
        return reparations_fee;
    }

    /**
     * Each setter stores its argument as given, with no trimming or validation, so passing null
     * makes the matching getter return null again.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setSales_tel(String sales_tel) {
        this.sales_tel = sales_tel;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setTransit_time(String transit_time) {
        this.transit_time = transit_time;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setSettlement_fee(String settlement_fee) {
        this.settlement_fee = settlement_fee;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public void setQuality_fee(String quality_fee) {
        this.quality_fee = quality_fee;
    }

    public void setDz_tel(String dz_tel) {
        this.dz_tel = dz_tel;
    }

    public void setHaul_fee(String haul_fee) {
        this.haul_fee = haul_fee;
    }

    public void setReparations_fee(String reparations_fee) {
        this.reparations_fee = reparations_fee;
    }
}
