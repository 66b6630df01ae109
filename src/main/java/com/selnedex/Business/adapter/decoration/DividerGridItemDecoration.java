/*
 * Gives every grid cell a size-pixel gap on its right and bottom through getItemOffsets, then
 * fills both gaps with the colour in onDraw. The colour is resolved once, in the constructor.
 */
package com.selnedex.Business.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given pixels, filled with the given colour, right of and below every cell of a
 * grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int size;
    private Paint paint;

    public DividerGridItemDecoration(Context context, int size, int colorRes) {
        this.size = size;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom are reserved, so the first column has no gap on its left and the
        // first row none on top, while the last column and last row still get one.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs size pixels past the cell's bottom so that it covers the corner
            // square. The bottom strip spans only the cell's width, so the two rectangles do not
            // overlap.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
