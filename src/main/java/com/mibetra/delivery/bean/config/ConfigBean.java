/*
 * Bundles the company phone with order-status data used for list filtering. Both nested objects
 * are Parcelables, so the whole bundle can be written into and rebuilt from an Android Parcel.
 */
package com.mibetra.delivery.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.mibetra.delivery.bean.OrderStatus;

public class ConfigBean implements Parcelable {

    private CompanyPhone company_phone;
    /** 订单的付款、订单、配送状态，列表筛选用 */
    public OrderStatus order_status;


    public ConfigBean() {

    }

    public CompanyPhone getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(CompanyPhone company_phone) {
        this.company_phone = company_phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name, and it accepts null. The write order
        // here must match the reads in the Parcel constructor.
        dest.writeParcelable(this.company_phone, flags);
        dest.writeParcelable(this.order_status, flags);
    }

    protected ConfigBean(Parcel in) {
        // Each read passes the nested class's loader so the class name recorded by writeParcelable
        // can be resolved. A null that was written comes back as null.
        this.company_phone = in.readParcelable(CompanyPhone.class.getClassLoader());
        this.order_status = in.readParcelable(OrderStatus.class.getClassLoader());
    }

    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel source) {
            return new ConfigBean(source);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };
}
