/*
 * Calls the app's DeliveryApi directly, with each response passed through
 * RxResultHelper.handleResult, against the server that TestServer.App sets up. A refused call must
 * surface as an ApiException carrying the server's code and message. A token from a real login
 * must work for a later call.
 */
package com.mibetra.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mibetra.delivery.bean.User;
import com.mibetra.delivery.bean.driver.AllotDriverEntity;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.DeliveryApi;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.helper.RxResultHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/** The app's own API layer against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class ApiTest {
    private final DeliveryApi api = SampleApplicationLike.getInstance().getApiService();

    /**
     * Blocks on the call and returns the ApiException it fails with. If single() yields a value
     * instead, fail() throws, so the trailing return null only satisfies Java's rule that the
     * method must return.
     */
    private static RxResultHelper.ApiException refusal(Observable<?> call) {
        try {
            call.toBlocking().single();
        } catch (RxResultHelper.ApiException e) {
            return e;
        }
        fail("the server accepted it");
        return null;
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        RxResultHelper.ApiException e = refusal(api.login(Constants.appLogin, "driver1", "wrong", "", Constants.platformAndroid)
                .compose(RxResultHelper.handleResult()));
        assertEquals("500", e.code);
        assertEquals("用户名或密码错误", e.getMessage());
    }

    @Test
    public void unknownTokenIsAnsweredWith1000() {
        // A token the server never issued is refused with the shared Constants.responseCode1000
        // code rather than an ordinary error code.
        RxResultHelper.ApiException e = refusal(api.getDriverList(Constants.ownerDriverApi, "no-such-token", "1")
                .compose(RxResultHelper.handleResult()));
        assertEquals(Constants.responseCode1000, e.code);
    }

    @Test
    public void ownerSeesOnlyOpenDriversWhenFiltering() {
        User owner = api.login(Constants.appLogin, "owner1", "123456", "", Constants.platformAndroid)
                .compose(RxResultHelper.handleResult()).toBlocking().single();
        AllotDriverEntity drivers = api.getDriverList(Constants.ownerDriverApi, owner.token, "1")
                .compose(RxResultHelper.handleResult()).toBlocking().single();
        // With filter "1", total still reports three drivers while the page holds only two
        // entries.
        assertEquals("3", drivers.total);
        assertEquals(2, drivers.list.size());
    }
}
