package com.mibetra.delivery.mvp.login.updatepass;

import android.os.Bundle;
import android.widget.EditText;

import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;

/**
 * 修改密码：原密码、新密码、确认新密码
 */
@ActivityLayout(contentView = R.layout.activity_update_pass, toolbarTitle = R.string.update_pass_title)
public class UpdatePassActivity extends BaseToolBarActivity<BasePresenter> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    private void submit() {
        String old = text(R.id.et_old_pwd);
        String pwd = text(R.id.et_password);
        String repeat = text(R.id.et_repeat_pwd);
        if (old.isEmpty() || pwd.isEmpty() || repeat.isEmpty()) {
            showMessage(getString(R.string.update_pass_empty));
            return;
        }
        if (!pwd.equals(repeat)) {
            showMessage(getString(R.string.update_pass_mismatch));
            return;
        }
        SampleApplicationLike app = SampleApplicationLike.getInstance();
        showProgress();
        app.getApiService().changePassword(Constants.updatePassword, app.getUser().token, old, pwd, repeat)
                .compose(RxResultHelper.handleResult())
                .compose(RxSchedulersHelper.applySchedulers())
                .subscribe(message -> {
                    hideProgress();
                    showMessage(getString(R.string.update_pass_done));
                    finish();
                }, error -> {
                    hideProgress();
                    showMessage(error.getMessage());
                });
    }
}
