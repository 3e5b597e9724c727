package com.mibetra.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.utils.UserUtils;
import com.mibetra.delivery.core.MyApplication;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.List;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import deliveryserver.DeliveryServer;

/**
 * The server stand-in, started once per test JVM on a free loopback port, and the app that points its
 * `server` setting at it before the real start runs.
 */
public final class TestServer {
    private static DeliveryServer server;

    private TestServer() {
    }

    public static synchronized DeliveryServer get() {
        if (server == null) {
            try {
                server = new DeliveryServer(Paths.get("stubs/server/seed.json"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (RxJava answers from its io threads), at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** Presses a button of the dialog fragment shown last on the screen (the app's CoreDialogs). */
    public static void pressInDialog(FragmentActivity activity, int button) {
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        fragments.get(fragments.size() - 1).getView().findViewById(button).performClick();
    }

    /** Logs the seeded user in through the app's own API and keeps the user as the login screen does. */
    public static User logIn(String userName) {
        User user = SampleApplicationLike.getInstance().getApiService()
                .login(Constants.appLogin, userName, "123456", "", Constants.platformAndroid).toBlocking().single().getData();
        UserUtils.saveUser(RuntimeEnvironment.getApplication(), user, true);
        SampleApplicationLike.getInstance().saveUser(user);
        return user;
    }

    public static class App extends MyApplication {
        @Override
        protected void attachBaseContext(Context base) {
            base.getSharedPreferences(Constants.spConfigName, Context.MODE_PRIVATE).edit()
                    .putString(Constants.serverKey, get().url()).commit();
            super.attachBaseContext(base);
        }
    }
}
