/*
 * Adds a pull-up load-more gesture to the support pull-down refresh layout. dispatchTouchEvent
 * records where a touch goes down. When the touch lifts higher than the touch slop and the list
 * cannot scroll further down, it sets loading and calls the load listener. The host must call
 * setLoading(false) when that load ends, or no further load fires. The mode decides which of the
 * two gestures is active.
 */
package com.mibetra.delivery.utils.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 下拉刷新，并在列表到底后上拉加载更多
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH, DISABLED
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private final int touchSlop;
    /**
     * By default only the pull-down refresh is allowed.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnLoadListener loadListener;
    /**
     * Set when a load fires and cleared only through setLoading; it blocks repeated loads.
     */
    private boolean loading;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // Pull-down is the base class's own gesture, so it is switched by enabling the layout;
        // pull-up is checked separately in canLoad.
        setEnabled(mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 刷新圈的颜色（颜色资源）
     */
    public void setColor(int color1, int color2, int color3, int color4) {
        setColorSchemeResources(color1, color2, color3, color4);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The Y position at touch-down, compared at lift to measure how far the finger moved
            // up.
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && canLoad(downY - event.getY())) {
            // Set before calling out, so a listener that finishes at once can clear it again.
            loading = true;
            loadListener.onLoad();
        }
        // The event is always passed on, so the list still scrolls and the refresh gesture still
        // works.
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad(float pulledUp) {
        // 列表：刷新圈（ImageView，刷新后被移到最后）之外的子视图，EasyRecyclerView 则是其中的 RecyclerView
        View content = getChildAt(getChildAt(0) instanceof ImageView ? 1 : 0);
        // An EasyRecyclerView is unwrapped, because the scroll check has to ask its inner
        // RecyclerView.
        content = content instanceof EasyRecyclerView ? ((EasyRecyclerView) content).getRecyclerView() : content;
        // Example: down at y=800 and up at y=700 gives pulledUp 100, which counts when it exceeds
        // the slop; canScrollVertically(1) false means the list is at its bottom.
        return (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && loadListener != null && !loading
                && !isRefreshing() && pulledUp > touchSlop && !content.canScrollVertically(1);
    }
}
