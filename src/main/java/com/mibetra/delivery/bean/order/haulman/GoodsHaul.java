/*
 * Extends the haulman bean with a goods count and an id, and carries both through a Parcel after
 * the inherited user_id and user_name.
 */
package com.mibetra.delivery.bean.order.haulman;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：商品转货
 */

public class GoodsHaul extends HaulManBean {
    /**
     * The count is stored as a String, so no numeric range is checked here.
     */
    private String goods_num;
    private String id;

    public String getGoods_num() {
        return goods_num;
    }

    public String getId() {
        return id;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GoodsHaul() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first, so the fields go user_id, user_name, goods_num, id. The
        // Parcel constructor below must read them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.goods_num);
        dest.writeString(this.id);
    }

    protected GoodsHaul(Parcel in) {
        super(in);
        this.goods_num = in.readString();
        this.id = in.readString();
    }

    /**
     * This CREATOR hides HaulManBean.CREATOR, so Parcel reads that are resolved through this class
     * rebuild a GoodsHaul with all four fields.
     */
    public static final Parcelable.Creator<GoodsHaul> CREATOR = new Parcelable.Creator<GoodsHaul>() {
        @Override
        public GoodsHaul createFromParcel(Parcel source) {
            return new GoodsHaul(source);
        }

        @Override
        public GoodsHaul[] newArray(int size) {
            return new GoodsHaul[size];
        }
    };
}
