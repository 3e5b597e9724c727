/*
 * Paging and search fields for the "settlement_field" command.
 */
package com.mibetra.delivery.bean.commit;

public class SettleParams {
    /*{
	"cmd":"settlement_field",
	"size":"8",
	"page":"1",
	"kwords":"",
	"stime":"",
	"etime":""
}*/
    public String cmd = "settlement_field";
    public String size = "8";
    /**
     * page is an int starting at 1, unlike the string fields around it.
     */
    public int page = 1;
    public String time_condition="0";
    public String kwords = "";
    public String stime= "";
    public String etime= "";
}
