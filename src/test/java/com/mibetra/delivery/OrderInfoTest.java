/*
 * Opens the details of the first row on driver1's delivering tab and checks what they show and
 * what their actions send to TestServer: a hauler share of a goods line, its deletion, an
 * evaluation, and community info. The setup waits until the order number reads 20261201003,
 * because details load after the screen starts. goodsLine lays out the goods list and returns its
 * first line; haulersShown counts that line's nested hauler list through its adapter. Each test
 * uses the details screen left by the setup, and server checks read the order's JSON directly.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.orderinfo.ui.OrderInfoActivity;
import com.mibetra.delivery.mvp.orderinfo.ui.OrderEvaluationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class OrderInfoTest {
    private OrderInfoActivity info;

    /** Opens the delivering order D1003 from its row on the main screen's delivering list. */
    @Before
    public void openDetails() {
        TestServer.logIn("driver1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment delivering = OrderListTest.mainList(main, 2);
        // The row exists only after the list is laid out; its click records the intent that builds
        // the details screen.
        RecyclerView rows = ((EasyRecyclerView) delivering.getView().findViewById(R.id.recycler)).getRecyclerView();
        TestServer.layOut(rows);
        rows.getChildAt(0).performClick();
        info = Robolectric.buildActivity(OrderInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(info.findViewById(R.id.tv_order_id)).equals("20261201003"));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private View goodsLine() {
        RecyclerView goods = info.findViewById(R.id.recyclerView);
        TestServer.layOut(goods);
        return goods.getChildAt(0);
    }

    /**
     * Counts through the adapter, so haulers outside the laid-out area are included.
     */
    private int haulersShown() {
        RecyclerView hauls = goodsLine().findViewById(R.id.recyclerView);
        return hauls.getAdapter().getItemCount();
    }

    @Test
    public void showsTheOrderAndItsGoods() {
        assertEquals("孙先生", text(info.findViewById(R.id.tv_name)));
        assertEquals("杭州市西湖区文三路1003号", text(info.findViewById(R.id.tv_order_address)));
        // The paid total is shown with two decimals.
        assertEquals("100300.00", text(info.findViewById(R.id.tv_pay_count)));
        assertEquals(TestServer.order("D1003").get("latest_time").getAsString(), text(info.findViewById(R.id.tv_delivery_time_laster)));
        // Accepts a whole hour on either 2024-12-10 or 2024-12-11.
        assertTrue(text(info.findViewById(R.id.tv_transit_time)).matches("2024-12-1[01] \\d\\d:00"));
        // All fees are written into one text view, the first child of the breakdown layout.
        assertEquals("运费：70.00 搬运费：30.00 搬楼费：20.00 加急费：15.00 质保费：8.00 包装费：12.00 税费：4.50",
                text(((ViewGroup) info.findViewById(R.id.amount_detail_layout)).getChildAt(0)));
        assertTrue(text(goodsLine().findViewById(R.id.tv_name)).startsWith("实木衣柜"));
        // The breakdown layout is shown by clicking the amount.
        info.findViewById(R.id.amount_detail).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.amount_detail_layout).getVisibility());
    }

    @Test
    public void aHaulerGetsAQuantityAboveZeroOfAGoodsLineAndIsDeletedAgain() {
        // The seeded share count; the new hauler is expected at this index, the end of the list.
        int before = haulersShown();
        goodsLine().findViewById(R.id.tv_haulman).performClick();
        // The first hauler in the list dialog is 搬运工甲, who then needs a quantity.
        shadowOf((ListView) TestServer.lastDialog(info).findViewById(R.id.list)).performItemClick(0);
        TextInputLayout quantity = TestServer.lastDialog(info).findViewById(R.id.textInputLayout1);
        // Zero is refused with an error and the dialog stays open; 2 is accepted next.
        quantity.getEditText().setText("0");
        TestServer.pressInDialog(info, R.id.btnConfirm);
        assertEquals("分配的商品数量必须大于零！", quantity.getError().toString());

        quantity.getEditText().setText("2");
        TestServer.pressInDialog(info, R.id.btnConfirm);
        waitUntil(() -> haulersShown() == before + 1);
        View hauler = ((RecyclerView) goodsLine().findViewById(R.id.recyclerView)).getChildAt(before);
        assertEquals("搬运工甲", text(hauler.findViewById(R.id.tv_name)));
        assertEquals("2", text(hauler.findViewById(R.id.tv_num)));

        // the seeded share goes, and only this order's
        ((RecyclerView) goodsLine().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_del).performClick();
        // Deleting the first share must return the count to its start on the server for D1003,
        // while D1002's first goods line keeps its one share.
        TestServer.pressInDialog(info, R.id.btnConfirm);
        waitUntil(() -> haulersShown() == before);
        assertEquals(before, TestServer.order("D1003").getAsJsonArray("goods_list").get(0).getAsJsonObject().getAsJsonArray("haul_man").size());
        assertEquals(1, TestServer.order("D1002").getAsJsonArray("goods_list").get(0).getAsJsonObject().getAsJsonArray("haul_man").size());
    }

    @Test
    public void anEvaluationNeedsWordsOrTagsAndReachesTheServer() {
        // Menu item 2 adds the evaluation sheet; pending transactions are run so it is the first
        // fragment.
        info.onOptionsItemSelected(new RoboMenuItem(2));
        info.getSupportFragmentManager().executePendingTransactions();
        OrderEvaluationFragment sheet = (OrderEvaluationFragment) info.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> sheet.getDialog().isShowing());
        // With no tags and no words the commit only shows a toast.
        sheet.getView().findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择标签或者直接反馈意见!", ShadowToast.getTextOfLatestToast());

        ViewPager pages = sheet.getView().findViewById(R.id.viewpager);
        // Page 2 is created lazily, so the test waits for the view tagged "有话说" before typing.
        pages.setCurrentItem(2);
        waitUntil(() -> pages.findViewWithTag("有话说") != null);
        EditText words = pages.findViewWithTag("有话说").findViewById(R.id.et_content);
        words.setText("送货很准时");
        sheet.getView().findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> "提交评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The words are stored on the server as the order's comment content.
        assertEquals("送货很准时", TestServer.order("D1003").getAsJsonObject("comment").get("content").getAsString());
    }

    @Test
    public void communityInfoSavedFromTheMenuShowsInTheNextDetails() {
        // Menu item 1 opens the community dialog, which takes a name and a distance.
        info.onOptionsItemSelected(new RoboMenuItem(1));
        View plot = TestServer.lastDialog(info);
        ((EditText) plot.findViewById(R.id.home_name)).setText("翠苑一区");
        ((EditText) plot.findViewById(R.id.community_distance)).setText("80");
        TestServer.pressInDialog(info, R.id.btnConfirm);
        waitUntil(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));

        // A second details screen built from the same intent must start its community text with
        // the saved name.
        OrderInfoActivity next = Robolectric.buildActivity(OrderInfoActivity.class, info.getIntent()).setup().get();
        waitUntil(() -> text(next.findViewById(R.id.community_new_detail_text)).startsWith("翠苑一区"));
    }
}
