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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import android.view.View;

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
    /**
     * One server for the whole JVM, created on first use and never stopped here.
     */
    private static DeliveryServer server;

    private TestServer() {
    }

    public static synchronized DeliveryServer get() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port. The seed path is relative to the
                // working directory.
                server = new DeliveryServer(Paths.get("stubs/server/seed.json"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (RxJava answers from its io threads), at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Uses the wall clock for the deadline, because the answers come from real RxJava threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what those threads posted to the main thread, such as list updates and toasts.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** Runs the main looper for that long, for work that must not happen. */
    public static void idleFor(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; SystemClock.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The dialog fragment shown last on the screen (the app's CoreDialogs). */
    public static View lastDialog(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment added. Fails if the activity holds none.
        return fragments.get(fragments.size() - 1).getView();
    }

    /** The order of the stand-in's state with that delivery id. */
    public static JsonObject order(String deliveryId) {
        for (JsonElement e : get().state.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("delivery_id").getAsString().equals(deliveryId)) {
                return e.getAsJsonObject();
            }
        }
        // Fails the test, naming the id, when the state has no such order.
        throw new AssertionError(deliveryId);
    }

    /** Lays a list out so that its rows exist as views. */
    public static void layOut(View view) {
        // Width is exactly 1000 px and height at most 3000 px. Rows below that height get no
        // views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    /** Presses a button of the dialog fragment shown last on the screen (the app's CoreDialogs). */
    public static void pressInDialog(FragmentActivity activity, int button) {
        lastDialog(activity).findViewById(button).performClick();
    }

    /** Logs the seeded user in through the app's own API and keeps the user as the login screen does. */
    public static User logIn(String userName) {
        User user = SampleApplicationLike.getInstance().getApiService()
                .login(Constants.appLogin, userName, "123456", "", Constants.platformAndroid).toBlocking().single().getData();
        // The user is kept both on disk and in memory, so the next screen started sees a logged-in
        // driver.
        UserUtils.saveUser(RuntimeEnvironment.getApplication(), user, true);
        SampleApplicationLike.getInstance().saveUser(user);
        return user;
    }

    public static class App extends MyApplication {
        @Override
        protected void attachBaseContext(Context base) {
            // commit writes at once, unlike apply, so the address is stored before MyApplication's
            // start reads it.
            base.getSharedPreferences(Constants.spConfigName, Context.MODE_PRIVATE).edit()
                    .putString(Constants.serverKey, get().url()).commit();
            super.attachBaseContext(base);
        }
    }
}
