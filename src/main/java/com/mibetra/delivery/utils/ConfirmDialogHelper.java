/*
 * Shows a two-button confirmation dialog and passes the user's choice to the DialogActionListener
 * given at construction. Both show methods build a new AlertDialog on each call with the same
 * title and buttons. They differ only in taking message text or a string resource id, and in
 * whether dismiss is called before the callback. Closing the dialog with back reaches neither
 * callback method, because only the two buttons have listeners.
 */
package com.mibetra.delivery.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.mibetra.delivery.listener.DialogActionListener;

public class ConfirmDialogHelper {

    /**
     * Used to build every dialog, so it must be a context that can host a window.
     */
    Context context;


    /**
     * Receives onCancel or onConfirm for every button press in either show method.
     */
    DialogActionListener callback;

    public ConfirmDialogHelper(Context context, DialogActionListener callback) {
        this.callback = callback;
        this.context = context;
    }

    public void showConfirm(String msg) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel always reports an empty string as its value.
                        callback.onCancel(dialog, "");
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For the positive button, which is DialogInterface.BUTTON_POSITIVE (-1),
                        // so the listener receives "-1".
                        callback.onConfirm(dialog, String.valueOf(which));
                    }
                })
                .create().show();


    }


    public void showConfirmRes(int msgId) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msgId)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog before the callback runs, so the listener sees a
                        // dialog that is already going away.
                        dialog.dismiss();
                        callback.onCancel(dialog, "");
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onConfirm(dialog, String.valueOf(which));
                    }
                })
                .create().show();


    }


}
