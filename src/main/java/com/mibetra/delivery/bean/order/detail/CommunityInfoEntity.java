/*
 * Holds community information as 27 string fields that travel between Android components as a
 * Parcel or through Java serialization. writeToParcel writes the fields in one fixed order and the
 * Parcel constructor reads them back in exactly that order, so any field added, removed or moved
 * must change both methods in step, or every later value lands in the wrong field.
 */
package com.mibetra.delivery.bean.order.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityInfoEntity implements Parcelable, java.io.Serializable {

    /**
     * All fields start null, including the is_* flags, the limit times and the create and update
     * times, so callers compare or parse text and must handle null.
     */
    public String community_id;
    public String total_use_number;
    public String is_mark;
    public String is_valid;
    public String is_driver;
    public String create_by;
    public String source;
    /**
     * province, city and district are stored apart from province_name, city_name and
     * district_name, and nothing here keeps each pair consistent.
     */
    public String province;
    public String city;
    public String district;
    public String address;
    public String community_name;
    public String limit_height;
    public String is_all_day;
    public String limit_time_start;
    public String limit_time_end;
    public String is_step;
    public String is_elevator;
    public String is_down;
    public String is_forbidden_truck;
    public String consign_distance;
    public String create_time;
    public String update_time;
    public String province_name;
    public String city_name;
    public String district_name;
    public String area_info;

    /**
     * Reads 27 strings in the same sequence as writeToParcel; reading one too few or too many
     * leaves the remaining Parcel data misaligned for whatever is read after it.
     */
    protected CommunityInfoEntity(Parcel in) {
        community_id = in.readString();
        total_use_number = in.readString();
        is_mark = in.readString();
        is_valid = in.readString();
        is_driver = in.readString();
        create_by = in.readString();
        source = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        community_name = in.readString();
        limit_height = in.readString();
        is_all_day = in.readString();
        limit_time_start = in.readString();
        limit_time_end = in.readString();
        is_step = in.readString();
        is_elevator = in.readString();
        is_down = in.readString();
        is_forbidden_truck = in.readString();
        consign_distance = in.readString();
        create_time = in.readString();
        update_time = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        district_name = in.readString();
        area_info = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild objects and arrays from a Parcel; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<CommunityInfoEntity> CREATOR = new Creator<CommunityInfoEntity>() {
        @Override
        public CommunityInfoEntity createFromParcel(Parcel in) {
            return new CommunityInfoEntity(in);
        }

        @Override
        public CommunityInfoEntity[] newArray(int size) {
            return new CommunityInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring that the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(community_id);
        dest.writeString(total_use_number);
        dest.writeString(is_mark);
        dest.writeString(is_valid);
        dest.writeString(is_driver);
        dest.writeString(create_by);
        dest.writeString(source);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(community_name);
        dest.writeString(limit_height);
        dest.writeString(is_all_day);
        dest.writeString(limit_time_start);
        dest.writeString(limit_time_end);
        dest.writeString(is_step);
        dest.writeString(is_elevator);
        dest.writeString(is_down);
        dest.writeString(is_forbidden_truck);
        dest.writeString(consign_distance);
        dest.writeString(create_time);
        dest.writeString(update_time);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(district_name);
        dest.writeString(area_info);
    }
}
