/*
 * Holds a flat set of order fields as private text values, reached only through getters and
 * setters. Each getter returns its field exactly as set, so any field never set reads as null.
 * There are no fallbacks like those some OrderDetialBean getters apply. The class does not
 * implement Serializable, and community_detail and haul_man are single strings here rather than
 * nested objects or lists.
 */
package com.mibetra.delivery.bean.order.detail;

/**
 * With no constructor declared, Java supplies a public no-argument one that leaves every field
 * null. Values arrive only through the setters.
 */
public class OrderInfoEntity {

    private String order_id;
    private String order_sn;
    private String user_id;
    /**
     * getOrder_status returns this raw, so null stays null. OrderDetialBean.getOrder_status
     * instead turns null or empty into "", so code moving between the two classes must handle null
     * itself.
     */
    private String order_status;
    private String order_type;
    /**
     * A String here, while OrderDetialBean types its field of the same name as Object. Copying
     * between them needs an explicit cast or conversion.
     */
    private String product_sn;
    private String shipping_status;
    private String pay_id;
    private String pay_name;
    /**
     * Text with no "0" fallback; an unset fee reads as null.
     */
    private String total_fee;
    private String consignee;
    private String address;
    private String city;
    private String mobile_phone;
    private String email;
    private String dz_tel;
    private String elevator;
    private String floor;
    private String work_site;
    private String transite_time;
    private String assign_time;
    private String order_best_time;
    private String delivery_status;
    private String delivery_id;
    private String delivery_sequence;
    private String postscript;
    private String user_name;
    private String add_time;
    private String order_status_title;
    private String pay_status_title;
    private String shipping_status_title;
    private String sales_tel;
    private String xlocal;
    private String ylocal;
    private String express_id;
    /**
     * A single string here, whereas OrderDetialBean holds community_detail as an object. Nothing
     * in this class parses the text into that object.
     */
    private String community_detail;
    private String sales_id;
    private String pay_status;
    /**
     * One string for the whole order, unlike the per-goods lists of Haul_man records in
     * OrderDetialBean.
     */
    private String haul_man;
    private String delivery_sn;
    private String urgent_name;
    private String urgent_type;

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getDelivery_sequence() {
        return delivery_sequence;
    }

    public void setDelivery_sequence(String delivery_sequence) {
        this.delivery_sequence = delivery_sequence;
    }

    public String getDelivery_sn() {
        return delivery_sn;
    }

    public void setDelivery_sn(String delivery_sn) {
        this.delivery_sn = delivery_sn;
    }

    /**
     * Returns the raw field, null included, with no empty-text fallback.
     */
    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getCommunity_detail() {
        return community_detail;
    }

    public void setCommunity_detail(String community_detail) {
        this.community_detail = community_detail;
    }

    public String getSales_id() {
        return sales_id;
    }

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }

    public String getProduct_sn() {
        return product_sn;
    }

    public void setProduct_sn(String product_sn) {
        this.product_sn = product_sn;
    }

    public String getXlocal() {
        return xlocal;
    }

    public void setXlocal(String xlocal) {
        this.xlocal = xlocal;
    }

    public String getYlocal() {
        return ylocal;
    }

    public void setYlocal(String ylocal) {
        this.ylocal = ylocal;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getSales_tel() {
        return sales_tel;
    }

    public void setSales_tel(String sales_tel) {
        this.sales_tel = sales_tel;
    }

    /**
     * Returns the stored text unchanged; it is not split or parsed into individual records here.
     */
    public String getHaul_man() {
        return haul_man;
    }

    public void setHaul_man(String haul_man) {
        this.haul_man = haul_man;
    }

    public String getUrgent_name() {
        return urgent_name;
    }

    public void setUrgent_name(String urgent_name) {
        this.urgent_name = urgent_name;
    }

    public String getUrgent_type() {
        return urgent_type;
    }

    public void setUrgent_type(String urgent_type) {
        this.urgent_type = urgent_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * Raw value; unlike OrderDetialBean.getShipping_status, null is not turned into "".
     */
    public String getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getTransite_time() {
        return transite_time;
    }

    public void setTransite_time(String transite_time) {
        this.transite_time = transite_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    /**
     * Returned as stored text; no numeric parsing or "0" default is applied.
     */
    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDz_tel() {
        return dz_tel;
    }

    public void setDz_tel(String dz_tel) {
        this.dz_tel = dz_tel;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getWork_site() {
        return work_site;
    }

    public void setWork_site(String work_site) {
        this.work_site = work_site;
    }


    public String getAssign_time() {
        return assign_time;
    }

    public void setAssign_time(String assign_time) {
        this.assign_time = assign_time;
    }

    public String getOrder_best_time() {
        return order_best_time;
    }

    public void setOrder_best_time(String order_best_time) {
        this.order_best_time = order_best_time;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * The title fields are separate from the matching status fields. Setting a status does not
     * change its title, and setting a title does not change its status.
     */
    public String getOrder_status_title() {
        return order_status_title;
    }

    public void setOrder_status_title(String order_status_title) {
        this.order_status_title = order_status_title;
    }

    public String getPay_status_title() {
        return pay_status_title;
    }

    public void setPay_status_title(String pay_status_title) {
        this.pay_status_title = pay_status_title;
    }

    public String getShipping_status_title() {
        return shipping_status_title;
    }

    public void setShipping_status_title(String shipping_status_title) {
        this.shipping_status_title = shipping_status_title;
    }
}
