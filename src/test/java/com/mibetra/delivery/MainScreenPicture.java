package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mibetra.delivery.mvp.main.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start as the README runs it: the server stand-in with its seed, the app in Robolectric pointed at it,
 * the seeded driver logged in; it prints what the order lists show and draws the main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenPicture {

    /**
     * Prints each main tab's rows, then renders the window to a PNG; only tab 0 is asserted.
     */
    @Test
    public void drawsTheMainScreenWithTheNewOrdersOfTheSeed() throws IOException {
        TestServer.logIn("driver1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Labels only for the printout, in the same order as the list indices 0 to 2 passed to
        // mainList.
        String[] tabs = {"新订单", "待送货", "送货中"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment list = OrderListTest.mainList(main, i);
            System.out.println(tabs[i] + ": " + OrderListTest.shown(list));
        }
        View screen = main.getWindow().getDecorView();
        // The decor view has zero size until a layout pass, and Bitmap.createBitmap rejects a zero
        // width or height.
        waitUntil(() -> screen.getWidth() > 0);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Relative to the working directory; target/ must already exist, or the stream throws
        // IOException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(OrderListTest.shown(OrderListTest.mainList(main, 0)).contains("20261201001"));
    }
}
