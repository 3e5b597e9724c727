/*
 * Holds a driver record used when allotting drivers: identity, plate number, bank details, phone
 * and a forbidden flag. It implements Serializable so it can be stored or passed using Java
 * serialization. All fields are public, so the accessors are optional, except getDriver_type,
 * which applies a default.
 */
package com.mibetra.delivery.bean.driver;

import android.text.TextUtils;

import java.io.Serializable;

public class AllotDriverBean implements Serializable{

    public String user_id;
    public String driver_type;
    public String real_name;
    public String card_id;
    public String plate_no;
    public String bank;
    public String bank_no;
    public String mobile_phone;
    public String forbidden;
    public String user_name;

    public String getBank() {
        return bank;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getCard_id() {
        return card_id;
    }

    /**
     * Returns "0" when driver_type is null or empty, because TextUtils.isEmpty covers both cases,
     * so this getter never returns null. For example, "" gives "0" and "2" gives "2". Reading the
     * public field directly skips this default.
     */
    public String getDriver_type() {
        return TextUtils.isEmpty(driver_type) ? "0" : driver_type;
    }

    public String getForbidden() {
        return forbidden;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getPlate_no() {
        return plate_no;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setDriver_type(String driver_type) {
        this.driver_type = driver_type;
    }

    public void setForbidden(String forbidden) {
        this.forbidden = forbidden;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
