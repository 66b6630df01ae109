/*
 * Connects the views of a QuantityFormActivity to its fields and sends clicks on ten of those
 * views to its single onViewClicked method. The binding constructor looks up each view by id under
 * a root view and writes typed references into the activity's fields. For each clickable view it
 * also keeps its own reference, so that unbind can later detach the listener. Each lookup is a
 * required one, so an id absent from the root view makes construction throw. The unbind method
 * reverses both steps and may run only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class QuantityFormActivity_ViewBinding implements Unbinder {
  private QuantityFormActivity target;

  /**
   * Each of these private View fields holds a view that has a click listener, so that unbind can
   * remove the listener. Several of these views have no field of their own in the activity.
   */
  private View rbCustomView;

  private View llSeniorSearchView;

  private View clickView1;

  private View clickView2;

  private View tvResetTypeView;

  private View tvConfirmTypeView;

  private View clickView3;

  private View clickView4;

  private View viewView;

  private View viewTypeView;

  /**
   * Searches from the window's decor view, so the ids can be found only if the activity's layout
   * is already in its window when this runs.
   */
  public QuantityFormActivity_ViewBinding(QuantityFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuantityFormActivity_ViewBinding(final QuantityFormActivity target, View source) {
    this.target = target;

    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
    target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
    target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
    target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
    // rbCustom is both a field and a click target: it is looked up once, cast for the activity
    // field, and kept here for unbind. The description names both, so a failed lookup reports the
    // field and the method.
    View view = Utils.findRequiredView(source, R.id.rbCustom, "field 'rbCustom' and method 'onViewClicked'");
    target.rbCustom = Utils.castView(view, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
    rbCustomView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // processed the first one. Rapid repeat taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSeniorSearch, "field 'llSeniorSearch' and method 'onViewClicked'");
    target.llSeniorSearch = Utils.castView(view, R.id.llSeniorSearch, "field 'llSeniorSearch'", LinearLayout.class);
    llSeniorSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.llCusType = Utils.findRequiredViewAsType(source, R.id.llCusType, "field 'llCusType'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewType, "field 'mRecyclerViewType'", RecyclerView.class);
    // From here on the views are only click targets: the activity gets no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.llEnd, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStart, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetType, "method 'onViewClicked'");
    tvResetTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmType, "method 'onViewClicked'");
    tvConfirmTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewType, "method 'onViewClicked'");
    viewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then this.target is cleared. A second call therefore
    // finds null and throws instead of clearing the bindings twice.
    QuantityFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity keeps no references to these views after unbinding.
    target.rgDate = null;
    target.rbSevenDay = null;
    target.rbOneMonth = null;
    target.rbThreeMonth = null;
    target.rbCustom = null;
    target.llSeniorSearch = null;
    target.mSwipeRefreshLayout = null;
    target.llCustomTime = null;
    target.llCusType = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.mRecyclerView = null;
    target.mRecyclerViewType = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    rbCustomView.setOnClickListener(null);
    rbCustomView = null;
    llSeniorSearchView.setOnClickListener(null);
    llSeniorSearchView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    tvResetTypeView.setOnClickListener(null);
    tvResetTypeView = null;
    tvConfirmTypeView.setOnClickListener(null);
    tvConfirmTypeView = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    viewView.setOnClickListener(null);
    viewView = null;
    viewTypeView.setOnClickListener(null);
    viewTypeView = null;
  }
}
