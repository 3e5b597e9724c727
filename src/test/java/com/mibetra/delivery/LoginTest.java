/*
 * Walks the login flow from the launcher. With nobody logged in, MainActivity hands over to
 * LoginActivity, whose agreement dialog must be accepted before logging in. Tests cover good and
 * bad logins, the empty-password check, declining or remembering the agreement, and the privacy
 * link. They also cover a password reset with the code the server records, and a token made
 * invalid by a second login. Activities are built from the Intents the previous screen queued, and
 * results are read from toasts, dialogs and the application's stored user.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.mibetra.delivery.base.dialog.plot.AllotDriverDialog;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.mvp.findpwd.ForgotPwdActivity;
import com.mibetra.delivery.mvp.login.LoginActivity;
import com.mibetra.delivery.mvp.login.WebActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.utils.UserUtils;
import com.mibetra.delivery.widget.ProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class LoginTest {

    /** The app from its launcher: nobody is logged in, so MainActivity hands over to the login screen. */
    private LoginActivity startApp() {
        // The login screen is built from MainActivity's own Intent, and MainActivity must be
        // finishing rather than staying underneath.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private LoginActivity startAndAccept() {
        LoginActivity login = startApp();
        // Presses the accept button on the agreement dialog that startApp leaves showing.
        click(ShadowDialog.getLatestDialog(), R.id.txt_sure);
        return login;
    }

    private static void typeAndLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void seededDriverLogsInAndReachesTheMainScreen() {
        LoginActivity login = startAndAccept();
        typeAndLogin(login, "driver1", "123456");
        // A successful login finishes the login screen, stores a user with a non-empty token and
        // queues MainActivity.
        waitUntil(login::isFinishing);
        assertTrue(SampleApplicationLike.getInstance().isLogin());
        assertFalse(SampleApplicationLike.getInstance().getUser().token.isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity login = startAndAccept();
        typeAndLogin(login, "driver1", "wrong");
        // The toast must carry the server's own message, as in ApiTest, and no user may be stored.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SampleApplicationLike.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity login = startAndAccept();
        typeAndLogin(login, "driver1", "");
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        // The latest dialog has no progress message, so the refusal came before any request was
        // started.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.progressDialog_message));
    }

    @Test
    public void agreementShowsUntilAcceptedAndDecliningClosesTheApp() {
        LoginActivity declined = startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        click(dialog, R.id.txt_cancle);
        assertTrue(declined.isFinishing());

        // After one acceptance, protocolKey holds "1" and a fresh LoginActivity shows no dialog.
        // ShadowDialog.reset clears the earlier dialog, so getLatestDialog reflects only the new
        // screen.
        startAndAccept();
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1", SampleApplicationLike.getInstance().getSpfHelper().getString(LoginActivity.protocolKey));
    }

    @Test
    public void privacyLinkOpensWebActivity() {
        LoginActivity login = startApp();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dismiss_cut_message);
        CharSequence text = message.getText();
        // Finds the ClickableSpan over the first character of the privacy-policy link and clicks
        // it directly. The WebActivity Intent is read from the application's shadow, because that
        // is where it is recorded.
        int at = text.toString().indexOf("《隐私政策》");
        ClickableSpan[] spans = ((android.text.Spanned) text).getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(message);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("http://agreements.example/app_web/secret_protect.html", web.getStringExtra("url"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = startAndAccept();
        login.findViewById(R.id.tv_forgot_pwd).performClick();
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forgot.findViewById(R.id.et_phone)).setText("13900000003");
        forgot.findViewById(R.id.btn_send_code).performClick();
        waitUntil(() -> "验证码正赶往你的手机,请稍等!!".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps each code it sent, keyed by phone number, so the test reads the code a
        // user would receive.
        String code = TestServer.get().codes.get("13900000003");

        ((EditText) forgot.findViewById(R.id.et_password)).setText("654321");
        ((EditText) forgot.findViewById(R.id.et_repassword)).setText("654321");
        ((EditText) forgot.findViewById(R.id.et_code)).setText(code);
        forgot.findViewById(R.id.btn_submit).performClick();
        waitUntil(forgot::isFinishing);

        // Phone 13900000003 belongs to driver2. After the reset, the old password fails and the
        // new one logs in as user 103.
        typeAndLogin(login, "driver2", "123456");
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        typeAndLogin(login, "driver2", "654321");
        waitUntil(login::isFinishing);
        assertEquals("103", SampleApplicationLike.getInstance().getUser().user_id);
    }

    @Test
    public void tokenRefusedWith1000ClearsTheUserAndLeadsToLogin() {
        LoginActivity login = startAndAccept();
        typeAndLogin(login, "owner1", "123456");
        waitUntil(login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertFalse(main.isFinishing());

        // the same driver logs in on another phone: this phone's token is no longer valid
        SampleApplicationLike.getInstance().getApiService()
                .login(Constants.appLogin, "owner1", "123456", "", Constants.platformAndroid).toBlocking().single();
        // Opening the allot dialog sends a request with this phone's now-stale token. The app must
        // then log out and blank the stored token. It must also queue a MainActivity, which in
        // turn redirects to LoginActivity.
        AllotDriverDialog.newInstance("", bean -> { }).showDialog(main, AllotDriverDialog.class);
        waitUntil(() -> !SampleApplicationLike.getInstance().isLogin());
        assertEquals("", UserUtils.getUser(main).token);
        Intent kicked = shadowOf(main).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, kicked).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
    }
}
