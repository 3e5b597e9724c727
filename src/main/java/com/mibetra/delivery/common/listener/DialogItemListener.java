/*
 * Callback for a tapped list row, given the dialog, the row index and its text.
 */
package com.mibetra.delivery.common.listener;

import com.mibetra.delivery.base.dialog.CoreDialog;

/**
 * 对话框列表项点击：位置和文字
 */
public interface DialogItemListener {
    void onItemClick(CoreDialog dialog, int position, String item);
}
