/*
 * Adds left and bottom gaps between the items of a three-column RecyclerView grid. The left gap is
 * dropped on the first column of each row, so the grid lines up with the list's start edge.
 */
package com.mibetra.delivery.widget.gridview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        int position = parent.getChildLayoutPosition(view);
        // first item of each row of three gets no left spacing
        if (position % 3 == 0) {
            // Example with spacing 10: position 4 gets left 10 and bottom 10, while position 3
            // gets left 0 and bottom 10.
            outRect.left = 0;
        }
    }
}
