/*
 * Drives the owner's driver-management screens and a driver's reward screens end to end. Each
 * activity is built from the Intent its predecessor queued, and lists are read back row by row
 * from laid-out RecyclerViews. The server's JSON state is read, or altered, to seed and check
 * data. The first test adds a driver after an incomplete form is refused, checks the allot dialog,
 * and edits a phone number. The second ranks rewards and pages through reward details, including a
 * failed load followed by a retry.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mibetra.delivery.base.dialog.plot.AllotDriverDialog;
import com.mibetra.delivery.mvp.driver.EditDriverActivity;
import com.mibetra.delivery.mvp.driver.MineDriverActivity;
import com.mibetra.delivery.mvp.driverReward.ui.activity.DriverRewardActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class DriversTest {

    /**
     * Drains the main looper so that any startActivity queued by a click is recorded. It then
     * asserts that the next started Intent targets type, and builds and sets up that activity from
     * it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Forces a layout pass so the RecyclerView has bound child views. Only rows currently attached
     * as children are read, so the result covers laid-out rows, not every adapter item.
     */
    private static List<String> texts(RecyclerView list, int id) {
        TestServer.layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void theOwnerAddsAndEditsDriversAndANamelessDriverIsRefused() {
        MainActivity main = AccountTest.start("owner1");
        AccountTest.accountTab(main).findViewById(R.id.mine_driver).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MineDriverActivity> screen = Robolectric.buildActivity(MineDriverActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MineDriverActivity drivers = screen.get();
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        // The owner's list loads asynchronously, so the test waits for three rows before comparing
        // names.
        waitUntil(() -> texts(list, R.id.mine_driver_item_name).size() == 3);
        assertEquals("[driver1, driver2, driver3]", texts(list, R.id.mine_driver_item_name).toString());

        drivers.findViewById(R.id.iv_text).performClick();
        EditDriverActivity add = next(drivers, EditDriverActivity.class);
        type(add, R.id.et_real_name, "孙师傅");
        type(add, R.id.et_mobile_phone, "13900000009");
        type(add, R.id.et_password, "123456");
        // This first submit leaves the user name empty, so the screen must refuse it with a toast
        // and stay open. Filling the name afterwards lets the second submit finish the screen.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写用户名、姓名、手机号码，新司机还要填写密码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_user_name, "driver9");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(add::isFinishing);
        // The list is expected to pick up driver9 after a pause/resume cycle of its screen.
        screen.pause().resume();
        waitUntil(() -> texts(list, R.id.mine_driver_item_name).contains("driver9"));

        // The allot dialog is expected to list three entries, even though the owner now has four
        // drivers.
        AllotDriverDialog.newInstance("", bean -> { }).showDialog(main, AllotDriverDialog.class);
        RecyclerView allot = TestServer.lastDialog(main).findViewById(R.id.allot_recycle);
        waitUntil(() -> allot.getAdapter() != null && allot.getAdapter().getItemCount() == 3);

        // Tapping the first row opens the editor prefilled with driver1. Only the phone is
        // changed, and after the next pause/resume the first row must show the new number.
        list.getChildAt(0).findViewById(R.id.mine_driver_item_layout).performClick();
        EditDriverActivity edit = next(drivers, EditDriverActivity.class);
        assertEquals("driver1", ((EditText) edit.findViewById(R.id.et_user_name)).getText().toString());
        type(edit, R.id.et_mobile_phone, "13911112222");
        edit.findViewById(R.id.btn_submit).performClick();
        waitUntil(edit::isFinishing);
        screen.pause().resume();
        waitUntil(() -> texts(list, R.id.mine_driver_item_phone).get(0).equals("13911112222"));
    }

    @Test
    public void rewardsRankTheDriversWithTheirOwnMarkedAndTheDetailsPage() {
        // Appends ten copies of the second seeded reward, each with its own order_sn R0 to R9.
        // This gives the details list a second page: it shows 10 items first and 12 after loading
        // more.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = TestServer.get().state.getAsJsonArray("rewards").get(1).getAsJsonObject().deepCopy();
            copy.addProperty("order_sn", "R" + i);
            TestServer.get().state.getAsJsonArray("rewards").add(copy);
        }
        MainActivity main = AccountTest.start("driver1");
        View tab = AccountTest.accountTab(main);
        // The reward entry on the account tab is not visible straight away, so the test waits for
        // it before clicking.
        waitUntil(() -> tab.findViewById(R.id.driver_reward).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.driver_reward).performClick();
        DriverRewardActivity rewards = next(main, DriverRewardActivity.class);

        List<Fragment> pages = rewards.getSupportFragmentManager().getFragments();
        RecyclerView rank = pages.get(0).getView().findViewById(R.id.recycle);
        waitUntil(() -> texts(rank, R.id.item_sort_name).size() == 2);
        assertEquals("[张师傅, 王师傅]", texts(rank, R.id.item_sort_name).toString());
        assertEquals("[¥210.00, ¥50.00]", texts(rank, R.id.item_sort_money).toString());
        // Logged in as driver1, the is-mine marker is visible on the first ranked row and gone on
        // the second.
        assertEquals(View.VISIBLE, rank.getChildAt(0).findViewById(R.id.icon_is_mine).getVisibility());
        assertEquals(View.GONE, rank.getChildAt(1).findViewById(R.id.icon_is_mine).getVisibility());

        ((ViewPager) rewards.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView details = pages.get(1).getView().findViewById(R.id.recycle);
        waitUntil(() -> details.getAdapter().getItemCount() == 10);
        assertEquals("[订单奖励, 扣款]", texts(details, R.id.item_reward_detail_type).subList(0, 2).toString());
        assertEquals("[20.00, -10.00]", texts(details, R.id.item_reward_detail_money).subList(0, 2).toString());
        assertEquals("订单编号:20261200998", texts(details, R.id.item_reward_detail_sn).get(0));
        assertEquals("操作人：客服", texts(details, R.id.item_reward_detail_name).get(1));
        // Removes the rewards array from the server state so that the next load-more request finds
        // no data. It then idles three seconds, restores the array and pulls up again. The count
        // must then grow from 10 to 12, so the retry after the failed page still appends the
        // remaining two.
        JsonElement rewardList = TestServer.get().state.remove("rewards");
        OrderListTest.pullUp(pages.get(1).getView().findViewById(R.id.swipe_refresh_layout));
        TestServer.idleFor(3000);
        TestServer.get().state.add("rewards", rewardList);
        OrderListTest.pullUp(pages.get(1).getView().findViewById(R.id.swipe_refresh_layout));
        waitUntil(() -> details.getAdapter().getItemCount() == 12);
    }
}
