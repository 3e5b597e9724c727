package com.mibetra.delivery.mvp.findpwd;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.R;
import com.mibetra.delivery.annotation.ActivityLayout;
import com.mibetra.delivery.base.BaseToolBarActivity;
import com.mibetra.delivery.bean.enums.Pos;
import com.mibetra.delivery.forgotpwd.contract.ForgotPwdContract;
import com.mibetra.delivery.forgotpwd.presenter.ForgotPwdPresenterImpl;

/**
 * 忘记密码：手机验证码重设密码
 */
@ActivityLayout(contentView = R.layout.activity_forgot_pwd, toolbarTitle = R.string.forgot_pwd)
public class ForgotPwdActivity extends BaseToolBarActivity<ForgotPwdContract.Presenter> implements ForgotPwdContract.View {
    private TextInputLayout[] fields;
    private Button btnSendCode;

    @Override
    protected void initData(Bundle savedInstanceState) {
        fields = new TextInputLayout[]{findViewById(R.id.til_password), findViewById(R.id.til_repassword),
                findViewById(R.id.til_phone), findViewById(R.id.til_code)};
        EditText etPassword = findViewById(R.id.et_password);
        EditText etRepassword = findViewById(R.id.et_repassword);
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etCode = findViewById(R.id.et_code);
        btnSendCode = findViewById(R.id.btn_send_code);
        new ForgotPwdPresenterImpl(this);
        btnSendCode.setOnClickListener(v -> mPresenter.sendCode(etPhone.getText().toString().trim()));
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.submitPassword(etPassword.getText().toString(),
                etRepassword.getText().toString(), etPhone.getText().toString().trim(), etCode.getText().toString().trim()));
    }

    /**
     * ONE..FOUR 对应密码、确认密码、手机号、验证码，FIVE 清除全部提示
     */
    @Override
    public void showMessage(Pos who, String info) {
        for (int i = 0; i < fields.length; i++) {
            fields[i].setError(who.ordinal() == i ? info : null);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showCountdown(String time) {
        btnSendCode.setText(time);
    }
}
