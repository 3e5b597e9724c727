/*
 * Exercises the app's UI pieces one at a time inside a bare FragmentActivity that is rebuilt
 * before each test. The pieces are the DeliveryDialog variants from DialogFactory, PopupSelector,
 * the hand-off from ImageAdapter to PhotoPickerActivity, and Compressor. Callbacks append strings
 * to calls, so each test checks what was reported and in what order, and an empty list shows that
 * no callback fired.
 */
package com.mibetra.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetra.delivery.base.dialog.CoreDialog;
import com.mibetra.delivery.base.dialog.DialogFactory;
import com.mibetra.delivery.base.dialog.delivery.DeliveryDialog;
import com.mibetra.delivery.base.dialog.delivery.EditType;
import com.mibetra.delivery.common.listener.EditSingleFieldCallback;
import com.mibetra.delivery.helper.luban.Compressor;
import com.mibetra.delivery.mvp.main.waitshipping.ui.adapter.ImageAdapter;
import com.mibetra.delivery.widget.PopupSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

@RunWith(RobolectricTestRunner.class)
public class UiKitTest {
    private FragmentActivity activity;
    /**
     * JUnit creates a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private DeliveryDialog show(DeliveryDialog dialog) {
        dialog.showDialog(activity, 1);
        // Runs the pending fragment transaction, so the dialog's view exists when field and press
        // read it through getView.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    private static TextInputLayout field(DeliveryDialog dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    private static void type(DeliveryDialog dialog, int id, String text) {
        field(dialog, id).getEditText().setText(text);
    }

    private static void press(DeliveryDialog dialog, int button) {
        dialog.getView().findViewById(button).performClick();
    }

    /**
     * Records a confirm with its input, or a cancel, as one string each.
     */
    private final EditSingleFieldCallback single = new EditSingleFieldCallback() {
        @Override
        public void onConfirm(CoreDialog dialog, String input) {
            calls.add("confirm " + input);
        }

        @Override
        public void onCancel(CoreDialog dialog) {
            calls.add("cancel");
        }
    };

    @Test
    public void editDialogRefusesAnEmptyRequiredFieldAndCancelsOnlyOnCancel() {
        // The test expects the second EditType string to be the error shown for an empty field.
        DeliveryDialog dialog = show(DialogFactory.createEditDialog(activity, "拒接", new EditType("拒接原因", "原因必填"), single));
        assertTrue(calls.isEmpty());
        press(dialog, R.id.btnConfirm);
        assertEquals("原因必填", field(dialog, R.id.textInputLayout1).getError().toString());
        assertTrue(calls.isEmpty());

        // The input is typed with spaces around it and is expected back trimmed in the confirm
        // call.
        type(dialog, R.id.textInputLayout1, " 车坏了 ");
        press(dialog, R.id.btnConfirm);
        assertEquals(Arrays.asList("confirm 车坏了"), calls);

        // The dialog still answers after the confirm: cancel adds a second entry.
        press(dialog, R.id.btnCancel);
        assertEquals(Arrays.asList("confirm 车坏了", "cancel"), calls);
    }

    @Test
    public void aFieldBelowItsMinimumStopsTheSubmitWhicheverFieldItIs() {
        // With the five-string EditType, the fourth string is the least value allowed and the
        // fifth is the error. Typing 0 against a minimum of 1 sets that error.
        DeliveryDialog one = show(DialogFactory.createEditDialog(activity, "分配数量",
                new EditType("分配数量", "数量不能为空", 2, "1", "分配的商品数量必须大于零！"), single));
        type(one, R.id.textInputLayout1, "0");
        press(one, R.id.btnConfirm);
        assertEquals("分配的商品数量必须大于零！", field(one, R.id.textInputLayout1).getError().toString());

        DeliveryDialog three = show(DialogFactory.createThreeFieldDialog(activity, new EditType("金额", "金额必填", 2, "10", "金额不能小于10"),
                new EditType("数量", "数量必填"), new EditType("楼层", "楼层必填", 2, "1", "楼层不能小于1"),
                (dialog, a, b, c) -> calls.add("three " + a + b + c)));
        // The first and third fields have minimums of 10 and 1. A 5 fails the first field. Once it
        // is 12, a 0 fails the third, so each field's check is reached.
        type(three, R.id.textInputLayout1, "5");
        type(three, R.id.textInputLayout2, "2");
        type(three, R.id.textInputLayout3, "3");
        press(three, R.id.btnConfirm);
        assertEquals("金额不能小于10", field(three, R.id.textInputLayout1).getError().toString());
        type(three, R.id.textInputLayout1, "12");
        type(three, R.id.textInputLayout3, "0");
        press(three, R.id.btnConfirm);
        assertEquals("楼层不能小于1", field(three, R.id.textInputLayout3).getError().toString());

        DeliveryDialog two = show(DialogFactory.createTwoFieldDialog(activity, new EditType("金额", "金额必填"),
                new EditType("数量", "数量必填", 2, "1", "数量不能小于1"), (dialog, a, b) -> calls.add("two " + a + b)));
        // Only the second field has a minimum here. A 0 fails it, and no callback fires for any of
        // the dialogs.
        type(two, R.id.textInputLayout1, "5");
        type(two, R.id.textInputLayout2, "0");
        press(two, R.id.btnConfirm);
        assertEquals("数量不能小于1", field(two, R.id.textInputLayout2).getError().toString());
        assertTrue(calls.isEmpty());

        // With 3 the submit passes, and the callback receives 5 and 3, which are joined into "two
        // 53".
        type(two, R.id.textInputLayout2, "3");
        press(two, R.id.btnConfirm);
        assertEquals(Arrays.asList("two 53"), calls);
    }

    @Test
    public void listDialogHandsBackTheChosenIndexAndText() {
        // The items come from R.array.call. Clicking position 1 is expected to report index 1 with
        // that item's text.
        DeliveryDialog dialog = show(DialogFactory.createListDialog(activity, R.array.call,
                (d, index, title) -> calls.add(index + " " + title)));
        ListView list = dialog.getView().findViewById(R.id.list);
        shadowOf(list).performItemClick(1);
        assertEquals(Arrays.asList("1 联系销售"), calls);
    }

    @Test
    public void twoLevelPopupReportsTheChosenSubItem() {
        TextView anchor = new TextView(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        PopupSelector selector = new PopupSelector(activity);
        // Choosing first-level item 1 and then its sub-item 1 should hand the second sub-item of
        // the second group to calls::add.
        selector.showTwoLevelPopup(anchor, null, Arrays.asList("付款状态", "配送状态"),
                Arrays.asList(Arrays.asList("未付款", "已付款"), Arrays.asList("待配送", "已送达")), calls::add);
        View popup = selector.popupWindow.getContentView();
        shadowOf((ListView) popup.findViewById(R.id.listview_popup1)).performItemClick(1);
        shadowOf((ListView) popup.findViewById(R.id.listview_popup2)).performItemClick(1);
        assertEquals("已送达", calls.get(0));
    }

    @Test
    public void photoPickerReturnsTheChosenPathsToTheCallingActivity() throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Creates three empty files in the public DCIM folder, two .jpg and one .txt. The picker
        // list is expected to hold only the two images.
        dcim.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg", "notes.txt"}) {
            new FileOutputStream(new File(dcim, name)).close();
        }
        ImageAdapter adapter = new ImageAdapter(activity, new ArrayList<>(), 3, new ArrayList<>(), 7);
        // Clicking the image of cell 0 is expected to start the picker for a result, with the
        // adapter's last argument, 7, as the request code.
        adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);

        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, started.intent).setup().get();
        // The picker's layout is walked by position: child 0 of its root is the list and child 1
        // is the view that returns the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        assertEquals(2, list.getCount());
        // The list's order is not fixed, so the position of b.jpg is looked up before it is
        // clicked.
        shadowOf(list).performItemClick("b.jpg".equals(list.getItemAtPosition(0)) ? 0 : 1);
        root.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(new File(dcim, "b.jpg").getAbsolutePath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressorWritesASmallerImageThanALargePhoto() throws Exception {
        // Random opaque pixels from a fixed seed make a large PNG that is the same on every run.
        int[] pixels = new int[3000 * 2000];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // 0xff000000 sets full alpha, and the low 24 bits are a random colour.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Real PNG encoding needs the NATIVE graphics mode set on this test.
            Bitmap.createBitmap(pixels, 3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // THIRD_GEAR on a 3000 by 2000 photo is expected to produce a smaller file 750 px wide.
        // Only the bounds are decoded, not the pixels.
        File small = Compressor.with(activity).load(photo.getPath()).setGear(Compressor.THIRD_GEAR).asObservable()
                .toBlocking().single();
        assertTrue(small.length() < photo.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(small.getPath(), bounds);
        assertEquals(750, bounds.outWidth);
    }
}
