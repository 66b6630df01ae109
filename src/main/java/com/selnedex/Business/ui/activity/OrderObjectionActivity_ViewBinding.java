/*
 * Assigns OrderObjectionActivity's swipe-refresh layout and recycler view from the given root and
 * clears them on unbind. The lookups run in order, so if the recycler view is missing, the refresh
 * layout is already set when the exception leaves the constructor.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * Binds OrderObjectionActivity's two fields; each lookup throws if the view is missing or has the
 * wrong type.
 */
public class OrderObjectionActivity_ViewBinding implements Unbinder {
  private OrderObjectionActivity target;

  /**
   * Searches the activity's decor view, so the content view must be set before this runs.
   */
  public OrderObjectionActivity_ViewBinding(OrderObjectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderObjectionActivity_ViewBinding(OrderObjectionActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderObjectionActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
