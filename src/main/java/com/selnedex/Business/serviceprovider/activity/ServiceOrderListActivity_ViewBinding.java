/*
 * Binds ServiceOrderListActivity's views and wires its six click targets to onViewClicked(View).
 * The constructor finds each required view under a root view, assigns it to the activity's field,
 * and keeps the clickable views so unbind() can detach their listeners. unbind() clears everything
 * and throws if called twice.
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

public class ServiceOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null until unbind() runs; null afterwards marks the binding as
   * spent.
   */
  private ServiceOrderListActivity target;

  /**
   * The view7f… fields each keep one click target, so its listener can be removed in unbind().
   * Field-only views are not kept.
   */
  private View view7f090211;

  private View view7f090687;

  private View view7f0904ee;

  private View view7f090488;

  private View view7f090272;

  private View view7f090291;

  /**
   * Takes the decor view as the root, so setContentView must already have run or the required
   * lookups throw.
   */
  public ServiceOrderListActivity_ViewBinding(ServiceOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type under source makes the lookups throw IllegalStateException.
   * The activity then never gets a partly bound set of fields.
   */
  public ServiceOrderListActivity_ViewBinding(final ServiceOrderListActivity target,
      View source) {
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
    // tvOrderNum and tvAllMoney show the totals taken from each order-list response.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // All six click targets below share the same pattern: find the view, remember it, and attach a
    // debouncing listener. The listener forwards the clicked view, so onViewClicked tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.iv_screen_toggle, "method 'onViewClicked'");
    view7f090211 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // pending, so one tap does not run onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start- and end-date targets both open the same date dialog. The activity sets its
    // `start` flag by id before showing it.
    view = Utils.findRequiredView(source, R.id.tv_end_date, "method 'onViewClicked'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "method 'onViewClicked'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and click listeners.
   */
  @Override
  public void unbind() {
    ServiceOrderListActivity target = this.target;
    // Calling unbind() again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llScreenPopwindow = null;
    target.mSpinner = null;
    target.tvOrderNo = null;
    target.tvProcurer = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.slLayout = null;
    target.tvOrderNum = null;
    target.tvAllMoney = null;
    target.ll_no_data = null;

    // Listeners are detached before the references are dropped, so a late click cannot reach an
    // unbound activity.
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
