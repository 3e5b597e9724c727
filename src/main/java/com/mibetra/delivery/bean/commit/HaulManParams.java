/*
 * Request fields for the "set_haul_for_goods" command. The strings start empty and goods_num
 * starts at zero until the caller fills them.
 */
package com.mibetra.delivery.bean.commit;

public class HaulManParams {
    public  String cmd = "set_haul_for_goods";
    public String order_id="";
    public String delivery_id= "";
    public String order_sn="";
    public String goods_attr_id="";
    public String haul_man_id="";
    public String delivery_sn ="";
    public int goods_num;
}
