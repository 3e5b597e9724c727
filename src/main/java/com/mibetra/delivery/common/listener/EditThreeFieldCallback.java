/*
 * Callback for a three-input dialog that receives the dialog and the three entered texts when the
 * user confirms.
 */
package com.mibetra.delivery.common.listener;

import com.mibetra.delivery.base.dialog.CoreDialog;

/**
 * 三个输入框的对话框
 */
public interface EditThreeFieldCallback {
    void onConfirm(CoreDialog dialog, String input1, String input2, String input3);
}
