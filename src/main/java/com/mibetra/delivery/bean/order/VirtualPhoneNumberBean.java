/*
 * Holds a number string and an int flag; if never set, the string reads as null and the int as 0.
 */
package com.mibetra.delivery.bean.order;

public class VirtualPhoneNumberBean {
    private int mobile_expire;//是否过期
    private String virtual_mobile;//虚拟号

    public int getMobile_expire() {
        return mobile_expire;
    }

    public String getVirtual_mobile() {
        return virtual_mobile;
    }

    /**
     * Accepts any int; no range is enforced.
     */
    public void setMobile_expire(int mobile_expire) {
        this.mobile_expire = mobile_expire;
    }

    public void setVirtual_mobile(String virtual_mobile) {
        this.virtual_mobile = virtual_mobile;
    }
}
