/*
 * Callback pair for a one-input dialog: confirm receives the dialog and the typed text, and cancel
 * receives only the dialog.
 */
package com.mibetra.delivery.common.listener;

import com.mibetra.delivery.base.dialog.CoreDialog;

/**
 * 单输入框对话框
 */
public interface EditSingleFieldCallback {
    void onConfirm(CoreDialog dialog, String input);

    void onCancel(CoreDialog dialog);
}
