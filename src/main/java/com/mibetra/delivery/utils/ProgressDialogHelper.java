/*
 * Shows a progress dialog with a custom layout and lets the caller change its text or close it.
 * Each show call inflates the layout, builds a new dialog and replaces the stored dialog and
 * messageView, so dismiss and setMessage act only on the most recent one. setMessage depends on an
 * earlier show call, because messageView is assigned there.
 */
package com.mibetra.delivery.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mibetra.delivery.R;

public class ProgressDialogHelper {
    Context context;
    Dialog dialog;
    TextView messageView ;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }


    public void showProgressRes(int message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.fragment_progress_dialog, null);
        messageView = layout.findViewById(R.id.progressDialog_message);
        dialog = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog).create();
        // A transparent window background lets only the inflated layout show.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // Back can close the dialog, but a tap outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show so this layout replaces the standard alert layout, which the dialog
        // installs when first shown.
        dialog.setContentView(layout);
        messageView.setText(message);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showProgressText(String message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.fragment_progress_dialog, null);
        messageView = layout.findViewById(R.id.progressDialog_message);
        dialog = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(layout);
        messageView.setText(message);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }


    public void setMessage(String text){
        messageView.setText(text);
    }

}
