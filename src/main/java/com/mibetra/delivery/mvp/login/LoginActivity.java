package com.mibetra.delivery.mvp.login;

import android.os.Bundle;
import android.widget.EditText;

import com.mibetra.delivery.R;
import com.mibetra.delivery.base.BaseActivity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.PushHelper;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;
import com.mibetra.delivery.helper.SharedPrefsHelper;
import com.mibetra.delivery.mvp.findpwd.ForgotPwdActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.utils.ProgressDialogHelper;
import com.mibetra.delivery.utils.ToastUtil;
import com.mibetra.delivery.utils.UserUtils;
import com.mibetra.delivery.widget.ProtocolDialog;

/**
 * 登录，首次打开时先同意服务协议和隐私政策
 */
public class LoginActivity extends BaseActivity {
    public static final String protocolKey = "protocol_agreed";
    private EditText etUsername;
    private EditText etPassword;
    private ProgressDialogHelper progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        progress = new ProgressDialogHelper(this);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_forgot_pwd).setOnClickListener(v -> launch(this, ForgotPwdActivity.class, null));
        if (!"1".equals(prefs().getString(protocolKey))) {
            showProtocol();
        }
    }

    private SharedPrefsHelper prefs() {
        return SampleApplicationLike.getInstance().getSpfHelper();
    }

    private void showProtocol() {
        ProtocolDialog dialog = new ProtocolDialog(this, getString(R.string.protocol_title),
                getString(R.string.protocol_message), getString(R.string.protocol_agree), getString(R.string.protocol_disagree));
        dialog.setCancelable(false);
        dialog.setListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                prefs().putString(protocolKey, "1");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void login() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            ToastUtil.show(this, getString(R.string.login_empty));
            return;
        }
        progress.showProgressRes(R.string.loading);
        SampleApplicationLike.getInstance().getApiService()
                .login(Constants.appLogin, username, password, prefs().getString(PushHelper.deviceTokenKey), Constants.platformAndroid)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(user -> {
                    progress.dismiss();
                    UserUtils.saveUser(this, user, true);
                    SampleApplicationLike.getInstance().saveUser(user);
                    launch(this, MainActivity.class, null);
                    finish();
                }, throwable -> {
                    progress.dismiss();
                    ToastUtil.show(this, throwable.getMessage());
                });
    }
}
