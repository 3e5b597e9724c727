/*
 * Confirm-listener base whose cancel simply dismisses the dialog and whose confirm forwards to the
 * abstract confirm method that subclasses implement.
 */
package com.mibetra.delivery.base.dialog.delivery;

import com.mibetra.delivery.common.listener.ConfirmDialogListener;
import com.mibetra.delivery.base.dialog.CoreDialog;

public abstract class DialogCall implements ConfirmDialogListener {

    @Override
    public void onCancel(CoreDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(CoreDialog dialog) {
        confirm(dialog);
    }

    public abstract void confirm(CoreDialog dialog);

}
