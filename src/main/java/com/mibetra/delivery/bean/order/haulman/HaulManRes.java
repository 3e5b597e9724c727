/*
 * Pairs two lists of HaulManBean entries and moves both through a Parcel, writing and reading them
 * in one fixed order.
 */
package com.mibetra.delivery.bean.order.haulman;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HaulManRes implements Parcelable {
    /**
     * 配货员列表
     */
    private List<HaulManBean> fp_list;
    /**
     * 不支持配货
     */
    private List<HaulManBean> nofp_list;

    public HaulManRes() {
    }

    public List<HaulManBean> getFp_list() {
        return fp_list;
    }

    public List<HaulManBean> getNofp_list() {
        return nofp_list;
    }

    public void setFp_list(List<HaulManBean> fp_list) {
        this.fp_list = fp_list;
    }

    public void setNofp_list(List<HaulManBean> nofp_list) {
        this.nofp_list = nofp_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a negative length for a null list, so a null list comes back as
        // null after reading rather than as an empty list. The first list must be written first,
        // because the constructor reads fp_list before nofp_list.
        dest.writeTypedList(this.fp_list);
        dest.writeTypedList(this.nofp_list);
    }

    protected HaulManRes(Parcel in) {
        // Each element is rebuilt through HaulManBean.CREATOR, so the result holds HaulManBean
        // instances that each read exactly user_id and user_name.
        this.fp_list = in.createTypedArrayList(HaulManBean.CREATOR);
        this.nofp_list = in.createTypedArrayList(HaulManBean.CREATOR);
    }

    public static final Parcelable.Creator<HaulManRes> CREATOR = new Parcelable.Creator<HaulManRes>() {
        @Override
        public HaulManRes createFromParcel(Parcel source) {
            return new HaulManRes(source);
        }

        @Override
        public HaulManRes[] newArray(int size) {
            return new HaulManRes[size];
        }
    };
}
