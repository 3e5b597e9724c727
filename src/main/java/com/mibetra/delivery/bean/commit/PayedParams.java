/*
 * Request fields for the "payed_scene" command. fund, is_ahead_pay and sales_site_pay default to
 * "0", and the other values start empty.
 */
package com.mibetra.delivery.bean.commit;

public class PayedParams {
    public String cmd="payed_scene";
    public String order_id="";
    public String token="";
    public String fee="";
    public String desc="";
    public String fund="0";
    public String is_ahead_pay="0";
    public String sales_site_pay="0";
}
