/*
 * Request fields for the "haulage" command, carrying an order's fee and description. The
 * constructor leaves token empty, so the caller sets it separately.
 */
package com.mibetra.delivery.bean.commit;

public class HaulFeeParams {
    public  String cmd = "haulage";
    public String token="";
    public String order_id="";
    public String opt_desc="";
    public String fee="";
    public String delivery_order_id="";

    public HaulFeeParams(String order_id, String opt_desc, String fee,String delivery_order_id) {
        this.order_id=order_id;
        this.opt_desc=opt_desc;
        this.fee=fee;
        this.delivery_order_id=delivery_order_id;
    }
}
