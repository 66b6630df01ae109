/*
 * Binds an activity's layout views into a ServiceOrderActivity and routes clicks back to it. The
 * constructor looks up each required view under one root view, stores it in the activity's fields,
 * and attaches a debouncing click listener to the clickable ones. Every listener forwards to the
 * activity's single onViewClicked(View), which has to tell the clicks apart by view id. unbind()
 * undoes all of this and may be called only once per binding.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and unbind() treats
   * null as "already unbound".
   */
  private ServiceOrderActivity target;

  /**
   * Each view7f… field keeps one clickable view, so unbind() can remove its listener later. Views
   * that are only assigned to fields are not kept here.
   */
  private View view7f0902cb;

  private View view7f090211;

  private View view7f090687;

  private View view7f0904ee;

  private View view7f090488;

  private View view7f090272;

  private View view7f090291;

  /**
   * Uses the window's decor view as the lookup root. The activity must already have its content
   * view set, or the required lookups below fail.
   */
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView* call throws IllegalStateException if the id is missing under source or
   * the view has the wrong type. A layout lacking any of these ids therefore fails here rather
   * than later.
   */
  public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llScreenPopwindow = Utils.findRequiredViewAsType(source, R.id.ll_screen_popwindow, "field 'llScreenPopwindow'", LinearLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_supplier, "field 'mSpinner'", Spinner.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvProcurer = Utils.findRequiredViewAsType(source, R.id.tv_procurer, "field 'tvProcurer'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.llay_order_status = Utils.findRequiredViewAsType(source, R.id.llay_order_status, "field 'llay_order_status'", LinearLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.spOrderStatus = Utils.findRequiredViewAsType(source, R.id.sp_order_status, "field 'spOrderStatus'", Spinner.class);
    target.llaySettlementStatus = Utils.findRequiredViewAsType(source, R.id.llay_settlement_status, "field 'llaySettlementStatus'", LinearLayout.class);
    // This view is both a field and a click target. It is found once, cast for the field, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_settlement_status, "field 'llSettlementStatus' and method 'onViewClicked'");
    target.llSettlementStatus = Utils.castView(view, R.id.ll_settlement_status, "field 'llSettlementStatus'", LinearLayout.class);
    view7f0902cb = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. This keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spSettlementStatus = Utils.findRequiredViewAsType(source, R.id.sp_settlement_status, "field 'spSettlementStatus'", Spinner.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvDisMoney = Utils.findRequiredViewAsType(source, R.id.tv_dis_money, "field 'tvDisMoney'", TextView.class);
    target.tvMoneyEnd = Utils.findRequiredViewAsType(source, R.id.tv_money_end, "field 'tvMoneyEnd'", TextView.class);
    // This view and those below are click targets only and are not stored in the activity. The
    // description string names only the method.
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onViewClicked'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    view7f090687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuery, "method 'onViewClicked'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This target, and the next one, are looked up by a numeric resource value rather than an R.id
    // name. The lookup rules are otherwise the same as for the named ids.
    view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners so the binding keeps no view alive after the
   * activity is done.
   */
  @Override
  public void unbind() {
    ServiceOrderActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its link to the activity before the fields are cleared. The local copy is
    // used for the rest of the method.
    this.target = null;

    target.mRecyclerView = null;
    target.llScreenPopwindow = null;
    target.mSpinner = null;
    target.tvOrderNo = null;
    target.tvProcurer = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.slLayout = null;
    target.ll_no_data = null;
    target.llay_order_status = null;
    target.llOrderStatus = null;
    target.spOrderStatus = null;
    target.llaySettlementStatus = null;
    target.llSettlementStatus = null;
    target.spSettlementStatus = null;
    target.tvAll = null;
    target.tvDisMoney = null;
    target.tvMoneyEnd = null;

    // Each listener is removed before its reference is dropped. Otherwise a click could still
    // reach the old activity.
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
  }
}
