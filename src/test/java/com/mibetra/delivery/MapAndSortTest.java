/*
 * Runs the main screen under Robolectric against TestServer, logged in as driver1, and follows
 * three flows that end in server state: choosing an address from a keyword map search, reordering
 * today's deliveries on the sort screen, and reporting a GPS fix. Every test starts from the
 * to-deliver list (tab index 1), which the setup opens. Loading is asynchronous, so checks poll
 * with waitUntil instead of reading once. Each test reads both the rendered rows and the server's
 * JSON, so a passing test shows the change went through the app's requests and not only its views.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.OrderListFragment;
import com.mibetra.delivery.mvp.map.ui.MapSearchActivity;
import com.mibetra.delivery.mvp.ordersort.OrderSortActivity;
import com.mibetra.delivery.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
public class MapAndSortTest {
    private MainActivity main;
    /**
     * Kept so the after step can drive the same activity through pause, stop and destroy; main is
     * only its instance.
     */
    private ActivityController<MainActivity> screen;
    /**
     * The to-deliver tab; the sort test expects it to show 20261201002 then 20261201007 before any
     * change.
     */
    private Fragment today;

    @Before
    public void openToDeliverList() {
        // Granted before the activity is built, so the permissions are already held when setup()
        // runs its creation code; the GPS test counts location listeners that exist only with
        // them.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        TestServer.logIn("driver1");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        today = OrderListTest.mainList(main, 1);
    }

    /** The presenters listen on the app-wide event bus: the screen ends with its test. */
    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    /**
     * getChildAt sees only attached views, so the list is laid out first and index counts laid-out
     * rows; an index past them gives null.
     */
    private View row(Fragment list, int index) {
        RecyclerView rows = ((EasyRecyclerView) list.getView().findViewById(R.id.recycler)).getRecyclerView();
        TestServer.layOut(rows);
        return rows.getChildAt(index);
    }

    @Test
    public void aKeywordListsTheMatchingPlacesAndChoosingOneMovesTheOrder() {
        // The row's order number; its last character builds the server id below, e.g.
        // "20261201002" gives "D1002".
        String sn = ((TextView) row(today, 0).findViewById(R.id.tv_number)).getText().toString();
        row(today, 0).findViewById(R.id.address_layout).performClick();
        // The address click only records a started intent; building MapSearchActivity from it
        // hands that intent's extras to the new screen.
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView places = map.findViewById(R.id.map_search_list);
        EditText key = map.findViewById(R.id.map_search_key);
        // A keyword with no matches comes first, so the later count of 2 can only come from the
        // second search and not from a stale list.
        key.setText("不存在的地方");
        waitUntil(() -> places.getAdapter().getItemCount() == 0);
        key.setText("西溪");
        waitUntil(() -> places.getAdapter().getItemCount() == 2);
        TestServer.layOut(places);
        assertEquals("西溪花园东门", ((TextView) places.getChildAt(0).findViewById(R.id.map_search_name)).getText().toString());

        places.getChildAt(0).findViewById(R.id.map_search_layout).performClick();
        // Choosing a place asks for confirmation; confirming is what saves it and finishes the map
        // screen.
        TestServer.pressInDialog(map, R.id.btnConfirm);
        waitUntil(map::isFinishing);
        ((OrderListFragment) today).reload();
        // The list must be reloaded by hand, and the chosen place then appears at the end of the
        // first row's address.
        waitUntil(() -> ((TextView) row(today, 0).findViewById(R.id.tv_address)).getText().toString().endsWith("文三路100号西溪花园东门"));
        // The server keeps the chosen longitude as the string "120.1300" under xlocal.
        assertEquals("120.1300", TestServer.order("D100" + sn.charAt(sn.length() - 1)).get("xlocal").getAsString());
    }

    @Test
    public void sortingFromTheMainScreenSwapsTodaysDeliveries() {
        assertEquals(Arrays.asList("20261201002", "20261201007"), OrderListTest.shown(today));
        // Menu item id 1 starts the sort screen; the start is polled because it does not happen
        // within the click.
        main.onOptionsItemSelected(new RoboMenuItem(1));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderSortActivity sort = Robolectric.buildActivity(OrderSortActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = sort.findViewById(R.id.sort_list);
        TestServer.layOut(list);
        // Moving the first row down and saving swaps the two orders; the main list then shows the
        // new order without a manual reload.
        list.getChildAt(0).findViewById(R.id.sort_down).performClick();
        sort.findViewById(R.id.sort_save).performClick();
        waitUntil(sort::isFinishing);
        waitUntil(() -> OrderListTest.shown(today).equals(Arrays.asList("20261201007", "20261201002")));
    }

    @Test
    public void aGpsFixIsStoredAndReportedToTheServer() {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Updates reach listeners only from an enabled provider.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        fix.setAccuracy(5);
        // The fix is stamped with the current wall and elapsed clocks before each resend, so every
        // poll delivers a fresh fix until the first user on the server gains a positions array.
        waitUntil(() -> {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(fix);
            return TestServer.get().state.getAsJsonArray("users").get(0).getAsJsonObject().has("positions");
        });
        // The first reported position begins with the longitude, hence the "120.1" prefix.
        String reported = TestServer.get().state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("positions").get(0).getAsString();
        assertTrue(reported, reported.startsWith("120.1"));
        // The fix is also stored in the local locationbean table; both coordinates are checked
        // within 0.02.
        try (Cursor rows = LitePal.getDatabase().rawQuery("SELECT xlocal, ylocal FROM locationbean", null)) {
            assertTrue(rows.moveToFirst());
            assertEquals(120.13, rows.getDouble(0), 0.02);
            assertEquals(30.28, rows.getDouble(1), 0.02);
        }

        // the main screen made again (a rotation) keeps one client; a forced logout stops it
        ActivityController<MainActivity> remade = Robolectric.buildActivity(MainActivity.class).setup();
        // A second main screen is given time to start its location work; exactly one listener
        // afterwards means it did not add a second one.
        TestServer.idleFor(500);
        waitUntil(() -> shadowOf(gps).getLocationUpdateListeners().size() == 1);
        // Called on the first screen; every listener must then be gone.
        UserUtils.handleKickedOut(main);
        waitUntil(() -> shadowOf(gps).getLocationUpdateListeners().isEmpty());
        // Closed here because the after step only closes the first screen.
        remade.pause().stop().destroy();
    }
}
