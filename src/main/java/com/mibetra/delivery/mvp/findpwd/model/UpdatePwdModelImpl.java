package com.mibetra.delivery.mvp.findpwd.model;

import android.os.CountDownTimer;

import com.mibetra.delivery.base.BaseModelImpl;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.forgotpwd.contract.ForgotPwdContract;
import com.mibetra.delivery.helper.RxResultHelper;
import com.mibetra.delivery.helper.RxSchedulersHelper;

/**
 * 忘记密码：发送验证码（回调 type 0，结果为验证码），重设密码（type 1）
 */
public class UpdatePwdModelImpl extends BaseModelImpl implements ForgotPwdContract.Model {

    @Override
    public void requestCode(String phone, CountDownTimer timer, ForgotPwdContract.Callback<String> callback) {
        api.sendVerifyCode(Constants.sendMsg, phone, "find_pwd")
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(code -> {
                    timer.start();
                    callback.onResult(0, code);
                }, throwable -> callback.onError(throwable.getMessage()));
    }

    @Override
    public void resetPassword(String phone, String password, String verifyCode, ForgotPwdContract.Callback<String> callback) {
        api.resetPassword(Constants.uptPass, phone, password, password, verifyCode)
                .compose(RxSchedulersHelper.applySchedulers())
                .compose(RxResultHelper.handleResult())
                .subscribe(message -> callback.onResult(1, message),
                        throwable -> callback.onError(throwable.getMessage()));
    }
}
