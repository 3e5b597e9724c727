/*
 * Shows a progress dialog with a message, built from a custom layout on a transparent-backed
 * AlertDialog, and hides it again. Each show call creates a new dialog and replaces the stored
 * one. As a result, dismiss and setMessage act on the dialog and text view from the most recent
 * show.
 */
package com.mibetra.delivery.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mibetra.delivery.R;

public class ProgressHelper {
    Dialog dialog;
    Context context;
    TextView messageView;

    public ProgressHelper(Context ctx) {
        context = ctx;
    }

    /**
     * Same steps as showProgress, but the message is given as a string resource id.
     */
    public void showProgressRes(int resource) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_progress_dialog, null);
        messageView = view.findViewById(R.id.progressDialog_message);
        dialog = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // The back key cancels the dialog; touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // show() must come before setContentView: AlertDialog installs its own content when it is
        // created during show, which would replace a view set earlier.
        dialog.show();
        dialog.setContentView(view);
        messageView.setText(resource);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showProgress(String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_progress_dialog, null);
        messageView = view.findViewById(R.id.progressDialog_message);
        dialog = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Light_Dialog).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(view);
        messageView.setText(message);
    }

    public void dismiss() {
        // Covers dismiss calls made before any show.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the text of the most recently shown dialog. It relies on a prior show call having set
     * messageView.
     */
    public void setMessage(String title) {
        messageView.setText(title);
    }
}
