/*
 * Exercises a logged-in driver's delivering orders: full and quick feedback with tags, notes,
 * photos and videos, receipt with photo, signature and a GPS fix, and the house-info step before
 * receipt. Each test starts from the delivering list opened in openDeliveringList and presses a
 * row button through OrderListTest helpers. It builds the next activity from its queued Intent,
 * answers pickers with receiveResult, and checks the server's JSON state for orders D1003 and
 * D1008. Native graphics mode lets photo() write real PNG files for the uploads to read back.
 */
package com.mibetra.delivery;

import static com.mibetra.delivery.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mibetra.delivery.mvp.HouseInfo.activity.HouseInfoActivity;
import com.mibetra.delivery.mvp.feedback.FeedBackActivity;
import com.mibetra.delivery.mvp.feedback.ImageAndVideoPreActivity;
import com.mibetra.delivery.mvp.main.main.ui.MainActivity;
import com.mibetra.delivery.mvp.main.waitshipping.ui.ConfirmRecActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestServer.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackAndReceiptTest {
    /**
     * The main screen and its delivering fragment are rebuilt before every test. next() reads
     * started Intents from main, and row helpers press buttons on delivering.
     */
    private MainActivity main;
    private Fragment delivering;

    @Before
    public void openDeliveringList() {
        TestServer.logIn("driver1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mainList is asked for index 2, the list whose rows every test below presses.
        delivering = OrderListTest.mainList(main, 2);
    }

    /**
     * Writes a 40x30 PNG into the cache directory and returns its path, so that uploads read a
     * non-empty file. Reusing a name overwrites the earlier file.
     */
    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The photo picker of the add cell hands back these photos. */
    private static void pickPhotos(Activity activity, View addCell, String... photos) {
        // Clicks the add cell's image to start the picker for a result, then answers that very
        // request with RESULT_OK and the given paths under SELECTED_PHOTOS.
        addCell.findViewById(R.id.iv_image).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photos))));
    }

    /**
     * Unlike DriversTest.next, this does not idle the looper first. Callers whose screen starts
     * asynchronously must wait for peekNextStartedActivity themselves.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lays the list out first so getChildAt returns bound views. The index counts attached
     * children, not adapter positions.
     */
    private static View child(View list, int index) {
        TestServer.layOut(list);
        return ((ViewGroup) list).getChildAt(index);
    }

    /**
     * Opens feedback from order 20261201003's row and waits for the four tags to load, so callers
     * can index tags 0 to 3.
     */
    private FeedBackActivity openFeedback() {
        OrderListTest.pressRowButton(delivering, "20261201003", "订单反馈");
        FeedBackActivity feedback = next(FeedBackActivity.class);
        RecyclerView tags = feedback.findViewById(R.id.tag_grid);
        waitUntil(() -> tags.getAdapter().getItemCount() == 4);
        return feedback;
    }

    @Test
    public void feedbackWithATagANoteAndPhotosReachesTheServerAndThePreviewOpensAtTheTappedPhoto() throws IOException {
        FeedBackActivity feedback = openFeedback();
        child(feedback.findViewById(R.id.tag_grid), 3).performClick();
        ((EditText) feedback.findViewById(R.id.feed_back_note)).setText("外包装破损");
        View grid = feedback.findViewById(R.id.recy1);
        // Cell 0 is the add cell. Its popup offers photo or video, and choosing photo starts a
        // picker whose result is faked with two PNGs.
        child(grid, 0).findViewById(R.id.iv_image).performClick();
        shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_photo).performClick();
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo("a.png"), photo("b.png")))));
        // Two photos plus the add cell make three cells. The second operand lays the grid out, in
        // case its children are not attached yet.
        waitUntil(() -> ((ViewGroup) grid).getChildCount() == 3 || child(grid, 2) != null);

        // Tapping cell 1 opens the preview. It must start on page 1: the view tagged with the
        // second path sits in a ViewPager whose current item is 1.
        child(grid, 1).findViewById(R.id.iv_image).performClick();
        Intent preview = shadowOf(feedback).getNextStartedActivity();
        ImageAndVideoPreActivity pages = Robolectric.buildActivity(ImageAndVideoPreActivity.class, preview).setup().get();
        assertEquals(1, ((ViewPager) pages.findViewById(android.R.id.content).getRootView().findViewWithTag(
                preview.getStringArrayListExtra("paths").get(1)).getParent()).getCurrentItem());

        // The last feedback stored on D1003 must carry label 4 for the tag at index 3. It must
        // also carry two comma-separated upload ids, each pointing to a non-empty uploaded file.
        feedback.findViewById(R.id.feed_back_commit).performClick();
        waitUntil(feedback::isFinishing);
        JsonArray feedbacks = TestServer.order("D1003").getAsJsonArray("feedbacks");
        JsonObject sent = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        assertEquals("4", sent.get("feedback_label").getAsString());
        for (String recId : sent.get("feedback_image").getAsString().split(",")) {
            assertTrue(new File(TestServer.get().uploaded(recId).get("file").getAsString()).length() > 0);
        }
        assertEquals(2, sent.get("feedback_image").getAsString().split(",").length);
    }

    @Test
    public void twoVideosPickedTogetherReachTheServerEachAsItself() throws IOException {
        FeedBackActivity feedback = openFeedback();
        // Tag 1 opens a dialog asking for a value, so 30 is entered and confirmed before the
        // videos are picked.
        child(feedback.findViewById(R.id.tag_grid), 1).performClick();
        ((EditText) TestServer.lastDialog(feedback).findViewById(R.id.item_info_input)).setText("30");
        TestServer.pressInDialog(feedback, R.id.btnConfirm);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View grid = feedback.findViewById(R.id.recy1);
        child(grid, 0).findViewById(R.id.iv_image).performClick();
        shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_video).performClick();
        JsonObject state = TestServer.get().state;
        // Counts uploads already in the server state, so that only the ones this test adds are
        // compared.
        int before = state.has("uploads") ? state.getAsJsonArray("uploads").size() : 0;
        ArrayList<Uri> videos = new ArrayList<>();
        // Each file's content is its own name, so a stored upload can be matched back to its
        // video. The metadata gives the shadow retriever a width, height and bitrate for each
        // path.
        for (String name : new String[]{"one.mp4", "two.mp4"}) {
            File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(video.toPath(), name.getBytes());
            DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(video.getPath()));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
            videos.add(Uri.fromFile(video));
        }
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, videos));
        waitUntil(() -> state.has("uploads") && state.getAsJsonArray("uploads").size() == before + 2);
        List<String> sent = new ArrayList<>();
        for (JsonElement upload : state.getAsJsonArray("uploads")) {
            sent.add(new String(Files.readAllBytes(Paths.get(upload.getAsJsonObject().get("file").getAsString()))));
        }
        sent = sent.subList(before, sent.size());
        // Sorting removes any dependence on upload order, but a video sent twice would still show
        // up as a repeated name.
        Collections.sort(sent);
        assertEquals("[one.mp4, two.mp4]", sent.toString());
    }

    @Test
    public void aTagThatNeedsDetailsIsNotChosenUntilTheyAreGiven() {
        FeedBackActivity feedback = openFeedback();
        // Tag 0 is clicked, but no details are given, so it does not count as chosen. Commit is
        // refused with a toast, and the note never reaches D1003.
        child(feedback.findViewById(R.id.tag_grid), 0).performClick();
        ((EditText) feedback.findViewById(R.id.feed_back_note)).setText("电梯太小");
        feedback.findViewById(R.id.feed_back_commit).performClick();
        assertEquals("请选择反馈标签", ShadowToast.getTextOfLatestToast());
        assertFalse(TestServer.order("D1003").toString().contains("电梯太小"));
    }

    /** Gives the device's GPS a fix until the screen has used one. */
    private static void stayAt(double lat, double lng, Activity activity) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        // The fix is re-sent with fresh wall-clock and elapsed times each time the condition is
        // checked, so it never looks old, until the activity finishes.
        waitUntil(() -> {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(fix);
            return activity.isFinishing();
        });
    }

    @Test
    public void receiptWithAPhotoDeliversTheOrderAndItLeavesTheList() throws IOException {
        OrderListTest.pressRowButton(delivering, "20261201008", "确认收货");
        // The receipt screen starts asynchronously, and next() does not wait, so the test waits
        // here for a queued Intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmRecActivity receipt = next(ConfirmRecActivity.class);
        pickPhotos(receipt, child(receipt.findViewById(R.id.gv_receipt), 0), photo("receipt.png"));
        // The count goes from 1 to 2 with the photo, and to 3 once a signature is accepted.
        waitUntil(() -> ((android.widget.GridView) receipt.findViewById(R.id.gv_receipt)).getAdapter().getCount() == 2);
        receipt.findViewById(R.id.btn_sign).performClick();
        View sign = TestServer.lastDialog(receipt);
        View pad = sign.findViewById(R.id.sign_view);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point leave no stroke, so confirm is refused with the
        // signature toast. A down followed by a move to another point draws a line and is
        // accepted.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        sign.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请收货人签名", ShadowToast.getTextOfLatestToast());
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 80, 40, 0));
        sign.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> ((android.widget.GridView) receipt.findViewById(R.id.gv_receipt)).getAdapter().getCount() == 3);
        receipt.findViewById(R.id.btn_confirm).performClick();
        // After receipt is confirmed, stayAt feeds fixes until the screen finishes. The order must
        // then have status 4 and a receipt_location that starts with the latitude fed in.
        stayAt(30.28, 120.13, receipt);

        assertEquals("4", TestServer.order("D1008").get("status").getAsString());
        assertTrue(TestServer.order("D1008").get("receipt_location").getAsString().startsWith("30.2"));
        waitUntil(() -> !OrderListTest.shown(delivering).contains("20261201008"));
    }

    @Test
    public void aCommunityWithoutHouseInfoGoesThroughHouseInfoAndTheEnvelopeBeforeReceipt() {
        OrderListTest.pressRowButton(delivering, "20261201003", "确认收货");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // For this row the test expects HouseInfoActivity before receipt, and submitting it must
        // mark community 32 on the server.
        HouseInfoActivity house = next(HouseInfoActivity.class);
        ((EditText) house.findViewById(R.id.home_name)).setText("文三新村");
        ((EditText) house.findViewById(R.id.community_distance)).setText("30");
        house.findViewById(R.id.btn_submit).performClick();
        waitUntil(house::isFinishing);
        assertTrue(TestServer.get().state.getAsJsonArray("marked_communities").contains(new com.google.gson.JsonPrimitive("32")));

        // After house info, a popup shows the 5.00 envelope. Closing it leads to
        // ConfirmRecActivity for the same order, whose displayed number begins with the
        // 11-character order sn.
        View envelope = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("5.00元", ((TextView) envelope.findViewById(R.id.envelope_money)).getText().toString());
        envelope.findViewById(R.id.envelope_close).performClick();
        assertEquals("20261201003", ((TextView) next(ConfirmRecActivity.class).findViewById(R.id.tv_order_sn)).getText()
                .toString().substring(0, 11));
    }

    @Test
    public void theQuickFeedbackOfARowSendsTheChosenTagsAndNote() {
        OrderListTest.pressRowButton(delivering, "20261201003", "快速反馈");
        View quick = TestServer.lastDialog(main);
        RecyclerView tags = quick.findViewById(R.id.recyclerView);
        // Picks tag 1 and confirms without a note, which must be refused. After a note is typed,
        // confirm sends feedback_label 2. The label is the tag index plus one, just as index 3
        // sent 4 earlier.
        child(tags, 1).performClick();
        TestServer.pressInDialog(main, R.id.btnConfirm);
        assertEquals("请填写备注信息！", ShadowToast.getTextOfLatestToast());
        ((com.google.android.material.textfield.TextInputLayout) quick.findViewById(R.id.txt_note)).getEditText().setText("改约明天");
        TestServer.pressInDialog(main, R.id.btnConfirm);
        waitUntil(() -> TestServer.order("D1003").has("feedbacks"));
        JsonArray feedbacks = TestServer.order("D1003").getAsJsonArray("feedbacks");
        assertEquals("2", feedbacks.get(feedbacks.size() - 1).getAsJsonObject().get("feedback_label").getAsString());
    }
}
