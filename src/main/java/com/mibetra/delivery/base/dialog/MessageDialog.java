/*
 * Plain Dialog that shows a layout chosen by the caller and writes a message into its tv_msg text
 * view. setLayoutRes must come first: it inflates the layout and sets it as content, and until
 * then both message setters do nothing because contentView is null.
 */
package com.mibetra.delivery.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.mibetra.delivery.R;

public class MessageDialog extends Dialog {

    private View contentView;
    private int layoutRes;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    private void inflateContent() {
        // Each call inflates a fresh view, so a message set before a later setLayoutRes is lost.
        setCanceledOnTouchOutside(true);
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutRes(), null);
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        inflateContent();
        setContentView(contentView);
    }

    public void setMessageRes(@StringRes int messageRes) {
        if (contentView != null) {
            final TextView messageTextView = contentView.findViewById(R.id.tv_msg);
            messageTextView.setText(messageRes);
        }
    }

    public void setMessage(String text) {
        // Null text is ignored and the previous message stays; the layout must contain tv_msg for
        // setText to succeed.
        if (contentView != null && text != null) {
            final TextView messageTextView = contentView.findViewById(R.id.tv_msg);
            messageTextView.setText(text);
        }
    }
}
