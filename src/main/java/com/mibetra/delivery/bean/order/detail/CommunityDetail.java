/*
 * Holds community data as strings that can be passed between Android components as a Parcel or
 * through Java serialization. writeToParcel writes the fifteen fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so the two lists must stay aligned:
 * adding, removing or reordering a field in one without the other shifts every later value into
 * the wrong field.
 */
package com.mibetra.delivery.bean.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityDetail implements Parcelable, java.io.Serializable {
    public String id;
    public String community_id;
    /**
     * The fields from here down start as empty strings, but id and community_id start null; a
     * Parcel round trip carries back whatever was written, null included.
     */
    public String community_limit_hight = "";
    public String community_limit_weight = "";
    public String community_enter_time_m = "";
    public String community_enter_time_e = "";
    public String community_ship_range = "";
    public String community_status = "";
    public String plate_type = "";
    public String community_name = "";
    public String community_address = "";
    public String step_ground = "";
    public String allow_bus_floor = "";
    public String forbid_bus = "";
    public String elevator = "";

    /**
     * Reads fifteen strings in the order writeToParcel writes them; it is the only constructor, so
     * code outside this package and its subclasses builds instances from a Parcel through CREATOR.
     */
    protected CommunityDetail(Parcel in) {
        id = in.readString();
        community_id = in.readString();
        community_limit_hight = in.readString();
        community_limit_weight = in.readString();
        community_enter_time_m = in.readString();
        community_enter_time_e = in.readString();
        community_ship_range = in.readString();
        community_status = in.readString();
        plate_type = in.readString();
        community_name = in.readString();
        community_address = in.readString();
        step_ground = in.readString();
        allow_bus_floor = in.readString();
        forbid_bus = in.readString();
        elevator = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild single objects and arrays from a Parcel; newArray returns
     * an array of the given size whose slots are all null.
     */
    public static final Creator<CommunityDetail> CREATOR = new Creator<CommunityDetail>() {
        @Override
        public CommunityDetail createFromParcel(Parcel in) {
            return new CommunityDetail(in);
        }

        @Override
        public CommunityDetail[] newArray(int size) {
            return new CommunityDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring that the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(community_id);
        dest.writeString(community_limit_hight);
        dest.writeString(community_limit_weight);
        dest.writeString(community_enter_time_m);
        dest.writeString(community_enter_time_e);
        dest.writeString(community_ship_range);
        dest.writeString(community_status);
        dest.writeString(plate_type);
        dest.writeString(community_name);
        dest.writeString(community_address);
        dest.writeString(step_ground);
        dest.writeString(allow_bus_floor);
        dest.writeString(forbid_bus);
        dest.writeString(elevator);
    }
}
