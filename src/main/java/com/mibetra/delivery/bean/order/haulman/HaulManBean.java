/*
 * Represents a person by id and name, and moves through a Parcel as those two strings in that
 * order. It prints as its name, so it can be shown wherever toString is used. GoodsHaul extends it
 * and appends its own fields after these two.
 */
package com.mibetra.delivery.bean.order.haulman;

import android.os.Parcel;
import android.os.Parcelable;

public class HaulManBean implements Parcelable {
    /**
     * The fields are protected so subclasses can read and set them directly.
     */
    protected String user_id;
    protected String user_name;

    /**
     * This is a static shortcut for getUser_name, and a null argument throws NullPointerException.
     */
    public static String getName(HaulManBean haulManBean) {
        return haulManBean.getUser_name();
    }

    public HaulManBean() {
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
    }

    /**
     * This constructor is protected so a subclass Parcel constructor can call super(in) first and
     * then read its own fields from the position where this one stops.
     */
    protected HaulManBean(Parcel in) {
        this.user_id = in.readString();
        this.user_name = in.readString();
    }

    public static final Parcelable.Creator<HaulManBean> CREATOR = new Parcelable.Creator<HaulManBean>() {
        @Override
        public HaulManBean createFromParcel(Parcel source) {
            return new HaulManBean(source);
        }

        @Override
        public HaulManBean[] newArray(int size) {
            return new HaulManBean[size];
        }
    };
}
