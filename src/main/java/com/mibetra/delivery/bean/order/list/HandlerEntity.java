/*
 * Bundles five string values for one action: act, title, type, name and option. The four-argument
 * constructor sets every value except option. All five go through a Parcel in the order title,
 * type, name, act, option, which differs from the constructor's argument order.
 */
package com.mibetra.delivery.bean.order.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单界面的操作方法
 */

public class HandlerEntity implements Parcelable {

    private String title;
    private String type;

    private String name;

    private String act;
    /**
     * Neither constructor sets this field, so it is null until setOption is called or a Parcel
     * supplies a value.
     */
    private String option;

    /**
     * The arguments run act, title, type, name, unlike the field order. Because all four are
     * strings, passing them in the wrong order compiles and silently swaps values.
     */
    public HandlerEntity(String act, String title, String type, String name) {

        this.act = act;

        this.title = title;
        this.type = type;
        this.name = name;
    }

    public String getAct() {
        return act;
    }

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence, not the constructor's, fixes the Parcel layout. The Parcel constructor
        // reads the same five fields in the same order, so adding a field means changing both
        // places in step.
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.act);
        dest.writeString(this.option);
    }

    /**
     * Leaves all five fields null.
     */
    public HandlerEntity() {
    }

    protected HandlerEntity(Parcel in) {
        this.title = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.act = in.readString();
        this.option = in.readString();
    }

    public static final Parcelable.Creator<HandlerEntity> CREATOR = new Parcelable.Creator<HandlerEntity>() {
        @Override
        public HandlerEntity createFromParcel(Parcel source) {
            return new HandlerEntity(source);
        }

        @Override
        public HandlerEntity[] newArray(int size) {
            return new HandlerEntity[size];
        }
    };
}
