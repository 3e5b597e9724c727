/*
 * DialogFragment base that keeps its attach context and host activity, hides the window title by
 * default, and lets subclasses choose whether the back key cancels. showDialog uses the request
 * code or a class name as the fragment tag.
 */
package com.mibetra.delivery.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mibetra.delivery.utils.UserUtils;

/**
 * 对话框基类：持有所在界面，按请求码或类名作为tag显示
 */
public abstract class CoreDialog<A extends FragmentActivity> extends DialogFragment {
    protected A activity;
    protected Context context;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Unchecked cast: A must match the real host type.
        this.activity = (A) getActivity();
    }

    /**
     * 返回键能否关闭
     */
    protected boolean isCancelableByBack() {
        return true;
    }

    /**
     * 是否隐藏窗口标题
     */
    protected boolean shouldHideTitle() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (shouldHideTitle()) {
            // Requested here, before the content is set, because requestWindowFeature must come
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ANDed with the current flag, so a dialog already set non-cancelable stays that way.
        setCancelable(isCancelable() && isCancelableByBack());
    }

    public void showDialog(FragmentActivity activity, int requestCode) {
        // For example, request code 7 gives the tag "7".
        show(activity.getSupportFragmentManager(), String.valueOf(requestCode));
    }

    public void showDialog(FragmentActivity activity, Class<?> tag) {
        show(activity.getSupportFragmentManager(), tag.getName());
    }

    /**
     * 登录已失效：下线并关闭
     */
    protected void onTokenInvalid() {
        dismiss();
        // Uses the context stored at attach, after dismissing.
        UserUtils.handleKickedOut(context);
    }
}
