/*
 * Dialog base whose frame holds a content view supplied by the subclass above cancel and confirm
 * buttons. onCreateView inserts the content, binds the buttons through ButterKnife, sets their
 * texts from the overridable getters and then calls initView. Clicks go to onCancel and onConfirm.
 */
package com.mibetra.delivery.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.mibetra.delivery.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 通用对话框：内容由子类提供，下方为取消和确认按钮
 */
public abstract class CommDevDialog extends CoreDialog<FragmentActivity> {
    protected TextView btnCancel;
    protected TextView btnConfirm;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_comm_dev, container, false);
        ((ViewGroup) root.findViewById(R.id.layout_content)).addView(createContentView());
        unbinder = ButterKnife.bind(this, root);
        btnCancel.setText(getCancelText());
        btnConfirm.setText(getConfirmText());
        initView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after CoreDialog.onStart has set the back-key cancel flag.
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
    }

    protected abstract View createContentView();

    protected View inflateView(@LayoutRes int layoutId) {
        // With a null parent, the root layout attributes of the inflated file are not applied.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * 绑定控件之后
     */
    protected void initView() {
    }

    /**
     * Does nothing by default, so the dialog stays open unless a subclass dismisses it.
     */
    protected void onConfirm() {
    }

    protected void onCancel() {
        dismiss();
    }

    protected String getCancelText() {
        return getString(R.string.cancel);
    }

    protected String getConfirmText() {
        return getString(R.string.confirm);
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
