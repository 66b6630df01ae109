/*
 * Leaves a gap of height pixels below each row in getItemOffsets and paints it in onDraw. Both
 * methods skip the last adapter position, so the space that is reserved and the space that is
 * painted always match.
 */
package com.selnedex.Business.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and height below every row but the last, inset on the left and
 * right by the given pixels.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private int colorRes;
    private int height;
    private int paddingLeft;
    private int paddingRight;
    private Paint paint;

    public DividerDecoration(int colorRes, int height, int paddingLeft, int paddingRight) {
        this.colorRes = colorRes;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows below the last index get the gap. For example, with 5 items, positions 0 to 3 get
        // it and position 4 gets none.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The Paint is made on the first draw because the colour resource needs a Context, which
        // the constructor does not receive; it comes from the parent.
        if (paint == null) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // The rectangle starts at the child's bottom and is height pixels tall, the same space
            // getItemOffsets reserved. Horizontally it is inset by the RecyclerView's own padding
            // plus the extra left and right insets.
            c.drawRect(parent.getPaddingLeft() + paddingLeft, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - paddingRight, child.getBottom() + height, paint);
        }
    }
}
