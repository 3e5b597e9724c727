/*
 * Checks the push path with Robolectric. A message from the push agent's message handler should
 * post a notification on MediaService's channel, start MediaService and make the new-orders list
 * reload. A tap through the click handler should produce an intent that opens MainActivity on its
 * first page with the message's extras. A login should store the agent's registration id as the
 * user's equipment on the server. The same message from message() feeds both handlers, and its
 * order_sn matches the order that the first test adds to the server state.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.mvp.login.LoginActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.service.MediaService;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class PushTest {
    /**
     * Lets closeScreen tear the activity down after each test. Tests that build no main screen
     * leave it null.
     */
    private ActivityController<MainActivity> screen;

    /** The presenters listen on the app-wide event bus: the screen ends with its test. */
    @After
    public void closeScreen() {
        if (screen != null) {
            // The lifecycle steps run in Android's order: pause, then stop, then destroy.
            screen.pause().stop().destroy();
        }
    }

    private static UMessage message() {
        UMessage message = new UMessage();
        message.title = "新订单";
        message.text = "您有一个新订单 3001";
        message.ticker = "新订单";
        message.extra.put("order_sn", "3001");
        return message;
    }

    @Test
    public void aPushPostsItsNotificationStartsTheAlertAndReloadsTheNewOrders() {
        TestServer.logIn("driver1");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first load before the new order is added. That way the reload the push
        // triggers, not the first load, is what must bring 3001 in.
        Fragment newOrders = OrderListTest.mainList(screen.get(), 0);
        // The pushed order is a copy of D1001 renamed to delivery id D3001 and order number 3001,
        // matching the extra in message().
        JsonObject order = TestServer.order("D1001").deepCopy();
        order.addProperty("delivery_id", "D3001");
        order.addProperty("order_sn", "3001");
        TestServer.get().state.getAsJsonArray("orders").add(order);

        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message());
        // Takes the first notification the shadow NotificationManager recorded. If none was
        // posted, get(0) throws.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(MediaService.CHANNEL_ID, posted.getChannelId());
        assertEquals("新订单", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您有一个新订单 3001", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        waitUntil(() -> OrderListTest.shown(newOrders).contains("3001"));
    }

    @Test
    public void tappingThePushOpensTheNewOrdersWithItsExtras() {
        TestServer.logIn("driver1");
        // Runs whatever the login queued on the main looper before the click handler is called.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Constants.orderPush, opened.getStringExtra("from"));
        assertEquals("3001", opened.getBundleExtra("data").getString("order_sn"));
        // The captured intent builds the main screen, so its extras decide the opening page, which
        // is expected to be page 0.
        screen = Robolectric.buildActivity(MainActivity.class, opened).setup();
        assertEquals(0, ((ViewPager) screen.get().findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void theDeviceTokenReachesTheServerAsTheLoginsEquipment() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen opens a dialog first. Its txt_sure button is pressed before the fields
        // are filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sure).performClick();
        ((EditText) login.findViewById(R.id.et_username)).setText("driver2");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login counts as done once the activity is finishing.
        waitUntil(login::isFinishing);
        // The third entry of the server's users array must carry the registration id as its
        // equipment. The test relies on that entry being driver2.
        assertEquals(PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId(),
                TestServer.get().state.getAsJsonArray("users").get(2).getAsJsonObject().get("equipment").getAsString());
    }
}
