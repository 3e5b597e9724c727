package com.mibetra.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app as the manifest starts it, with no `server` setting and nobody logged in. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHostTest {
    @Test
    public void emptyServerSettingKeepsTheDefaultHost() {
        assertEquals("", SampleApplicationLike.getInstance().getSpfHelper().getString(Constants.serverKey));
        assertEquals("https://www.delivery.example", Constants.baseUrl);
        assertFalse(SampleApplicationLike.getInstance().isLogin());
    }
}
