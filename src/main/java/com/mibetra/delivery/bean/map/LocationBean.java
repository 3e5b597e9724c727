/*
 * Stores a coordinate pair with a timestamp. It extends LitePal's DataSupport, which maps its
 * private fields to table columns for local storage.
 */
package com.mibetra.delivery.bean.map;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class LocationBean extends DataSupport {
    private double xlocal, ylocal;
    private java.util.Date date;

    public LocationBean(double xlocal, double ylocal, Date date) {
        this.xlocal = xlocal;
        this.ylocal = ylocal;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public double getXlocal() {
        return xlocal;
    }

    public double getYlocal() {
        return ylocal;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setXlocal(double xlocal) {
        this.xlocal = xlocal;
    }

    public void setYlocal(double ylocal) {
        this.ylocal = ylocal;
    }

    @Override
    public String toString() {
        // toString prints only the two coordinates and leaves out the date.
        return "LocationBean{" +
                "xlocal=" + xlocal +
                ", ylocal=" + ylocal +
                '}';
    }
}
