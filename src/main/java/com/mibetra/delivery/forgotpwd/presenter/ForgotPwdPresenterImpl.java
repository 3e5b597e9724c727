/*
 * Drives the forgot-password screen. sendCode checks the phone and asks the model for a code,
 * passing the countdown timer and this object as the callback. onResult then stores the returned
 * code (type 0), or closes the screen after a reset (type 1). getValidationError and
 * submitPassword compare the user's input with that stored code and with the phone it was sent to,
 * so a code request must succeed before either check can pass. The timer is built once in the
 * constructor and reports the remaining seconds to the view.
 */
package com.mibetra.delivery.forgotpwd.presenter;

import android.os.CountDownTimer;

import com.mibetra.delivery.base.BaseMvpPresenter;
import com.mibetra.delivery.bean.enums.Pos;
import com.mibetra.delivery.forgotpwd.contract.ForgotPwdContract;
import com.mibetra.delivery.mvp.findpwd.model.UpdatePwdModelImpl;
import com.mibetra.delivery.utils.StringUtils;

/** A ForgotPwd Presenter */
public class ForgotPwdPresenterImpl
    extends BaseMvpPresenter<ForgotPwdContract.View, UpdatePwdModelImpl, Object>
    implements ForgotPwdContract.Presenter, ForgotPwdContract.Callback<String> {
  public String verifyCode = "";
  public String phoneNumber = "";
  public CountDownTimer timer;
  /**
   * 3 × 60 × 1000 = 180000 ms, so the code can be requested again after three minutes, with a tick
   * every 1000 ms.
   */
  private long countdownMillis = 3 * 60 * 1000;

  public ForgotPwdPresenterImpl(ForgotPwdContract.View view) {
    super(view);
    initTimer();
  }

  /** 验证合法性 */
  @Override
  public String getValidationError(String phoneNum, String verifyCode) {
    if (!verifyCode.equals(this.verifyCode)) {
      return "验证码错误!";
    } else if (!phoneNum.equals(phoneNumber)) {
      return "手机号码与验证码不匹配!";
    } else {
      return "";
    }
  }

  public void initTimer() {
    timer =
        new CountDownTimer(countdownMillis, 1000) {
          @Override
          public void onTick(long millis) {
            if (view != null) {
              // Integer division drops the fraction: a tick at 179400 ms left shows "179 S".
              view.showCountdown(millis / 1000 + " S");
            } else {
              timer.onFinish();
            }
          }

          @Override
          public void onFinish() {
            if (view != null) {
              view.showCountdown("获取验证码");
            } else {
              timer.cancel();
            }
          }
        };
  }

  /** 验证码 Send code to Target phone number */
  @Override
  public void sendCode(String phoneStr) {
    if (!StringUtils.isEmpty(phoneStr) && StringUtils.isPhoneNumber(phoneStr)) {
      // The number is stored before the request, so a later submit must use the same phone the
      // code was sent to.
      phoneNumber = phoneStr;
      model.requestCode(phoneStr, timer, this);
    } else {
      view.showMessage("手机号码错误!");
    }
  }

  @Override
  public void onCodeSent(String verifyCode) {}

  @Override
  public void onResult(int type, String result) {
    // Type 0 is a sent code and type 1 is a finished reset; any other type is ignored.
    if (type == 0) {
      this.verifyCode = result;
      if (view != null) {
        view.showMessage("验证码正赶往你的手机,请稍等!!");
      }
    } else if (type == 1) {
      this.view.showMessage("密码修改成功!");
      this.view.closeActivity();
    }
  }

  @Override
  public void onError(String message) {
    if (view != null) view.showMessage(message);
  }

  @Override
  protected UpdatePwdModelImpl createModel() {
    return new UpdatePwdModelImpl();
  }

  @Override
  public void submitPassword(String password, String repeatPassword, String phone, String verifyCode) {
    // The checks run in order and stop at the first failure. The Pos tells the view which field to
    // mark, and Pos.FIVE with empty text means every check passed before the reset request is
    // sent.
    if (!StringUtils.isValidPassword(password)) {
      view.showMessage(Pos.ONE, "密码格式有误！");
      return;
    }
    if (!password.equals(repeatPassword)) {
      view.showMessage(Pos.TWO, "两次密码不一致！");
      return;
    }
    if (!StringUtils.isPhoneNumber(phone)) {
      view.showMessage(Pos.THREE, "手机号码格式有误！");
      return;
    }
    if (!verifyCode.equals(this.verifyCode)) {
      view.showMessage(Pos.FOUR, "验证码错误！");
      return;
    }
    if (!phone.equals(phoneNumber)) {
      view.showMessage(Pos.FOUR, "手机号码与验证码不匹配！");
      return;
    }
    view.showMessage(Pos.FIVE, "");
    model.resetPassword(phone, password, verifyCode, this);
  }
}
