/*
 * Holds one log entry, a note and its time, both as strings, and passes it through a Parcel with
 * the note first and the time second.
 */
package com.mibetra.delivery.bean.order.list;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionEntity implements Parcelable {

    private String action_note;
    /**
     * The time is kept as text, and nothing here parses or formats it, so it holds exactly what
     * the setter or the Parcel supplied.
     */
    private String log_time;

    public String getAction_note() {
        return action_note;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setAction_note(String action_note) {
        this.action_note = action_note;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor. Swapping either side would silently
        // put the time into the note field, since both are strings.
        dest.writeString(this.action_note);
        dest.writeString(this.log_time);
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public ActionEntity() {
    }

    protected ActionEntity(Parcel in) {
        this.action_note = in.readString();
        this.log_time = in.readString();
    }

    public static final Parcelable.Creator<ActionEntity> CREATOR = new Parcelable.Creator<ActionEntity>() {
        @Override
        public ActionEntity createFromParcel(Parcel source) {
            return new ActionEntity(source);
        }

        @Override
        public ActionEntity[] newArray(int size) {
            return new ActionEntity[size];
        }
    };
}
