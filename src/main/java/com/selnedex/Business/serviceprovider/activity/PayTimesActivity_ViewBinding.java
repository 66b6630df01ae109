/*
 * Finds the required RecyclerView in the activity's view tree and stores it in the activity's
 * field. unbind clears that field once, and a second unbind throws IllegalStateException.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selnedex.Business.R;


/**
 * Binds PayTimesActivity's views (written by hand in the form ButterKnife generates).
 */
public class PayTimesActivity_ViewBinding implements Unbinder {
  private PayTimesActivity target;


  public PayTimesActivity_ViewBinding(PayTimesActivity target) {
    // This form binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PayTimesActivity_ViewBinding(final PayTimesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayTimesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

  }
}
