/*
 * Callbacks for a confirm dialog's two buttons, each given the dialog.
 */
package com.mibetra.delivery.common.listener;

import com.mibetra.delivery.base.dialog.CoreDialog;

/**
 * 对话框确认/取消
 */
public interface ConfirmDialogListener {
    void onConfirm(CoreDialog dialog);

    void onCancel(CoreDialog dialog);
}
