/*
 * Shows an AlertDialog with a title, message, item list and two buttons, all taken from a
 * Parcelable Builder. Builder.build hands the builder to newInstance, which stores it in the
 * fragment arguments; onCreate reads it back, and onCreateDialog turns its fields into an
 * AlertDialog wired to the builder's listeners. Back-key cancelling follows the builder's
 * cancelable flag once the builder is loaded.
 */
package com.mibetra.delivery.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.common.listener.DialogItemListener;
import com.mibetra.delivery.base.BaseActivity;

/**
 * 简单的消息提示框，可选择类型
 * <p>
 * usage : SimpleDialog dialog = new SimpleDialog.Builder(context).setTitle("昨天").setCancelable(true).build();
 *
 * @see SimpleDialog.Builder
 */
public class SimpleDialog extends CoreDialog<BaseActivity> {

    /**
     * Set in onCreate from the arguments; onCreateDialog and shouldHideTitle read it without a
     * null check, so the dialog must be made through Builder.build.
     */
    private Builder builder;
    private static final String KEY_BUILDER = "builder";

    private static SimpleDialog newInstance(Builder builder) {
        final SimpleDialog dialog = new SimpleDialog();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BUILDER, builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected boolean isCancelableByBack() {
        // builder is still null before onCreate, so the parent's default is used until then.
        return builder != null ? builder.cancelable : super.isCancelableByBack();
    }

    @Override
    protected boolean shouldHideTitle() {
        // Returns true whenever a title is set, otherwise the parent's answer.
        return TextUtils.isEmpty(builder.title) ? super.shouldHideTitle() : true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            builder = getArguments().getParcelable(KEY_BUILDER);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builderAlertDialog = new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(builder.cancelable)
                .setItems(builder.items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into items, so tapping the second row
                        // passes 1 and items[1]; itemListener must be set whenever items are
                        // given.
                        builder.itemListener.onItemClick(SimpleDialog.this, which, builder.items[which]);
                    }
                })
                .setPositiveButton(builder.confirmText, (dialog, which) -> builder.buttonListener.onConfirm(SimpleDialog.this))
                .setNegativeButton(builder.cancelText, (dialog, which) -> {
                    builder.buttonListener.onCancel(SimpleDialog.this);
                });
        return builderAlertDialog.create();
    }

    /**
     * Collects dialog settings through chained setters and also serves as the argument payload,
     * which is why it is Parcelable.
     */
    static class Builder implements Parcelable {

        Context context;

        boolean cancelable;

        String title;

        String message;

        /**
         * Default button labels, used unless replaced with setConfirmText or setCancelText.
         */
        String confirmText = "确认";

        String cancelText = "取消";

        String[] items;

        ConfirmDialogListener buttonListener;

        DialogItemListener itemListener;

        /**
         * Leaves context null, so setItemsRes cannot be used with a builder made this way.
         */
        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setButtonListener(ConfirmDialogListener buttonListener) {
            this.buttonListener = buttonListener;
            return this;
        }

        public Builder setItemListener(DialogItemListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setItemsRes(@androidx.annotation.ArrayRes int arrayId) {
            // Needs the Context constructor; with a null context this throws NullPointerException.
            this.items = context.getResources().getStringArray(arrayId);
            return this;
        }

        public SimpleDialog build() {
            return newInstance(this);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; the two must change
         * together.
         */
        protected Builder(Parcel in) {
            title = in.readString();
            message = in.readString();
            cancelable = in.readByte() != 0;
            items = in.createStringArray();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Only title, message, cancelable and items are written, so a Builder rebuilt from a
            // Parcel has null context and listeners and the default button labels.
            parcel.writeString(title);
            parcel.writeString(message);
            parcel.writeByte((byte) (cancelable ? 1 : 0));
            parcel.writeStringArray(items);
        }

        /**
         * Used by the platform to rebuild a Builder from a Parcel, such as when fragment arguments
         * are restored.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

    }

}
