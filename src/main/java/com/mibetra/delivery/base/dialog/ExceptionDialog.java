/*
 * Dialog with three required fields: level, type and description. The order number and index
 * travel in the fragment arguments. On confirm it checks each trimmed field in order and passes
 * all three to the listener only if none is empty.
 */
package com.mibetra.delivery.base.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.bean.order.list.UserOrder;

/**
 * 订单报异常：等级、类型和描述都必填
 */
public class ExceptionDialog extends CommDevDialog {
    private TextInputLayout[] inputs;
    private ExceptionSubmitListener listener;

    public static ExceptionDialog newInstance(UserOrder order, int index) {
        ExceptionDialog dialog = new ExceptionDialog();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, unlike plain fields.
        args.putString("order_sn", order.getOrder_sn());
        args.putInt("index", index);
        dialog.setArguments(args);
        return dialog;
    }

    public ExceptionDialog setListener(ExceptionSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createContentView() {
        View view = inflateView(R.layout.dialog_exception);
        // This array order fixes values[0], values[1] and values[2] as level, type and description
        // in the listener call.
        inputs = new TextInputLayout[]{view.findViewById(R.id.til_level), view.findViewById(R.id.til_type),
                view.findViewById(R.id.til_description)};
        return view;
    }

    @Override
    protected void onConfirm() {
        String[] values = new String[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i].getEditText().getText().toString().trim();
            // Stops at the first empty field. For example, level "A" with a blank type marks only
            // the type field, calls nothing, and leaves the dialog open.
            if (TextUtils.isEmpty(values[i])) {
                inputs[i].setError(inputs[i].getHint() + "不能为空");
                return;
            }
        }
        // setListener must have been called before the user confirms.
        listener.submitException(getArguments().getString("order_sn"), values[0], values[1], values[2]);
    }

    public interface ExceptionSubmitListener {
        void submitException(String orderSn, String level, String type, String description);
    }
}
