/*
 * Checks a start with a user already saved. LoggedInApp saves driver1 through UserUtils before the
 * parent attachBaseContext runs, which also stores the server URL. The test then expects the
 * application-like singleton to report that user as logged in, and its API service to reach that
 * server.
 */
package com.mibetra.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.MyApplication;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A driver logged in on an earlier run of the app. */
    public static class LoggedInApp extends TestServer.App {
        @Override
        protected void attachBaseContext(Context base) {
            User user = new User();
            user.user_id = "101";
            user.user_name = "driver1";
            user.token = "t0";
            // Saved before super.attachBaseContext, so the user and the server URL are both in
            // place when the app starts.
            UserUtils.saveUser(base, user, false);
            super.attachBaseContext(base);
        }
    }

    @Test
    @Config(application = LoggedInApp.class)
    public void startRestoresTheSavedUserAndTalksToTheServerSetting() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        SampleApplicationLike like = SampleApplicationLike.getInstance();
        assertSame(app, like.getApplication());
        assertTrue(like.isLogin());
        assertEquals("101", like.getUser().user_id);

        // Constants.baseUrl is expected to equal the URL that TestServer.App wrote into the
        // preferences.
        assertEquals(TestServer.get().url(), Constants.baseUrl);
        // A real login over HTTP that blocks on the Observable. A non-empty token shows that the
        // server answered.
        User user = like.getApiService().login(Constants.appLogin, "driver1", "123456", "", Constants.platformAndroid)
                .toBlocking().single().getData();
        assertEquals("driver1", user.user_name);
        assertFalse(user.token.isEmpty());
    }
}
