package com.selnedex.Business.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space of the given pixels below every row, and (unless turned off) left and right of
 * each row; with setPaddingHeaderFooter(true) also above the first row.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingHeaderFooter = false;
    private boolean paddingStart = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (paddingEdgeSide) {
            outRect.left = space;
            outRect.right = space;
        }
        if ((paddingStart || paddingHeaderFooter) && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    /** Whether the first item gets the space above it too. */
    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }
}
