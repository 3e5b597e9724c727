/*
 * Button callbacks for a custom dialog, each given the dialog and an action string.
 */
package com.mibetra.delivery.listener;

import android.content.DialogInterface;

/**
 * 自定义对话框的按钮：确认时带输入的文字或选择的操作
 */
public interface DialogActionListener {
    void onConfirm(DialogInterface dialog, String action);

    void onCancel(DialogInterface dialog, String action);
}
