package com.mibetra.delivery.forgotpwd.contract;

import android.os.CountDownTimer;

import com.mibetra.delivery.base.BaseModel;
import com.mibetra.delivery.base.BasePresenter;
import com.mibetra.delivery.base.BaseView;
import com.mibetra.delivery.bean.enums.Pos;

/**
 * Contract for resetting a forgotten password with a code sent to a phone.
 */
public interface ForgotPwdContract {
  interface View extends BaseView<Presenter> {
    /** 展示 密码相关输入的一些错误信息 Show password input error results */
    void showMessage(Pos who, String info);

    /** 关闭页面 Close current activity */
    void closeActivity();

    /** 展示验证码的时间变化 Show countdown value */
    void showCountdown(String time);
  }

  interface Presenter extends BasePresenter {
    /** 验证合法性 Validation for inputs */
    String getValidationError(String phoneStr, String code);

    void submitPassword(String password, String repeatPassword, String phone, String verifyCode);

    /** 验证码 Send code to Target phone number */
    void sendCode(String phoneStr);

    /** 发送验证码成功 On code send */
    void onCodeSent(String verifyCode);
  }

  interface Model extends BaseModel {
    /**
     * Takes the presenter's countdown timer along with the phone number; the result comes back
     * through the callback.
     */
    void requestCode(String phone, CountDownTimer timer, Callback<String> callback);

    /** 重设密码 Reset password */
    void resetPassword(String phone, String password, String verifyCode, Callback<String> callback);
  }

  interface Callback<T> {
    /**
     * type tells which request finished: the presenter treats 0 as a code sent and 1 as a
     * completed password reset.
     */
    void onResult(int type, T result);

    void onError(String message);
  }
}
