/*
 * Represents one page of driver results: a list of AllotDriverBean plus limit, total and
 * open_total. The counts are kept as strings, so callers must parse them before doing arithmetic.
 */
package com.mibetra.delivery.bean.driver;

import java.util.List;

public class AllotDriverEntity {

    public String limit;
    public String total;
    public String open_total;
    /**
     * list stays null until it is set or filled by a parser, so check it before iterating.
     */
    public List<AllotDriverBean> list;

    public String getLimit() {
        return limit;
    }

    public List<AllotDriverBean> getList() {
        return list;
    }

    public String getOpen_total() {
        return open_total;
    }

    public String getTotal() {
        return total;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setList(List<AllotDriverBean> list) {
        this.list = list;
    }

    public void setOpen_total(String open_total) {
        this.open_total = open_total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
