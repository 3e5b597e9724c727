/*
 * Base MVP fragment that inflates the layout named by the subclass's @ContentView, keeps the host
 * activity, and implements the progress and message parts of BaseView. The presenter registers
 * itself through setPresenter and gets onDestroy when the fragment is destroyed. Subclasses that
 * bind views store the Unbinder in unbinder so that onDestroyView releases it. At most one
 * progress dialog exists at a time.
 */
package com.mibetra.delivery.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ContentView;
import com.mibetra.delivery.utils.ProgressDialogHelper;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.UserUtils;

import butterknife.Unbinder;

/**
 * Fragment基类：布局取自 @ContentView
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {
    protected AppCompatActivity activity;
    protected Unbinder unbinder;
    protected P presenter;
    private ProgressDialogHelper progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws.
        activity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getAnnotation returns null when the concrete class lacks @ContentView, and this line
        // then throws.
        return inflater.inflate(getClass().getAnnotation(ContentView.class).contentViewId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the progress dialog from outliving the view.
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 登录已失效，重新登录
     */
    public void onSessionExpired() {
        UserUtils.handleKickedOut(activity);
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        // Drops any dialog already shown, so repeated calls leave just one.
        hideProgress();
        progress = new ProgressDialogHelper(activity);
        progress.showProgressRes(R.string.loading);
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    @Override
    public void setProgressText(String text) {
        // Ignored when no dialog is shown.
        if (progress != null) {
            progress.setMessage(text);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(activity, message);
    }

    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }
}
