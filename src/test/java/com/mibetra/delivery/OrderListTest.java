/*
 * Drives the driver's order lists through Robolectric against the server that TestServer starts.
 * Each test logs a seeded driver in, then either builds the main screen or hosts one list fragment
 * on its own. It then runs the main looper until rows appear. The static helpers lay a list's
 * RecyclerView out so that its rows exist as views, read the order numbers from those rows, press
 * row buttons and pull up to load the next page. PushTest reuses shown and mainList. Tests that
 * need extra orders copy a seeded order into the server state before the screen is built, so the
 * first load already sees them.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mibetra.delivery.mvp.login.LoginActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
import com.mibetra.delivery.mvp.main.waitshipping.ui.WaitShippingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class OrderListTest {

    /** The order numbers a list shows, once it has loaded. */
    static List<String> shown(Fragment list) {
        // Only rows laid out as child views are read. layOut gives the list 1000 px of width and
        // at most 3000 px of height, so rows that do not fit are left out of the result.
        RecyclerView rows = ((EasyRecyclerView) list.getView().findViewById(R.id.recycler)).getRecyclerView();
        TestServer.layOut(rows);
        List<String> numbers = new ArrayList<>();
        // getChildCount counts laid-out views, not adapter items. waitForRows uses getItemCount
        // for exact totals instead.
        for (int i = 0; i < rows.getChildCount(); i++) {
            numbers.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_number)).getText().toString());
        }
        return numbers;
    }

    /** Presses the button with that title on the row of that order. */
    static void pressRowButton(Fragment list, String orderSn, String title) {
        RecyclerView rows = ((EasyRecyclerView) list.getView().findViewById(R.id.recycler)).getRecyclerView();
        TestServer.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_number)).getText().toString().equals(orderSn)) {
                // Checks the six button slots in order and clicks the first one whose text equals
                // the title, then returns at once.
                for (int button : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6}) {
                    if (((TextView) row.findViewById(button)).getText().toString().equals(title)) {
                        row.findViewById(button).performClick();
                        return;
                    }
                }
            }
        }
        // Reached when no laid-out row has that order number together with a button of that title.
        // The message names both, so a failure shows what was looked for.
        throw new AssertionError(orderSn + " " + title);
    }

    /** The main screen of a driver, and one of its order lists (0 new, 1 to deliver, 2 delivering) once loaded. */
    static Fragment mainList(MainActivity main, int index) {
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Tab 0 is the new-orders list itself. Tab 1 is a WaitShippingFragment whose child
        // fragments hold the other lists, so index 1 maps to its child 0 and index 2 to its child
        // 1.
        Fragment list = index == 0 ? tabs.get(0) : ((WaitShippingFragment) tabs.get(1)).getChildFragmentManager().getFragments().get(index - 1);
        // Blocks for up to waitUntil's ten seconds until at least one row is laid out. A list with
        // no orders therefore fails with a timeout.
        waitUntil(() -> !shown(list).isEmpty());
        return list;
    }

    static void waitForRows(Fragment list, int count) {
        // Waits until the adapter holds exactly count items and the refresh spinner is off, so a
        // load still in flight cannot change the count after the check. A count of 0 thus means an
        // empty list with no refresh showing.
        waitUntil(() -> ((EasyRecyclerView) list.getView().findViewById(R.id.recycler)).getRecyclerView().getAdapter().getItemCount() == count
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    /** Pulls the list up past its end, as a finger does, once it is scrolled to its last row. */
    static void pullUp(Fragment list) {
        pullUp(list.getView().findViewById(R.id.swipe_refresh_layout));
    }

    static void pullUp(View swipe) {
        // The swipe layout's content is its first child, or its second child when the first is an
        // ImageView. That content is either an EasyRecyclerView or a bare RecyclerView.
        View content = ((ViewGroup) swipe).getChildAt(((ViewGroup) swipe).getChildAt(0) instanceof ImageView ? 1 : 0);
        RecyclerView rows = content instanceof EasyRecyclerView ? ((EasyRecyclerView) content).getRecyclerView() : (RecyclerView) content;
        // Scrolls to the last adapter position and lays out again, so the list is at its end when
        // the gesture starts.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestServer.layOut(rows);
        swipeUp(swipe);
    }

    static void swipeUp(View swipe) {
        long now = SystemClock.uptimeMillis();
        // Sends only a DOWN at y 500 and an UP at y 100, 50 ms later by event time, with no MOVE
        // in between.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void seedMore(String template, int count) {
        for (int i = 0; i < count; i++) {
            // Adds count copies of the order with that delivery id. Each copy gets the delivery id
            // template-index and the order number "3" followed by the index. For example,
            // seedMore("D1003", 8) adds D1003-0 to D1003-7, numbered 30 to 37. deepCopy leaves the
            // seeded order itself unchanged.
            JsonObject copy = TestServer.order(template).deepCopy();
            copy.addProperty("delivery_id", template + "-" + i);
            copy.addProperty("order_sn", "3" + i);
            TestServer.get().state.getAsJsonArray("orders").add(copy);
        }
    }

    @Test
    public void withNoUserTheMainScreenOpensLogin() {
        // There is no logIn here, and the test expects the screen's next started activity to be
        // the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabListsTheOrdersOfItsStateAndPagesOnPullingUp() {
        TestServer.logIn("driver1");
        // The eight extra orders are what make this tab page: it is expected to show 8 items at
        // first, 10 after one more page, and then no more.
        seedMore("D1003", 8);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        OrderListFragment newOrders = (OrderListFragment) tabs.get(0);
        waitForRows(newOrders, 1);
        assertEquals(java.util.Arrays.asList("20261201001"), shown(newOrders));

        List<Fragment> delivery = ((WaitShippingFragment) tabs.get(1)).getChildFragmentManager().getFragments();
        waitForRows(delivery.get(0), 2);
        assertEquals(java.util.Arrays.asList("20261201002", "20261201007"), shown(delivery.get(0)));
        waitForRows(delivery.get(1), 8);
        // A swipe while the list is not at its end must not load. Idling for one second and still
        // counting 8 items checks that no page was appended.
        swipeUp(delivery.get(1).getView().findViewById(R.id.swipe_refresh_layout));
        TestServer.idleFor(1000);
        assertEquals(8, ((EasyRecyclerView) delivery.get(1).getView().findViewById(R.id.recycler)).getRecyclerView().getAdapter().getItemCount());
        pullUp(delivery.get(1));
        waitForRows(delivery.get(1), 10);
        // The second pull finds nothing more to load. The test waits for the toast instead, and
        // the count stays at 10.
        pullUp(delivery.get(1));
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, ((EasyRecyclerView) delivery.get(1).getView().findViewById(R.id.recycler)).getRecyclerView().getAdapter().getItemCount());
    }

    private OrderListFragment completedTab() {
        TestServer.logIn("driver1");
        // The list is hosted alone in a bare AppCompatActivity rather than the main screen. The
        // app theme is set before the fragment is added, so its views inflate with that theme.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        OrderListFragment list = OrderListFragment.newInstance(OrderListFragment.TAB_COMPLETED);
        // commitNow adds the fragment synchronously, so its view exists before the wait below
        // reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitUntil(() -> !shown(list).isEmpty());
        return list;
    }

    private static void pickDate(Fragment list, int button, int year, int month, int day) {
        // Runs queued main-looper work first, so the latest dialog taken below is the one the
        // button opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getView().findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The helper's month counts from 1, while DatePicker's counts from 0, hence month - 1:
        // month 12 becomes 11.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again, so the picker's callback, any reload and any toast have run before the
        // caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void keywordsNarrowTheListAndClearingRestoresIt() {
        // One copy of D1004 gives the completed tab a second row. The search can then narrow two
        // rows to one, and clearing brings back two.
        seedMore("D1004", 1);
        OrderListFragment list = completedTab();
        waitForRows(list, 2);
        ((EditText) list.getView().findViewById(R.id.et_search)).setText("20261201004");
        waitForRows(list, 1);
        assertEquals(java.util.Arrays.asList("20261201004"), shown(list));
        // Clearing the keywords is expected to reload the full list of two.
        list.getView().findViewById(R.id.iv_clear).performClick();
        waitForRows(list, 2);
    }

    @Test
    public void aDateRangeOnTheOrderTimeExcludesOrdersOutsideItAndEndMustFollowStart() {
        OrderListFragment list = completedTab();
        // Choosing the order-time filter before any date is picked is expected to empty the list.
        list.onSelect("下单时间");
        waitForRows(list, 0);
        pickDate(list, R.id.iv_start_time, 2024, 12, 1);
        waitUntil(() -> shown(list).contains("20261201004"));
        // An end date one day before the chosen start is expected to be refused with a toast.
        pickDate(list, R.id.iv_end_time, 2024, 11, 30);
        assertEquals("结束时间需要晚于开始时间!", ShadowToast.getTextOfLatestToast());
    }
}
