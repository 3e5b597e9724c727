/*
 * Base MVP activity with a toolbar. onCreate takes the layout and title from @ActivityLayout,
 * enables an up button that finishes the activity, binds views with ButterKnife and then hands off
 * to initData. The presenter registers through setPresenter and is destroyed with the activity.
 * The progress dialog is shared state: showProgress replaces it, and hideProgress and onDestroy
 * clear it.
 */
package com.mibetra.delivery.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.utils.ProgressDialogHelper;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.UserUtils;

import butterknife.ButterKnife;

/**
 * 带标题栏的MVP界面：布局和标题取自 @ActivityLayout
 */
public abstract class BaseToolBarActivity<P extends BasePresenter> extends BaseActivity implements BaseView<P> {
    protected P mPresenter;
    private ProgressDialogHelper progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when neither this class nor a superclass is annotated, and the next line then
        // throws.
        ActivityLayout layout = getClass().getAnnotation(ActivityLayout.class);
        setContentView(layout.contentView());
        // Looked up after setContentView. A layout without R.id.toolbar keeps whatever action bar
        // the theme gives.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // 0 is the annotation default and keeps the activity's label.
        if (layout.toolbarTitle() != 0) {
            setTitle(layout.toolbarTitle());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding after setContentView and before initData lets initData use the bound views.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives here as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        hideProgress();
        progress = new ProgressDialogHelper(this);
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
        if (progress != null) {
            progress.setMessage(text);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }

    /**
     * 登录已失效，重新登录
     */
    public void onSessionExpired() {
        UserUtils.handleKickedOut(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes away keeps the dialog from outliving the activity.
        hideProgress();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
