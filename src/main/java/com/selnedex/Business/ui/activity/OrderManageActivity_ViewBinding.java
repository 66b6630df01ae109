/*
 * Connects OrderManageActivity's annotated fields to views found by id under a root view, and
 * routes clicks on tvOrderNum and tvOrderMoney to onViewClicked. unbind undoes this by clearing
 * every field and detaching both click listeners. The binding must be created after the layout is
 * set, and unbound only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  /**
   * Kept so that unbind can detach the click listener from the tvOrderNum view; the next field
   * does the same for tvOrderMoney.
   */
  private View view7f0904d4;

  private View view7f0904d2;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.tvSalesMoney = Utils.findRequiredViewAsType(source, R.id.tvSalesMoney, "field 'tvSalesMoney'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tvSalesNum, "field 'tvSalesNum'", TextView.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum' and method 'onViewClicked'");
    target.tvOrderNum = Utils.castView(view, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    view7f0904d4 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a reset posted after the
    // previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderMoney, "field 'tvOrderMoney' and method 'onViewClicked'");
    target.tvOrderMoney = Utils.castView(view, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
    target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
    target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
  }

  @Override
  public void unbind() {
    OrderManageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesMoney = null;
    target.tvSalesNum = null;
    target.rgDate = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.rbSevenDay = null;
    target.rbOneMonth = null;
    target.rbThreeMonth = null;

    // Removing the listeners drops their references back to the activity.
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
  }
}
