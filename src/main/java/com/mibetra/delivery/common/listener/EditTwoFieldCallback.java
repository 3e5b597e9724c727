/*
 * Callback for a two-input dialog that receives the dialog and both entered texts when the user
 * confirms.
 */
package com.mibetra.delivery.common.listener;

import com.mibetra.delivery.base.dialog.CoreDialog;

/**
 * 两个输入框的对话框
 */
public interface EditTwoFieldCallback {
    void onConfirm(CoreDialog dialog, String input1, String input2);
}
