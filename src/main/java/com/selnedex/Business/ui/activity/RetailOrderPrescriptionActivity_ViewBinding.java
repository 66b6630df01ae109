/*
 * Gives RetailOrderPrescriptionActivity its swipe-refresh layout and recycler view from under a
 * root view, and takes them away again on unbind. Both activity fields are null until the
 * constructor finishes and again after unbind.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * Binds RetailOrderPrescriptionActivity's two fields; each lookup throws if the view is missing or has the
 * wrong type.
 */
public class RetailOrderPrescriptionActivity_ViewBinding implements Unbinder {
  private RetailOrderPrescriptionActivity target;

  public RetailOrderPrescriptionActivity_ViewBinding(RetailOrderPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The refresh layout is looked up before the recycler view, so a failure on the second lookup
   * leaves the first field assigned.
   */
  public RetailOrderPrescriptionActivity_ViewBinding(RetailOrderPrescriptionActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailOrderPrescriptionActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
