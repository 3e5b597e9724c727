/*
 * Models a selectable entry with an id, a name, a like_dislike string and a checked flag, and lets
 * it cross an Android Parcel. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order, three strings and then one byte, and CREATOR is how the platform rebuilds instances
 * from that stream.
 */
package com.mibetra.delivery.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {

    private String type_id;
    private String type_name;
    private String like_dislike;
    private boolean isCheck;

    /**
     * Leaves the three strings null and isCheck false.
     */
    public Comment() {
    }

    public String getLike_dislike() {
        return like_dislike;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setLike_dislike(String like_dislike) {
        this.like_dislike = like_dislike;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "type_id='" + type_id + '\'' +
                ", type_name='" + type_name + '\'' +
                ", like_dislike='" + like_dislike + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.like_dislike);
        // The flag travels as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes; swapping two reads would put each value
     * into the wrong field.
     */
    protected Comment(Parcel in) {
        this.type_id = in.readString();
        this.type_name = in.readString();
        this.like_dislike = in.readString();
        // Any nonzero byte reads back as true.
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
