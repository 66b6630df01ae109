/*
 * Binds the fragment's swipe layout and recycler view from the given view by id, and unbind sets
 * those fields back to null.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class BatchNumListFragment_ViewBinding implements Unbinder {
    private BatchNumListFragment target;

    public BatchNumListFragment_ViewBinding(BatchNumListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BatchNumListFragment target = this.target;
        // A second unbind throws, because the first unbind sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the fragment's view references after unbinding.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
