/*
 * Presses the action buttons on order rows of the main screen, as driver1 or owner1, and checks
 * both the rows and the orders held by TestServer. Tests add deep copies of seeded orders under
 * new ids and numbers before logging in, so each works on rows of its own. Methods run in name
 * order, which puts zAnswer1000ToARowActionLeadsToLogin last; it leaves the app logged out. open
 * stores the screen in fields that the after step closes, press clicks a row button and waits for
 * its dialog, and dialog reads the newest dialog's view.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.event.RefreshEvent;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
import com.mibetra.delivery.utils.extra.RxManager;

import deliveryserver.DeliveryServer;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(application = TestServer.App.class)
public class OrderActionsTest {
    /**
     * The screen opened by open(); its row buttons start the dialogs that dialog() reads.
     */
    private MainActivity main;
    private ActivityController<MainActivity> screen;

    /** The presenters listen on the app-wide event bus: the screen ends with its test. */
    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    /** A new order of the seed's D1001, given to that driver with its own numbers. */
    private static void newOrder(String deliveryId, String sn, String driverId) {
        // Status 1, order_status "0" and the confirm and reject buttons are what put the copy on
        // the driver's new-orders list.
        copyOf("D1001", deliveryId, sn, driverId);
        JsonObject order = TestServer.order(deliveryId);
        order.addProperty("status", 1);
        order.addProperty("order_status", "0");
        DeliveryServer.setButtons(order, "confirm_order", "reject_order");
    }

    private static void copyOf(String template, String deliveryId, String sn, String driverId) {
        // Copied deeply so the seeded template stays as it was for later tests; both order_id and
        // delivery_id take the new id.
        JsonObject copy = TestServer.order(template).deepCopy();
        copy.addProperty("order_id", deliveryId);
        copy.addProperty("delivery_id", deliveryId);
        copy.addProperty("order_sn", sn);
        copy.addProperty("driver_id", driverId);
        TestServer.get().state.getAsJsonArray("orders").add(copy);
    }

    /**
     * Logging in comes first so the screen built next belongs to that user; list 0 is new orders,
     * 1 to deliver, 2 delivering.
     */
    private Fragment open(String user, int list) {
        TestServer.logIn(user);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        return OrderListTest.mainList(main, list);
    }

    private void press(Fragment list, String sn, String title) {
        // Pending main-thread work runs first so the rows reflect the last reload before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        OrderListTest.pressRowButton(list, sn, title);
        // More than three fragments is taken as the dialog having been added on top of the three
        // tab lists.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 3);
    }

    private View dialog() {
        return TestServer.lastDialog(main);
    }

    /**
     * Finds the laid-out row whose order number equals sn; a missing row fails with sn as the
     * message.
     */
    private static View row(Fragment list, String sn) {
        RecyclerView rows = ((EasyRecyclerView) list.getView().findViewById(R.id.recycler)).getRecyclerView();
        TestServer.layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_number)).getText().toString().equals(sn)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(sn);
    }

    /**
     * Titles of the visible buttons among btn1 to btn6, in that order; hidden ones are skipped.
     */
    private static List<String> buttons(Fragment list, String sn) {
        View row = row(list, sn);
        List<String> titles = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                titles.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void acceptingMovesTheOrderToTheDeliveryTabAndRefusingNeedsAReason() {
        // Three new orders for driver id 101, beside the seeded 20261201001 that is accepted
        // below.
        newOrder("D2001", "2001", "101");
        newOrder("D2007", "2007", "101");
        newOrder("D2008", "2008", "101");
        Fragment newOrders = open("driver1", 0);
        Fragment today = OrderListTest.mainList(main, 1);
        // The list loads asynchronously, so the test waits until a copy appears.
        waitUntil(() -> OrderListTest.shown(newOrders).contains("2001"));

        // Accepting removes the order from new orders, but the to-deliver tab shows it only after
        // an explicit reload.
        press(newOrders, "20261201001", "接单");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> !OrderListTest.shown(newOrders).contains("20261201001"));
        ((OrderListFragment) today).reload();
        waitUntil(() -> OrderListTest.shown(today).contains("20261201001"));

        press(newOrders, "2001", "拒接");
        // Cancelling the refuse prompt opens a second dialog with the customer service number,
        // which is closed in turn.
        TestServer.pressInDialog(main, R.id.btnCancel);
        waitUntil(() -> dialog().findViewById(R.id.tv_msg) != null
                && "客服电话：4008001234".equals(((TextView) dialog().findViewById(R.id.tv_msg)).getText().toString()));
        TestServer.pressInDialog(main, R.id.btnCancel);
        press(newOrders, "2001", "拒接");
        // Confirming with an empty reason only sets the error and keeps the dialog open; the next
        // confirm with a reason sends it.
        TestServer.pressInDialog(main, R.id.btnConfirm);
        TextInputLayout reason = dialog().findViewById(R.id.textInputLayout1);
        assertEquals("原因必填", reason.getError().toString());
        reason.getEditText().setText("车辆故障");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> !OrderListTest.shown(newOrders).contains("2001"));
        assertEquals("车辆故障", TestServer.order("D2001").get("refuse_reason").getAsString());

        // The refuse dialog for 2008 stays open while D2007 is removed on the server and the
        // new-orders list reloads underneath; the reason must still land on D2008.
        press(newOrders, "2008", "拒接");
        TestServer.get().state.getAsJsonArray("orders").remove(TestServer.order("D2007"));
        RxManager.post(new RefreshEvent(OrderListFragment.TAB_NEW_ORDER));
        waitUntil(() -> !OrderListTest.shown(newOrders).contains("2007"));
        ((TextInputLayout) dialog().findViewById(R.id.textInputLayout1)).getEditText().setText("路太远");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> TestServer.order("D2008").has("refuse_reason"));
        assertEquals("路太远", TestServer.order("D2008").get("refuse_reason").getAsString());
    }

    @Test
    public void loadingDepartingAndArrivingChangeTheButtonsAndPaymentNeedsTheReceivedAmount() {
        // D1002 is a to-deliver order, so the copy shows on tab 1 with the loading buttons.
        copyOf("D1002", "D2003", "2003", "101");
        Fragment today = open("driver1", 1);
        press(today, "2003", "开始装车");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        // After confirming, the start button is replaced by its cancel counterpart.
        waitUntil(() -> buttons(today, "2003").contains("取消开始装车"));

        press(today, "2003", "现场收款");
        TextInputLayout received = dialog().findViewById(R.id.textInputLayout2);
        // The amount is cleared first so the empty case is hit: the error is set and nothing is
        // sent.
        received.getEditText().setText("");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        assertEquals("实收金额不能为空", received.getError().toString());
        received.getEditText().setText("100200");
        ((TextInputLayout) dialog().findViewById(R.id.textInputLayout3)).getEditText().setText("现金");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> "收款成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buttons(today, "2003").contains("现场收款"));
        // The server records the payment with fee as the string "100200", and the row loses its
        // payment button.
        assertEquals("100200", TestServer.order("D2003").getAsJsonArray("payments").get(0).getAsJsonObject().get("fee").getAsString());

        press(today, "2003", "异常");
        // Each field gets "缺件" plus its own resource id, so the values differ and the description
        // can be told apart on the server as opt_desc.
        for (int field : new int[]{R.id.til_level, R.id.til_type, R.id.til_description}) {
            ((TextInputLayout) dialog().findViewById(field)).getEditText().setText("缺件" + field);
        }
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> TestServer.order("D2003").has("exceptions"));
        assertEquals("缺件" + R.id.til_description,
                TestServer.order("D2003").getAsJsonArray("exceptions").get(0).getAsJsonObject().get("opt_desc").getAsString());

        // Departing moves the order to the delivering tab, which needs a reload to show it;
        // arriving there swaps in the cancel-arrival button.
        press(today, "2003", "确认发车");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        Fragment delivering = OrderListTest.mainList(main, 2);
        waitUntil(() -> !OrderListTest.shown(today).contains("2003"));
        ((OrderListFragment) delivering).reload();
        waitUntil(() -> OrderListTest.shown(delivering).contains("2003"));
        press(delivering, "2003", "已到达");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> buttons(delivering, "2003").contains("取消已到达"));
    }

    @Test
    public void haulersChosenInTheDialogShowOnTheRow() {
        copyOf("D1002", "D2005", "2005", "101");
        Fragment today = open("driver1", 1);
        // The hauler label opens the assignment dialog; its grid lists the haulers not yet
        // assigned.
        row(today, "2005").findViewById(R.id.tv_hamal_text).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 3);
        GridView unassigned = dialog().findViewById(R.id.unhauledGrid);
        // While the dialog is open, D1007 leaves the to-deliver list through a status change and a
        // refresh event, so the list reloads under the dialog; confirming must still update row
        // 2005.
        TestServer.order("D1007").addProperty("status", 5);
        RxManager.post(new RefreshEvent(OrderListFragment.TAB_PENDING_SHIP));
        waitUntil(() -> !OrderListTest.shown(today).contains("20261201007"));
        shadowOf(unassigned).performItemClick(0);
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> ((TextView) row(today, "2005").findViewById(R.id.tv_hamal)).getText().toString().equals("搬运工甲,搬运工乙"));
    }

    @Test
    public void theOwnerAllotsAnOrderToADriverAndTakesItBack() {
        // The new order belongs to driver id 102, and the owner account sees it on new orders.
        newOrder("D2002", "2002", "102");
        Fragment newOrders = open("owner1", 0);
        row(newOrders, "2002").findViewById(R.id.tv_driver_text).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 3);
        RecyclerView drivers = dialog().findViewById(R.id.allot_recycle);
        // The driver list fills asynchronously; two entries are expected before the second is
        // clicked, which assigns 王师傅.
        waitUntil(() -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() == 2);
        TestServer.layOut(drivers);
        drivers.getChildAt(1).performClick();
        waitUntil(() -> ((TextView) row(newOrders, "2002").findViewById(R.id.tv_driver_already_text)).getText().toString().equals("王师傅"));

        // Drains the main looper so the first dialog's work has finished before the label is
        // clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        row(newOrders, "2002").findViewById(R.id.tv_driver_text).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 3);
        RecyclerView again = dialog().findViewById(R.id.allot_recycle);
        waitUntil(() -> again.getAdapter().getItemCount() == 2);
        // Cancelling the reopened dialog puts the row's driver back to 李车主.
        TestServer.pressInDialog(main, R.id.btnCancel);
        waitUntil(() -> ((TextView) row(newOrders, "2002").findViewById(R.id.tv_driver_already_text)).getText().toString().equals("李车主"));
    }

    /** Logged in elsewhere, a row action answered "1000" leads to login (the app's own user is gone: last test of its JVM). */
    @Test
    public void zAnswer1000ToARowActionLeadsToLogin() {
        copyOf("D1002", "D2006", "2006", "101");
        Fragment today = open("driver1", 1);
        // The same user logs in through the app's own API client, blocking for its single reply,
        // after the screen has loaded, so only the following row action meets the changed session.
        SampleApplicationLike.getInstance().getApiService()
                .login(Constants.appLogin, "driver1", "123456", "", Constants.platformAndroid).toBlocking().single();
        press(today, "2006", "开始装车");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> !SampleApplicationLike.getInstance().isLogin());
        // Besides the lost login, the activity started next must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVirtualNumberComesFromTheServer() {
        copyOf("D1002", "D2004", "2004", "101");
        // CALL_PHONE is granted before the screen exists, so the call icon goes on to its choice
        // list.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Fragment today = open("driver1", 1);
        row(today, "2004").findViewById(R.id.iv_call).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 3);
        // The first choice asks the server for a number; a later dialog must show it, checked by
        // the "170" it contains.
        shadowOf((ListView) dialog().findViewById(R.id.list)).performItemClick(0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("170"));

    }
}
