/*
 * Connects the activity's fields and clicks to its layout in ButterKnife's binding form. The
 * constructor looks up each view by id, throws if a required one is missing, and casts it into the
 * activity's field. On each of the ten clickable views it sets a DebouncingOnClickListener that
 * forwards to onViewClicked. The clickable views are also kept in fields here so that unbind can
 * detach their listeners; unbind clears the activity's view fields too, and a second call throws.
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

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

public class TradeOrderFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private TradeOrderFormActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove their listeners.
   */
  private View rbCustomClick;
  private View llSeniorSearchClick;
  private View startDateClick;
  private View endDateClick;
  private View tvResetTypeClick;
  private View tvConfirmTypeClick;
  private View resetDateClick;
  private View confirmDateClick;
  private View dimClick;
  private View viewTypeClick;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
   * found.
   */
  public TradeOrderFormActivity_ViewBinding(TradeOrderFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method when its id is
   * not found, so a layout missing any id fails here instead of later.
   */
  public TradeOrderFormActivity_ViewBinding(final TradeOrderFormActivity target, View source) {
    this.target = target;

    View view;
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
    target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
    target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
    target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
    // rbCustom is both a field and a click target, so one lookup feeds the cast into the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rbCustom, "field 'rbCustom' and method 'onViewClicked'");
    target.rbCustom = Utils.castView(view, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
    rbCustomClick = view;
    // The debouncing listener drops more clicks until the current one has been handled, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSeniorSearch, "field 'llSeniorSearch' and method 'onViewClicked'");
    target.llSeniorSearch = Utils.castView(view, R.id.llSeniorSearch, "field 'llSeniorSearch'", LinearLayout.class);
    llSeniorSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tvOrderFinish, "field 'tvOrderFinish'", TextView.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.tvOrderOrderInvalid = Utils.findRequiredViewAsType(source, R.id.tvOrderOrderInvalid, "field 'tvOrderOrderInvalid'", TextView.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llCusType = Utils.findRequiredViewAsType(source, R.id.llCusType, "field 'llCusType'", LinearLayout.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewType, "field 'mRecyclerViewType'", RecyclerView.class);
    // The date, reset and confirm views have no field in the activity; only their clicks are
    // bound.
    view = Utils.findRequiredView(source, R.id.llStart, "method 'onViewClicked'");
    startDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnd, "method 'onViewClicked'");
    endDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetType, "method 'onViewClicked'");
    tvResetTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmType, "method 'onViewClicked'");
    tvConfirmTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetDate, "method 'onViewClicked'");
    resetDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmDate, "method 'onViewClicked'");
    confirmDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the com.awen.photo R class, the same one that onViewClicked switches on
    // for the dimmed area.
    view = Utils.findRequiredView(source, com.awen.photo.R.id.view, "method 'onViewClicked'");
    dimClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewType, "method 'onViewClicked'");
    viewTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the cleanup below can still
    // reach the activity.
    TradeOrderFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgDate = null;
    target.rbSevenDay = null;
    target.rbOneMonth = null;
    target.rbThreeMonth = null;
    target.rbCustom = null;
    target.llSeniorSearch = null;
    target.tvOrderFinish = null;
    target.lineChart1 = null;
    target.tvOrderOrderInvalid = null;
    target.lineChart2 = null;
    target.mSwipeRefreshLayout = null;
    target.llCusType = null;
    target.llCustomTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.mRecyclerViewType = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the activity.
    rbCustomClick.setOnClickListener(null);
    rbCustomClick = null;
    llSeniorSearchClick.setOnClickListener(null);
    llSeniorSearchClick = null;
    startDateClick.setOnClickListener(null);
    startDateClick = null;
    endDateClick.setOnClickListener(null);
    endDateClick = null;
    tvResetTypeClick.setOnClickListener(null);
    tvResetTypeClick = null;
    tvConfirmTypeClick.setOnClickListener(null);
    tvConfirmTypeClick = null;
    resetDateClick.setOnClickListener(null);
    resetDateClick = null;
    confirmDateClick.setOnClickListener(null);
    confirmDateClick = null;
    dimClick.setOnClickListener(null);
    dimClick = null;
    viewTypeClick.setOnClickListener(null);
    viewTypeClick = null;
  }
}
