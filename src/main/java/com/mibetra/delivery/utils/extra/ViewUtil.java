/*
 * Static helpers for activity windows and views: a status-bar-height spacer, an orientation
 * toggle, fullscreen flags, drawable tinting, on-screen position, and clearing the
 * InputMethodManager's view references.
 */
package com.mibetra.delivery.utils.extra;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.Field;

public class ViewUtil {

    public static View createStatusBarView(Activity activity, int color) {

        // Looks up the platform dimen by name. If it is missing, resourceId is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = activity.getResources().getDimensionPixelSize(resourceId);
        View statusBarView = new View(activity);


        // These are LinearLayout parameters, so the height applies as given only when the view is
        // added to a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    public static void toggleOrientation(Activity activity) {
        // Any orientation other than landscape, including unspecified or sensor, switches to
        // landscape. Only an exact landscape switches back to portrait.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void enableFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        // wrap may return a different object from its argument, so callers must use the returned
        // drawable.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    public static void setFullScreen(Activity activity, boolean full) {
        if (full) {
            enableFullScreen(activity);
        } else {
            disableFullScreen(activity);
        }
    }

    public static void disableFullScreen(Activity activity) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps the window's other flags.
        layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(layoutParams);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    public static int[] getScreenLocation(View view) {
        int[] location = new int[2];
        // Fills index 0 with x and index 1 with y, in screen pixels.
        view.getLocationOnScreen(location);
        return location;
    }

    // Drops the input method manager's references to views of this context so it is not leaked.
    public static void clearInputMethodViews(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // These private fields are read by reflection. Where a name does not exist on a platform
        // version, getDeclaredField throws, and the catch below moves on to the next name.
        String[] viewField = {"mCurRootView", "mServedView", "mNextServedView"};
        Field field = null;
        Object fieldObj = null;
        for (String aViewField : viewField) {
            try {
                field = imm.getClass().getDeclaredField(aViewField);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                fieldObj = field.get(imm);
                if (fieldObj instanceof View) {
                    // A view belonging to another context ends the method at once, so the
                    // remaining fields are not checked.
                    if (((View) fieldObj).getContext() != context) {
                        return;
                    } else {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable also covers reflection access errors, so a failure on one
                // field never reaches the caller.
                t.printStackTrace();
            }
        }
    }
}
