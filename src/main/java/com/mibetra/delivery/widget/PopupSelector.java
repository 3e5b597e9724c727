/*
 * Shows a full-screen drop-down menu under an anchor view, in two forms. The one-level form lists
 * strings. The two-level form fills a second list from the matching group when a primary item is
 * picked. Each form inflates a fresh PopupWindow per call, stores it in popupWindow, attaches item
 * and background click handlers, plays the shared slide-in animation and hands off to showAt. On
 * Android 7.0 and later, showAt sizes the window to the space below the anchor. The choice reaches
 * the caller later through OnSelectListener. On dismissal the anchor's text color and the optional
 * arrow icon are reset. The anchor must be a TextView, since the handlers cast it.
 */
package com.mibetra.delivery.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mibetra.delivery.R;
import com.mibetra.delivery.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表菜单
 */
public class PopupSelector {

    public PopupWindow popupWindow;
    public Context context;
    public List<String> items;
    public List<String> subItems;

    /**
     * Never written after construction, so it stays all zeros; location[1] serves as the
     * animation's end offset.
     */
    private final int[] location;

    public PopupAdapter primaryAdapter;

    public PopupAdapter secondaryAdapter;
    /**
     * Last picked item, written by the item handlers and returned by both show methods.
     */
    public String selected = "";

    public TranslateAnimation enterAnimation;

    public PopupSelector(Context context) {
        this.context = context;
        location = new int[2];
        /*顶部滑入*/
        enterAnimation = new TranslateAnimation(0, 0, -700, location[1]);
        // With location[1] at 0, the view slides from 700 pixels above its laid-out position down
        // into place over 300 ms.
        enterAnimation.setDuration(300);
    }

    /**
     * Returns selected as it stands when the window opens, meaning the previous choice or "". The
     * new choice arrives only through listener.onSelect.
     */
    public String showPopup(final View anchor, @Nullable final ImageView arrow, final List<String> items, final OnSelectListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select1, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        this.items = items;
        LinearLayout parentLayout = view.findViewById(R.id.bg);
        ListView listView = view.findViewById(R.id.listview_popup);
        primaryAdapter = new PopupAdapter(context,items);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                selected = items.get(position);
                ((TextView) anchor).setTextColor(context.getResources().getColor(R.color.tab_text_normal));
                // The listener sees the value before dismiss(), whose onDismiss then resets the
                // anchor color and the arrow.
                listener.onSelect(selected);
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(primaryAdapter);
        // The root layout fills the screen, so a tap anywhere outside the list rows closes the
        // menu.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((TextView) anchor).setTextColor(context.getResources().getColor(R.color.tab_text_normal));
                if (arrow != null){
                    arrow.setImageResource(R.mipmap.ic_arrow_right);
                }
            }
        });
        // Logs each touch and returns false, so the window still handles the touch normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("PopupSelector", "onTouch : ");

                return false;
            }
        });
        // Transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        view.setAnimation(enterAnimation);
        view.startAnimation(enterAnimation);
        // Drops 5 pixels below the anchor, with no horizontal shift and gravity 0.
        showAt(anchor,0,5,0);
        return selected;
    }

    public String showTwoLevelPopup(final View anchor, @Nullable final ImageView arrow, final List<String> items, final List<List<String>> subItemGroups, final OnSelectListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select2, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        this.items = items;
        // Starts empty, so the second list shows nothing until a primary item is picked.
        this.subItems = new ArrayList<>();
        LinearLayout parentLayout = view.findViewById(R.id.bg);
        ListView listView1 = view.findViewById(R.id.listview_popup1);
        ListView listView2 = view.findViewById(R.id.listview_popup2);
        primaryAdapter = new PopupAdapter(context,items);
        secondaryAdapter = new PopupAdapter(context,this.subItems);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A primary pick is also stored in selected, but the listener is only called from
                // the second list.
                selected = items.get(position);
                // Copies the group at the same index, so subItemGroups needs one entry per primary
                // item. A fresh list is built on each pick.
                subItems = new ArrayList<>();
                subItems.addAll(subItemGroups.get(position));
                secondaryAdapter = new PopupAdapter(context,subItems);
                listView2.setAdapter(secondaryAdapter);
                // getChildAt indexes visible rows. Each pass paints every visible row white, then
                // repaints the row at child index position with the background color to mark it as
                // current.
                for(int i=0;i< arg0.getCount();i++){
                    View vi = arg0.getChildAt(i);
                    if(vi !=null) vi.setBackgroundColor(Color.WHITE);
                    vi = arg0.getChildAt(position);
                    if(vi !=null) vi.setBackgroundResource(R.color.background);
                }
                listView2.setBackgroundResource(R.color.background);
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = subItems.get(position);
                ((TextView) anchor).setTextColor(context.getResources().getColor(R.color.tab_text_normal));
                // dismiss() then fires onDismiss below, which calls onSelect("") as well, so the
                // listener receives the choice followed by "".
                listener.onSelect(selected);
                popupWindow.dismiss();
            }
        });
        listView1.setAdapter(primaryAdapter);
        listView2.setAdapter(secondaryAdapter);
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("PopupSelector", "onTouch : ");

                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((TextView) anchor).setTextColor(context.getResources().getColor(R.color.tab_text_normal));
                if (arrow != null){
                    arrow.setImageResource(R.mipmap.ic_arrow_right);
                }
                // Runs on every dismissal, including background taps and after a sub-item pick.
                // Only the two-level form sends this "".
                listener.onSelect("");
            }
        });
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        view.setAnimation(enterAnimation);
        view.startAnimation(enterAnimation);
        showAt(anchor,0,5,0);
        return selected;
    }

    public interface OnSelectListener{
        void onSelect(String selected);
    }

    /**
     * Both show methods build the window with MATCH_PARENT (-1), not WRAP_CONTENT, so on Android
     * 7.0 and later they take the first branch.
     */
    public void showAt(View anchor, int xoff, int yoff, int gravity) {
        int h = this.popupWindow.getHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                &&(h!=ViewGroup.LayoutParams.WRAP_CONTENT)) {
            //7.0以上窗口高度充满屏幕且没有偏移的情况下做特殊处理
            if (context instanceof Activity) {
                int screenHeight = SystemUtils.getScreenHeight((Activity)context);
                int[]location = new int[2];
                anchor.getLocationOnScreen(location);
                // Space from the anchor's bottom edge to the bottom of the screen. For example, a
                // 1920-pixel screen with the anchor top at 300 and a height of 100 gives 1520.
                int available = screenHeight-location[1]-anchor.getHeight();
//已设置高度
                if (h > 0 && h < available) {
                    this.popupWindow.showAsDropDown(anchor, xoff, yoff,gravity);
                } else {
                    // A MATCH_PARENT height of -1 fails h > 0, so it lands here and the height is
                    // fixed to the available space, keeping the window below the anchor.
                    this.popupWindow.setHeight(available);
                    this.popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            }
        } else {
            // Earlier platforms, or a WRAP_CONTENT window, drop down with the height left
            // unchanged.
            this.popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

}
