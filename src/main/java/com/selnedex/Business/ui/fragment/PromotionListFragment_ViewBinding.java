/*
 * Binds PromotionListFragment's swipe-refresh layout and recycler view from the given root view,
 * and clears them again on unbind.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class PromotionListFragment_ViewBinding implements Unbinder {
  private PromotionListFragment target;

  public PromotionListFragment_ViewBinding(PromotionListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view there has a
    // different type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
