/*
 * Static shortcuts that configure DeliveryDialog.Builder for confirm, single-field, two- and
 * three-field, and list dialogs. The haul-man and exception dialogs are delegated to their own
 * newInstance methods. Each method only chooses which builder setters to call and returns the
 * built dialog.
 */
package com.mibetra.delivery.base.dialog;

import android.content.Context;

import androidx.annotation.ArrayRes;

import com.mibetra.delivery.base.dialog.delivery.DeliveryDialog;
import com.mibetra.delivery.base.dialog.delivery.EditType;
import com.mibetra.delivery.bean.order.haulman.HaulManBean;
import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.common.listener.DialogItemListener;
import com.mibetra.delivery.common.listener.EditSingleFieldCallback;
import com.mibetra.delivery.common.listener.EditThreeFieldCallback;
import com.mibetra.delivery.common.listener.EditTwoFieldCallback;

import java.util.List;

/**
 * 创建常用对话框
 */
public class DialogFactory {

    /**
     * Uses the builder's context constructor and sets no title. The listener goes to
     * setCancelListener, which is the only listener setter called.
     */
    public static DeliveryDialog createConfirmDialog(Context context, String message, ConfirmDialogListener listener) {
        return new DeliveryDialog.Builder(context).setMessage(message).setCancelListener(listener).build();
    }

    /**
     * Uses the builder without a context and adds a title.
     */
    public static DeliveryDialog createConfirmDialog(String message, String title, ConfirmDialogListener listener) {
        return new DeliveryDialog.Builder().setTitle(title).setMessage(message).setCancelListener(listener).build();
    }

    public static DeliveryDialog createEditDialog(Context context, String message, EditType type, EditSingleFieldCallback callback) {
        return new DeliveryDialog.Builder(context).setMessage(message).setInput1(type).setInputListener(callback).build();
    }

    /**
     * Same as the four-argument form, plus custom button texts.
     */
    public static DeliveryDialog createEditDialog(Context context, String message, EditType type, String cancelText,
                                                  String confirmText, EditSingleFieldCallback callback) {
        return new DeliveryDialog.Builder(context).setMessage(message).setInput1(type).setCancelText(cancelText)
                .setConfirmText(confirmText).setInputListener(callback).build();
    }

    /**
     * type1 and type2 configure the first and second inputs in that order.
     */
    public static DeliveryDialog createTwoFieldDialog(Context context, EditType type1, EditType type2, EditTwoFieldCallback callback) {
        return new DeliveryDialog.Builder(context).setInput1(type1).setInput2(type2).setTwoInputListener(callback).build();
    }

    public static DeliveryDialog createThreeFieldDialog(Context context, EditType type1, EditType type2, EditType type3,
                                                        EditThreeFieldCallback callback) {
        return new DeliveryDialog.Builder(context).setInput1(type1).setInput2(type2).setInput3(type3)
                .setThreeInputListener(callback).build();
    }

    /**
     * items is an array resource id, not a list.
     */
    public static DeliveryDialog createListDialog(Context context, @ArrayRes int items, DialogItemListener listener) {
        return new DeliveryDialog.Builder(context).setItemsRes(items).setItemClickListener(listener).build();
    }

    /**
     * Passes both lists and the position straight to HaulManDialog.newInstance.
     */
    public static HaulManDialog createHaulManDialog(List<HaulManBean> hauled, List<HaulManBean> unhauled, int position) {
        return HaulManDialog.newInstance(hauled, unhauled, position);
    }

    public static ExceptionDialog createExceptionDialog(UserOrder order, int index, ExceptionDialog.ExceptionSubmitListener listener) {
        // setListener returns the dialog, so the call chains.
        return ExceptionDialog.newInstance(order, index).setListener(listener);
    }
}
