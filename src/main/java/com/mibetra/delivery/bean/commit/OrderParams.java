/*
 * Filter and paging fields for the order-list request, with cmd taken from
 * Constants.deliveryOrderList. Every field is a String, so numeric defaults are text such as "8"
 * and "1". Unused filters stay empty rather than null.
 */
package com.mibetra.delivery.bean.commit;

import com.mibetra.delivery.core.Constants;

public class OrderParams {
    /**
     * size : 8
     * cmd : drivery_order_list
     * user_id : 22
     * issalse : 1
     * role_id : 1
     * order_status : 1
     * pay_status :
     * dz :
     * is_retrun :
     * shipping_status :
     * flag :
     * today :
     * c_stime :
     * c_etime :
     * a_stime :
     * a_etime :
     * p_stime :
     * p_etime :
     * kwords :
     * status :
     * order_sn :
     * delivery_order_id :
     * time_condition
     * token
     * is_owner
     */
    public String cmd= Constants.deliveryOrderList;
    public String user_id="";
    /**
     * The page size is sent as text, and a list request asks for eight rows unless a caller
     * changes it.
     */
    public String size="8";
    public String issalse="1";
    public String role_id="1";
    public String order_status= "";
    public String pay_status = "";
    public String dz = "";
    public String is_retrun = "";
    public String shipping_status = "";
    public String flag = "";
    public String today="";
    public String c_stime= "";
    public String c_etime = "";
    public String a_stime ="";
    public String a_etime= "";
    public String p_stime= "";
    public String p_etime="";
    public String kwords= "";
    public String  status= "";
    public String order_sn="";
    public String delivery_order_id="";
    /**
     * time_condition starts at "0", while the date range fields below start empty.
     */
    public String time_condition="0";
    public String start_date="";
    public String last_date="";
    public String address="";
    /**
     * token starts empty, and nothing in this class fills it.
     */
    public String token="";
    public String is_owner="0";
}
