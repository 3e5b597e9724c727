/*
 * Robolectric tests of MainActivity's account tab against the in-process TestServer. Each test
 * logs a user in, builds MainActivity and switches its pager to the third tab. It then drives the
 * screens opened from that tab by clicking an entry and building the activity from the recorded
 * intent. Results from the server arrive asynchronously, so checks on them go through waitUntil,
 * while purely local checks assert at once. Some tests edit or read TestServer state directly, to
 * seed rows or confirm what was stored.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.mvp.allorder.view.AllJuniorOrderActivity;
import com.mibetra.delivery.mvp.allorder.view.AllOrderActivity;
import com.mibetra.delivery.mvp.login.updatepass.UpdatePassActivity;
import com.mibetra.delivery.mvp.lsorder.LsOrderActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.orderlist.ui.OrderSucActivity;
import com.mibetra.delivery.mvp.setting.ui.activity.UserInfoActivity;
import com.mibetra.delivery.mvp.settlement.ui.SettlementActivity;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Native graphics mode lets the avatar test create and compress a real bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * The activity whose started intents open() reads; each test sets it before calling open.
     */
    private MainActivity main;

    /** The account tab of the driver, shown as a tap on its tab shows it. */
    static View accountTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        // This relies on the fragment manager listing tab fragments in pager order, so index 2 is
        // the account tab.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        return tabs.get(2).getView();
    }

    static MainActivity start(String user) {
        // The login is stored before the activity is built, so MainActivity starts as that user.
        TestServer.logIn(user);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the entry and runs pending main-looper tasks so the resulting start is recorded. It
     * then checks the target class and builds that screen from the same intent.
     */
    private <T extends Activity> T open(View tab, int entry, Class<T> type) {
        tab.findViewById(entry).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theTabShowsTheDriverAndTheRewardFromTheServerAndOwnerEntriesOnlyForOwners() {
        main = start("driver1");
        View tab = accountTab(main);
        assertEquals("driver1", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // A driver does not see the owner-only mine_driver entry.
        assertEquals(View.GONE, tab.findViewById(R.id.mine_driver).getVisibility());
        // The reward row appears only after the server answers, hence the wait before reading the
        // amount.
        waitUntil(() -> tab.findViewById(R.id.driver_reward).getVisibility() == View.VISIBLE);
        assertEquals("¥10.00", ((TextView) tab.findViewById(R.id.driver_reward_money)).getText().toString());

        // An owner login shows both owner-only entries.
        View ownerTab = accountTab(start("owner1"));
        assertEquals(View.VISIBLE, ownerTab.findViewById(R.id.mine_driver).getVisibility());
        assertEquals(View.VISIBLE, ownerTab.findViewById(R.id.junior_order).getVisibility());
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void aNewPasswordNeedsTheRightOldOneAndServesTheNextLogin() {
        main = start("driver2");
        UpdatePassActivity pass = open(accountTab(main), R.id.ll_alterpwd, UpdatePassActivity.class);
        // A wrong old password with a matching new pair is sent to the server; the rejection shows
        // as a toast after the request returns.
        type(pass, R.id.et_old_pwd, "654321");
        type(pass, R.id.et_password, "abcdef");
        type(pass, R.id.et_repeat_pwd, "abcdef");
        pass.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A mismatched repeat is caught before any request is sent, so its toast is checked at
        // once.
        type(pass, R.id.et_repeat_pwd, "abcdeg");
        pass.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Correct old password and a matching repeat: the screen finishes when the change
        // succeeds.
        type(pass, R.id.et_old_pwd, "123456");
        type(pass, R.id.et_repeat_pwd, "abcdef");
        pass.findViewById(R.id.btn_submit).performClick();
        waitUntil(pass::isFinishing);
        // Logging in through the API with the new password returns code 200, which shows the
        // server stored it.
        assertEquals("200", SampleApplicationLike.getInstance().getApiService()
                .login(Constants.appLogin, "driver2", "abcdef", "", Constants.platformAndroid).toBlocking().single().getCode());
    }

    @Test
    public void anAvatarUploadedInUserInfoShowsOnTheTab() throws IOException {
        main = start("driver1");
        View tab = accountTab(main);
        UserInfoActivity info = open(tab, R.id.civ_avatar, UserInfoActivity.class);
        // Writes a 40 by 30 PNG into the cache directory to be picked as the new avatar.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.civ_avatar).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // The first pick goes through the real picker screen; after its result is fed back, the
        // first user still has no icon on the server.
        Activity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertFalse(TestServer.get().state.getAsJsonArray("users").get(0).getAsJsonObject().has("icon"));

        // The second pick returns RESULT_OK with the PNG path under SELECTED_PHOTOS.
        info.findViewById(R.id.civ_avatar).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Success shows when the tab's avatar holds a Glide transition whose final layer is a
        // loaded bitmap.
        waitUntil(() -> ((ImageView) tab.findViewById(R.id.civ_avatar)).getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) ((ImageView) tab.findViewById(R.id.civ_avatar)).getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        // The server stores the uploaded icon under a path starting with uploads/.
        assertTrue(TestServer.get().state.getAsJsonArray("users").get(0).getAsJsonObject().get("icon").getAsString().startsWith("uploads/"));
    }

    /**
     * Reads the row texts of the screen's first fragment, waiting until the list has filled.
     */
    private static List<String> rows(Activity screen) {
        Fragment list = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> !OrderListTest.shown(list).isEmpty());
        return OrderListTest.shown(list);
    }

    @Test
    public void eachOrderScreenListsTheOrdersOfItsFilter() {
        main = start("driver1");
        View tab = accountTab(main);
        // The all-orders screen lists every order for driver1, while each filtered screen lists
        // only its matching order.
        assertEquals(Arrays.asList("20261201001", "20261201002", "20261201003", "20261201004", "20261201007", "20261201008"),
                rows(open(tab, R.id.ll_all_order, AllOrderActivity.class)));
        assertEquals(Collections.singletonList("20261201004"), rows(open(tab, R.id.ll_ls_order, LsOrderActivity.class)));
        // ll_item_suc and ll_item_unsuc open the same activity class but list different orders.
        assertEquals(Collections.singletonList("20261201004"), rows(open(tab, R.id.ll_item_suc, OrderSucActivity.class)));
        assertEquals(Collections.singletonList("20261201007"), rows(open(tab, R.id.ll_item_unsuc, OrderSucActivity.class)));

        // The owner's junior order screen is checked the same way against its own set.
        main = start("owner1");
        assertEquals(Arrays.asList("20261201002", "20261201005", "20261201007"),
                rows(open(accountTab(main), R.id.junior_order, AllJuniorOrderActivity.class)));
    }

    @Test
    public void settlementsShowTheirTotalsAndPage() {
        // Adds eight copies of the first settlement with order numbers "90" to "97", so the server
        // holds more rows than the first page shows.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = TestServer.get().state.getAsJsonArray("settlements").get(0).getAsJsonObject().deepCopy();
            copy.addProperty("order_sn", "9" + i);
            TestServer.get().state.getAsJsonArray("settlements").add(copy);
        }
        main = start("driver1");
        SettlementActivity settle = open(accountTab(main), R.id.ll_settlement, SettlementActivity.class);
        RecyclerView list = settle.findViewById(R.id.recycler);
        // The first page holds 8 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 8);
        // The totals line shows the sums the server reports in its response.
        assertEquals("商品合计：¥3600.00 结算合计：¥540.00", ((TextView) settle.findViewById(R.id.tv_total)).getText().toString());
        // A pull up at the end of the list loads the next page, which adds one more row.
        OrderListTest.pullUp(settle.findViewById(R.id.swipe_refresh_layout));
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
    }
}
