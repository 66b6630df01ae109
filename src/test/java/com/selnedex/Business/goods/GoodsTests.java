/*
 * Lets the goods tests find and click list rows. indexOf and dataSize read the BaseQuickAdapter's
 * data list, and row lays the list out so that a view exists for a position. Both casts require
 * the list to use a BaseQuickAdapter.
 */
package com.selnedex.Business.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/** Finding a list's rows in the goods tests. */
final class GoodsTests {
    private GoodsTests() {
    }

    /** The position of the first row whose getter returns value. */
    static int indexOf(RecyclerView list, String getter, String value) throws Exception {
        // Calls the named no-argument getter on each item by reflection. Because value.equals is
        // used, a null result never matches, and the first match wins.
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (value.equals(data.get(i).getClass().getMethod(getter).invoke(data.get(i)))) {
                return i;
            }
        }
        throw new AssertionError("no row with " + getter + " " + value);
    }

    static int dataSize(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view at a position, laid out in a tall list. */
    static View row(RecyclerView list, int position) {
        // A list under Robolectric may have no size yet. Measuring it exactly 1080 by 20000 pixels
        // and laying it out binds view holders for every row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // The message gives the child and item counts, layout manager, height and attachment,
            // to show why no holder exists.
            throw new AssertionError("not laid out: children " + list.getChildCount() + " items " + list.getAdapter().getItemCount() + " lm " + list.getLayoutManager() + " h " + list.getHeight() + " attached " + list.isAttachedToWindow());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
