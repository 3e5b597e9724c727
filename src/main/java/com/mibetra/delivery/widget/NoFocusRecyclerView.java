/*
 * RecyclerView that ignores focus requests from its children, so a child taking focus does not
 * scroll the list or a scrolling parent.
 */
package com.mibetra.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 子项获得焦点时不滚动，嵌套在滚动布局中使用
 */
public class NoFocusRecyclerView extends RecyclerView {
    public NoFocusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The empty body skips the base handling that would scroll the focused child into view.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
    }
}
