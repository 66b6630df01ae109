/*
 * Binds the fragment's swipe-refresh layout and recycler view fields from a root view by id, and
 * clears them again on unbind. The constructor throws if either view is missing or has the wrong
 * type. unbind may run only once, because it nulls target first and a second call finds it null
 * and throws.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailOrderObjectListFragment_ViewBinding implements Unbinder {
  private RetailOrderObjectListFragment target;

  public RetailOrderObjectListFragment_ViewBinding(RetailOrderObjectListFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailOrderObjectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
