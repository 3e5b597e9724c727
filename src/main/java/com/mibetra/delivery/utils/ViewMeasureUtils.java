/*
 * Sizes a GridView to its content, capped at 150dp. It measures one item per row, sets the summed
 * height on the layout parameters, and adds fixed margins.
 */
package com.mibetra.delivery.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * View测量工具类
 */

public class ViewMeasureUtils {

    /**
     * 重设GridView高度
     *
     * @param g GridView
     */

    public static void fitGridViewHeight(Context context, GridView g) {
        ListAdapter listAdapter = g.getAdapter();
        if (listAdapter == null)
            return;

        int totalHeight = 0;

        //循环显示子项,算出总高度
        for (int i = 0; i < listAdapter.getCount(); i = i + 3) {
            // Steps by three and measures only the first item of each row, which assumes three
            // columns; for example, seven items measure indices 0, 3 and 6.
            View listItem = listAdapter.getView(i, null, g);
            // Passing 0 for both specs means UNSPECIFIED, so each item reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        //1.获取GridView的布局参数

        ViewGroup.LayoutParams params = g.getLayoutParams();
        //2.设置GridView的高度
        int mGvMaxHeight = DensityUtil.dip2px(context, 150);
        if (totalHeight > mGvMaxHeight) {
            params.height = mGvMaxHeight;
        } else {
            params.height = totalHeight;
        }

        //3.需要设置边距
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;

        // These margins are raw pixels, and the cast above needs the parent's params to be
        // MarginLayoutParams.
        marginLayoutParams.setMargins(10, 10, 10, 10);

        //4.重新给GridView布局设置参数

        g.setLayoutParams(params);

    }

}
