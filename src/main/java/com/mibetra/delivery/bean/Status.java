/*
 * Parcelable order status that pairs a filter key with a display title.
 */
package com.mibetra.delivery.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单状态：key 为筛选值，title 为显示名称
 */
public class Status implements Parcelable {
    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Any list that renders items with toString shows the title.
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
    }

    /**
     * Reads fields in the order writeToParcel writes them, key then title; changing one side means
     * changing the other.
     */
    protected Status(Parcel in) {
        key = in.readString();
        title = in.readString();
    }

    /**
     * Android needs this static CREATOR field to rebuild a Status from a Parcel.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
