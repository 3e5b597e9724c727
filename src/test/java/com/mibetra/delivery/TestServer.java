package com.mibetra.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.MyApplication;

import java.io.IOException;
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

    public static class App extends MyApplication {
        @Override
        protected void attachBaseContext(Context base) {
            base.getSharedPreferences(Constants.spConfigName, Context.MODE_PRIVATE).edit()
                    .putString(Constants.serverKey, get().url()).commit();
            super.attachBaseContext(base);
        }
    }
}
