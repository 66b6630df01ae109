/*
 * Stores the activity's list and check box, and sends clicks on both the confirm button and the
 * check box to onViewClicked with the clicked view. That one method therefore has to tell the two
 * apart. unbind clears the fields, detaches both listeners and drops the views, and it fails if
 * called twice.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;


/**
 * Binds SelectSendGoodsActivity's views (written by hand in the form ButterKnife generates).
 */
public class SelectSendGoodsActivity_ViewBinding implements Unbinder {
  private SelectSendGoodsActivity target;

  /**
   * Kept only for unbind; the button itself is not stored in the activity.
   */
  private View viewbtnSure;
  private View viewcbCheck;

  public SelectSendGoodsActivity_ViewBinding(SelectSendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSendGoodsActivity_ViewBinding(final SelectSendGoodsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    viewbtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view serves as the field and the click source, so clearing the field in unbind does
    // not remove its listener; that is done through viewcbCheck.
    view = Utils.findRequiredView(source, R.id.cbCheck, "field 'cbCheck' and method 'onViewClicked'");
    target.cbCheck = Utils.castView(view, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    viewcbCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSendGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.cbCheck = null;
    viewbtnSure.setOnClickListener(null);
    viewbtnSure = null;
    viewcbCheck.setOnClickListener(null);
    viewcbCheck = null;
  }
}
