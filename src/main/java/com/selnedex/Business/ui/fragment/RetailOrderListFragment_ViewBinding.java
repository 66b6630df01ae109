/*
 * Fills the fragment's two view fields with views looked up by id in the inflated layout, then
 * clears them again in unbind. findRequiredViewAsType gets the field name to use in its error
 * message. Because unbind nulls target first, calling it a second time throws
 * IllegalStateException.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailOrderListFragment_ViewBinding implements Unbinder {
  private RetailOrderListFragment target;

  public RetailOrderListFragment_ViewBinding(RetailOrderListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
