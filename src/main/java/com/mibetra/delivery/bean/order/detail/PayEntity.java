/*
 * Holds one payment method's values as plain strings, read and written through paired accessors
 * with no checks or conversion. Unlike the haulman and list beans, it does not implement
 * Parcelable, so it cannot be placed in a Parcel as is.
 */
package com.mibetra.delivery.bean.order.detail;

public class PayEntity {

    private String pay_id;
    private String pay_code;
    private String pay_name;
    /**
     * Both this fee and format_pay_fee are kept as text, and the class never derives one from the
     * other, so a caller changing one must also set the other.
     */
    private String pay_fee;
    private String pay_desc;

    private String pay_config;
    /**
     * This flag is a String, not a boolean, and the class gives no meaning to any particular
     * value.
     */
    private String is_cod;

    private String format_pay_fee;

    public String getFormat_pay_fee() {
        return format_pay_fee;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public String getPay_code() {
        return pay_code;
    }

    public String getPay_config() {
        return pay_config;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setFormat_pay_fee(String format_pay_fee) {
        this.format_pay_fee = format_pay_fee;
    }

    public void setIs_cod(String is_cod) {
        this.is_cod = is_cod;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public void setPay_config(String pay_config) {
        this.pay_config = pay_config;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }
}
