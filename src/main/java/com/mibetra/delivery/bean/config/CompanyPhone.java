/*
 * Holds a company phone number and an int time. It is Parcelable so that ConfigBean can write it
 * into an Android Parcel as a nested object.
 */
package com.mibetra.delivery.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyPhone implements Parcelable {

    private String company_phone;
    private int time;

    public CompanyPhone() {
    }


    public String getCompany_phone() {
        return company_phone;
    }

    public int getTime() {
        return time;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.company_phone);
        dest.writeInt(this.time);
    }

    protected CompanyPhone(Parcel in) {
        this.company_phone = in.readString();
        this.time = in.readInt();
    }

    /**
     * Android looks up CREATOR to rebuild instances from a parcel. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CompanyPhone> CREATOR = new Creator<CompanyPhone>() {
        @Override
        public CompanyPhone createFromParcel(Parcel source) {
            return new CompanyPhone(source);
        }

        @Override
        public CompanyPhone[] newArray(int size) {
            return new CompanyPhone[size];
        }
    };
}
