package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.delivery.bean.order.list.UserOrder;
import com.mibetra.delivery.core.Constants;
import com.mibetra.delivery.core.SampleApplicationLike;
import com.mibetra.delivery.mvp.map.ui.MapSearchActivity;
import com.mibetra.delivery.mvp.ordersort.OrderSortActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class MapAndSortTest {
    private String token;

    @Before
    public void logIn() {
        token = TestServer.logIn("driver1").token;
    }

    private List<UserOrder> todayOrders() {
        return SampleApplicationLike.getInstance().getApiService()
                .getOrders(Constants.deliveryOrderList, "2", token, 1, "8", "0", "", "", "", "0", "", "", "").toBlocking().single().getData();
    }

    @Test
    public void keywordListsTheMatchingPlacesOfTheCityAndChoosingOneMovesTheOrder() {
        Intent intent = new Intent().putExtra("Latitude", "30.28").putExtra("Longitude", "120.13")
                .putExtra("address", "杭州市西湖区文三路1001号").putExtra("order_sn", "20261201001").putExtra("city", "杭州");
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, intent.setClass(
                SampleApplicationLike.getInstance().getApplication(), MapSearchActivity.class)).setup().get();
        RecyclerView list = map.findViewById(R.id.map_search_list);
        EditText key = map.findViewById(R.id.map_search_key);

        key.setText("不存在的地方");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        key.setText("西溪");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        TestServer.layOut(list);
        assertEquals("西溪花园东门", ((TextView) list.getChildAt(0).findViewById(R.id.map_search_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.map_search_layout).performClick();
        TestServer.pressInDialog(map, R.id.btnConfirm);
        waitUntil(map::isFinishing);
        assertTrue(TestServer.order("D1001").get("address").getAsString().endsWith("文三路100号西溪花园东门"));
        assertEquals("120.1300", TestServer.order("D1001").get("xlocal").getAsString());
    }

    @Test
    public void movingAnOrderDownAndSavingSwapsTodaysDeliveries() {
        ArrayList<UserOrder> today = new ArrayList<>(todayOrders());
        assertEquals("D1002", today.get(0).getDelivery_id());
        assertEquals("D1007", today.get(1).getDelivery_id());

        Intent intent = new Intent(SampleApplicationLike.getInstance().getApplication(), OrderSortActivity.class)
                .putParcelableArrayListExtra("order", today);
        OrderSortActivity sort = Robolectric.buildActivity(OrderSortActivity.class, intent).setup().get();
        RecyclerView list = sort.findViewById(R.id.sort_list);
        TestServer.layOut(list);
        list.getChildAt(0).findViewById(R.id.sort_down).performClick();
        sort.findViewById(R.id.sort_save).performClick();
        waitUntil(sort::isFinishing);

        List<UserOrder> sorted = todayOrders();
        assertEquals("D1007", sorted.get(0).getDelivery_id());
        assertEquals("D1002", sorted.get(1).getDelivery_id());
    }
}
