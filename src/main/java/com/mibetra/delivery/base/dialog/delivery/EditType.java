/*
 * Describes one input field for DeliveryDialog: its hint, blank-field label, starting text, input
 * type, width, enabled state, digits-only mode and an optional minimum value with its error
 * message. Instances are Parcelable so they can travel inside the dialog's Builder. Each
 * constructor sets a different subset of fields and leaves the rest at the defaults declared
 * below.
 */
package com.mibetra.delivery.base.dialog.delivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.view.ViewGroup;

public class EditType implements Parcelable {

    public String hint;
    public String label;
    public String errorMessage;
    public String text;
    /**
     * Null or empty means onConfirm skips the numeric minimum check; when set, errorMessage is the
     * text shown for a smaller value.
     */
    public String minValue;

    /**
     * Not applied by the dialog when digitsOnly is true.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * Applied as the LinearLayout width of the field.
     */
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public boolean enabled = true;
    public boolean digitsOnly = false;

    /**
     * Leaves minValue unset, so only the blank check applies.
     */
    public EditType(String hint, String label) {
        this.hint = hint;
        this.label = label;
    }

    public EditType(String hint, String label, int inputType, String minValue, String errorMessage) {
        this.hint = hint;
        this.label = label;
        this.inputType = inputType;
        this.minValue = minValue;
        this.errorMessage = errorMessage;
    }

    /**
     * For a prefilled field; passing false for enabled turns off editing of the text.
     */
    public EditType(String hint, boolean enabled, String text) {
        this.hint = hint;
        this.enabled = enabled;
        this.text = text;
    }

    /**
     * @param digitsOnly true: 只允许输入数字和小数点
     */
    public EditType(String hint, String label, String text, int inputType, boolean digitsOnly) {
        this.hint = hint;
        this.label = label;
        this.text = text;
        this.inputType = inputType;
        this.digitsOnly = digitsOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor; width, enabled and digitsOnly are written
        // even though only some constructors set them.
        dest.writeString(this.hint);
        dest.writeString(this.label);
        dest.writeString(this.text);
        dest.writeInt(this.inputType);
        dest.writeInt(this.width);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.digitsOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.minValue);
        dest.writeString(this.errorMessage);
    }

    protected EditType(Parcel in) {
        this.hint = in.readString();
        this.label = in.readString();
        this.text = in.readString();
        this.inputType = in.readInt();
        this.width = in.readInt();
        this.enabled = in.readByte() != 0;
        this.digitsOnly = in.readByte() != 0;
        this.minValue = in.readString();
        this.errorMessage = in.readString();
    }

    public static final Parcelable.Creator<EditType> CREATOR = new Parcelable.Creator<EditType>() {
        @Override
        public EditType createFromParcel(Parcel source) {
            return new EditType(source);
        }

        @Override
        public EditType[] newArray(int size) {
            return new EditType[size];
        }
    };
}
