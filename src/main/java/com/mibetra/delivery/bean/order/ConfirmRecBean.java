/*
 * Holds two string fields with public getters and setters; both start null and nothing here checks
 * them, so callers must handle null.
 */
package com.mibetra.delivery.bean.order;

public class ConfirmRecBean {
    public String is_later;
    public String later_msg;

    public String getIs_later() {
        return is_later;
    }

    public String getLater_msg() {
        return later_msg;
    }

    public void setIs_later(String is_later) {
        this.is_later = is_later;
    }

    public void setLater_msg(String later_msg) {
        this.later_msg = later_msg;
    }
}
