/*
 * Looks up the list fragment's swipe-refresh layout and recycler view under the given root view
 * and assigns them to its fields. No click handlers are bound. unbind clears both fields and may
 * run only once, and a second call throws IllegalStateException.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailPromotionListFragment_ViewBinding implements Unbinder {
  private RetailPromotionListFragment target;

  public RetailPromotionListFragment_ViewBinding(RetailPromotionListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297168, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailPromotionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
