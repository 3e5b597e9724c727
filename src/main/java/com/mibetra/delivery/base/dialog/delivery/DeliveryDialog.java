/*
 * A configurable dialog built through the nested Builder that can show a message, a clickable list
 * and up to three text inputs with optional minimum-value checks. newInstance stores the Builder
 * as a Parcelable argument and onCreate reads it back; every other override reads its settings
 * from that restored builder. initView shows only the parts the builder configured. onConfirm
 * checks the configured inputs in order and passes their trimmed text to the matching one, two or
 * three field callback, or else falls back to the plain confirm listener.
 */
package com.mibetra.delivery.base.dialog.delivery;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.common.listener.DialogItemListener;
import com.mibetra.delivery.common.listener.EditSingleFieldCallback;
import com.mibetra.delivery.common.listener.EditThreeFieldCallback;
import com.mibetra.delivery.common.listener.EditTwoFieldCallback;
import com.mibetra.delivery.base.dialog.CommDevDialog;
import com.mibetra.delivery.utils.NumForUtil;
import com.socks.library.KLog;

public class DeliveryDialog extends CommDevDialog {
    /**
     * Bundle key under which newInstance stores the Builder and onCreate reads it back.
     */
    private static final String ARG_BUILDER = "builder";

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.textInputLayout1)
    TextInputLayout textInputLayout1;
    @BindView(R.id.textInputLayout2)
    TextInputLayout textInputLayout2;
    @BindView(R.id.textInputLayout3)
    TextInputLayout textInputLayout3;
    /**
     * Set in onCreate from the arguments; every override below dereferences it, so it must be
     * restored before the base class calls them.
     */
    private Builder builder;

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Both the base class and the builder must allow it; cancelOnTouchOutside defaults to
        // false, so outside taps cancel only when the builder opts in.
        return super.isCancelableOnTouchOutside() && builder.cancelOnTouchOutside;
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        // A single-input callback takes precedence: when inputListener is set, cancelListener is
        // not told about the cancel.
        if (builder.inputListener == null) {
            if (builder.cancelListener != null) {
                builder.cancelListener.onCancel(this);
            }
        } else {
            builder.inputListener.onCancel(this);
        }
    }

    @Override
    protected void onConfirm() {
        // Inputs are checked in order 1, 2, 3. A blank or too-small value sets that field's error
        // and stops. A valid value calls its callback and stops only if that callback is set;
        // otherwise checking goes on to the next input.
        if (builder.input1Type != null) {
            String input = textInputLayout1.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                // The label doubles as the message shown when the field is left blank.
                textInputLayout1.setError(builder.input1Type.label);
                return;
            } else {
                String minValue = builder.input1Type.minValue;
                if (!TextUtils.isEmpty(minValue)) {
                    // The check is inclusive: an input that parses to the same number as minValue
                    // passes, while a smaller one shows errorMessage.
                    if (NumForUtil.parseNumber(input) >= NumForUtil.parseNumber(minValue)) {
                        if (builder.inputListener != null) {
                            builder.inputListener.onConfirm(this, input);
                            return;
                        }
                    } else {
                        textInputLayout1.setError(builder.input1Type.errorMessage);
                        return;
                    }
                } else if (builder.inputListener != null) {
                    builder.inputListener.onConfirm(this, input);
                    return;
                }
            }
        }

        if (builder.input2Type != null) {
            // The first field is read again so the two-field callback receives both values, but
            // only the second is validated in this block.
            String input1 = textInputLayout1.getEditText().getText().toString().trim();

            String input2 = textInputLayout2.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(input2)) {
                textInputLayout2.setError(builder.input2Type.label);
                return;
            } else {
                String minValue = builder.input2Type.minValue;
                if (!TextUtils.isEmpty(minValue)) {
                    if (NumForUtil.parseNumber(input2) >= NumForUtil.parseNumber(minValue)) {
                        if (builder.twoInputListener != null) {
                            builder.twoInputListener.onConfirm(this, input1, input2);
                            return;
                        }
                    } else {
                        textInputLayout2.setError(builder.input2Type.errorMessage);
                        return;
                    }
                } else if (builder.twoInputListener != null) {
                    builder.twoInputListener.onConfirm(this, input1, input2);
                    return;
                }
            }
        }

        if (builder.input3Type != null) {
            String input1 = textInputLayout1.getEditText().getText().toString().trim();

            String input2 = textInputLayout2.getEditText().getText().toString().trim();

            String input3 = textInputLayout3.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(input3)) {
                textInputLayout3.setError(builder.input3Type.label);
                return;
            } else {
                String minValue = builder.input3Type.minValue;
                if (!TextUtils.isEmpty(minValue)) {
                    if (NumForUtil.parseNumber(input3) >= NumForUtil.parseNumber(minValue)) {
                        if (builder.threeInputListener != null) {
                            builder.threeInputListener.onConfirm(this, input1, input2, input3);
                            return;
                        }
                    } else {
                        textInputLayout3.setError(builder.input3Type.errorMessage);
                        return;
                    }
                } else if (builder.threeInputListener != null) {
                    builder.threeInputListener.onConfirm(this, input1, input2, input3);
                    return;
                }
            }
        }

        // Reached when no input callback consumed the confirm; the plain confirm listener runs
        // only when no single-input callback is set.
        if (builder.inputListener == null) {
            if (builder.cancelListener != null) {
                builder.cancelListener.onConfirm(this);
            }
        }
    }

    @Override
    protected String getCancelText() {
        return builder.cancelText;
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.layout_comm);
    }

    @Override
    protected String getConfirmText() {
        return builder.confirmText;
    }

    @Override
    protected void initView() {
        super.initView();

        // The message view keeps its layout state unless a non-empty message was given.
        if (!TextUtils.isEmpty(builder.message)) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setGravity(builder.gravity);
            tvMsg.setText(builder.message);
        }

        // Any non-null array, even an empty one, makes the list visible.
        if (builder.items != null && builder.items.length >= 0) {
            listView.setVisibility(View.VISIBLE);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.simple_list_text, builder.items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.itemClickListener != null) {
                    // The callback receives both the clicked position and the string at that
                    // position.
                    builder.itemClickListener.onItemClick(this, position, builder.items[position]);
                }
            });

            // 列表高度超过屏幕一半时限制为屏幕一半
            listView.post(() -> {
                // Posted so it runs after the list has laid out its children, and only children
                // currently on screen are measured. Example: on a 1920-pixel-high screen maxHeight
                // is 1920 * 5 / 10 = 960, so rows summing to 1200 pixels cap the list at 960.
                int totalHeight = 0;
                int childCount = listView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = listView.getChildAt(i);
                    totalHeight += view.getMeasuredHeight();
                }
                KLog.e(totalHeight + "");
                int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                int maxHeight = heightPixels * 5 / 10;
                if (totalHeight > maxHeight) {
                    listView.getLayoutParams().height = maxHeight;
                }
            });
        }

        // A null EditType leaves the matching layout as the layout file defines it.
        bindInputLayout(builder.input1Type, textInputLayout1);
        bindInputLayout(builder.input2Type, textInputLayout2);
        bindInputLayout(builder.input3Type, textInputLayout3);
    }

    @Override
    public boolean isCancelable() {
        // Both the base class and the builder must allow it; cancelable defaults to true in the
        // builder.
        return super.isCancelable() && builder.cancelable;
    }

    /**
     * Goes through the arguments Bundle so the configuration survives the fragment being
     * recreated; callers reach it through Builder.build.
     */
    private static DeliveryDialog newInstance(Builder builder) {
        DeliveryDialog dialog = new DeliveryDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BUILDER, builder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, builder stays null.
            builder = getArguments().getParcelable(ARG_BUILDER);
        }
    }

    /**
     * Shows the layout and applies hint, key handling, enabled state, width and initial text from
     * the given type.
     */
    private void bindInputLayout(EditType type, TextInputLayout layout) {
        if (type != null) {
            layout.setVisibility(View.VISIBLE);

            layout.setHint(type.hint);

            // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign; in
            // this branch type.inputType is not applied.
            if (type.digitsOnly) {
                DigitsKeyListener digitsKeyListener = new DigitsKeyListener(false, true);
                layout.getEditText().setKeyListener(digitsKeyListener);
            } else {
                layout.getEditText().setInputType(type.inputType);
            }
            layout.getEditText().setEnabled(type.enabled);
            // Width comes from the EditType, MATCH_PARENT unless changed, while the height always
            // wraps its content.
            layout.setLayoutParams(new LinearLayout.LayoutParams(type.width, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.requestLayout();

            if (!TextUtils.isEmpty(type.text)) {
                layout.getEditText().setText(type.text);
            }
            layout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clears the error set by onConfirm as soon as the field holds non-blank text;
                    // emptying the field again does not bring the error back.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        layout.setError("");
                        layout.setErrorEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * Collects the dialog's settings through chained setters; build wraps this instance in a new
     * DeliveryDialog.
     */
    public static class Builder implements Parcelable {

        /**
         * Only used by setItemsRes, which therefore needs the Context constructor.
         */
        Context context;

        String title;
        String message;
        boolean cancelOnTouchOutside;
        boolean cancelable = true;
        String[] items;
        /**
         * Default cancel and confirm button labels.
         */
        String cancelText = "取消";
        String confirmText = "确认";
        EditType input1Type;
        EditType input2Type;
        EditType input3Type;
        ConfirmDialogListener cancelListener;
        DialogItemListener itemClickListener;
        int gravity = Gravity.CENTER;
        EditSingleFieldCallback inputListener;
        EditTwoFieldCallback twoInputListener;
        EditThreeFieldCallback threeInputListener;

        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        /**
         * Shares the items field with setItems, so whichever of the two is called last wins.
         */
        public Builder setItemsRes(@ArrayRes int itemRes) {
            this.items = context.getResources().getStringArray(itemRes);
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

        public Builder setInput1(EditType input) {
            this.input1Type = input;
            return this;
        }

        public Builder setInput2(EditType input2Type) {
            this.input2Type = input2Type;
            return this;
        }

        public Builder setInput3(EditType input3Type) {
            this.input3Type = input3Type;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelListener(ConfirmDialogListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setInputListener(EditSingleFieldCallback listener) {
            this.inputListener = listener;
            return this;
        }

        public Builder setTwoInputListener(EditTwoFieldCallback listener) {
            this.twoInputListener = listener;
            return this;
        }

        public Builder setThreeInputListener(EditThreeFieldCallback listener) {
            this.threeInputListener = listener;
            return this;
        }

        public Builder setItemClickListener(DialogItemListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public DeliveryDialog build() {
            return newInstance(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes title through gravity only; context and the listener fields are not written,
            // so a Builder made by the Parcel constructor leaves them null. The Parcel constructor
            // must read the fields in exactly this order.
            dest.writeString(this.title);
            dest.writeString(this.message);
            dest.writeByte(this.cancelOnTouchOutside ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
            dest.writeStringArray(this.items);
            dest.writeString(this.cancelText);
            dest.writeString(this.confirmText);
            dest.writeParcelable(this.input1Type, flags);
            dest.writeParcelable(this.input2Type, flags);
            dest.writeParcelable(this.input3Type, flags);
            dest.writeInt(this.gravity);
        }

        /**
         * Field order mirrors writeToParcel, and readByte() != 0 turns the flag bytes back into
         * booleans.
         */
        protected Builder(Parcel in) {
            this.title = in.readString();
            this.message = in.readString();
            this.cancelOnTouchOutside = in.readByte() != 0;
            this.cancelable = in.readByte() != 0;
            this.items = in.createStringArray();
            this.cancelText = in.readString();
            this.confirmText = in.readString();
            // EditType's class loader lets the nested Parcelable be found, and a null written by
            // writeParcelable reads back as null.
            this.input1Type = in.readParcelable(EditType.class.getClassLoader());
            this.input2Type = in.readParcelable(EditType.class.getClassLoader());
            this.input3Type = in.readParcelable(EditType.class.getClassLoader());
            this.gravity = in.readInt();
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
