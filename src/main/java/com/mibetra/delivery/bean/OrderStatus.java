/*
 * Carries three lists of Status entries, os, ps and ss, with plain getters and setters, and moves
 * them across an Android Parcel. writeToParcel writes ps, then os, then ss, and the Parcel
 * constructor reads them back in that same order, so the two sides must change together.
 */
package com.mibetra.delivery.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送订单状态实体类
 */

public class OrderStatus implements Parcelable {


    private List<Status> os;

    private List<Status> ps;

    private List<Status> ss;


    /**
     * Leaves all three lists null.
     */
    public OrderStatus() {
    }

    public List<Status> getOs() {
        return os;
    }

    public List<Status> getPs() {
        return ps;
    }

    public List<Status> getSs() {
        return ss;
    }

    public void setOs(List<Status> os) {
        this.os = os;
    }

    public void setPs(List<Status> ps) {
        this.ps = ps;
    }

    public void setSs(List<Status> ss) {
        this.ss = ss;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.ps);
        dest.writeList(this.os);
        dest.writeList(this.ss);
    }

    protected OrderStatus(Parcel in) {
        // Each list is created empty before readList fills it, so an unparceled object always has
        // three non-null ArrayLists.
        this.ps = new ArrayList<Status>();
        // The Status class loader lets readList re-create the stored Status items.
        in.readList(this.ps, Status.class.getClassLoader());
        this.os = new ArrayList<Status>();
        in.readList(this.os, Status.class.getClassLoader());
        this.ss = new ArrayList<Status>();
        in.readList(this.ss, Status.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderStatus> CREATOR = new Parcelable.Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return new OrderStatus(source);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}
