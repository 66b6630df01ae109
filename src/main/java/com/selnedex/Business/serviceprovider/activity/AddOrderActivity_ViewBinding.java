/*
 * Connects AddOrderActivity to its views. The constructor looks up each field's view by id and
 * assigns it. It also attaches click listeners that all call target.onViewClicked, which then
 * switches on the view id. Each clickable view is kept in its own field so that unbind can remove
 * its listener. unbind clears the fields and listeners and may run only once per binding.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a second unbind is detected.
   */
  private AddOrderActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296431;
  private View view2131296965;
  private View view2131296952;
  private View view2131296950;
  private View view2131296951;
  private View view2131296948;
  private View view2131297602;
  private View view2131297311;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the layout must already
   * be set.
   */
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw if an id is not found under source, so every id used here must
   * exist in the layout.
   */
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectProcurer = Utils.findRequiredViewAsType(source, R.id.tv_select_procurer, "field 'tvSelectProcurer'", TextView.class);
    target.tvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tvOrderStartTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderShipmentsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_shipments_time, "field 'tvOrderShipmentsTime'", TextView.class);
    target.tvOrderAogTime = Utils.findRequiredViewAsType(source, R.id.tv_order_aog_time, "field 'tvOrderAogTime'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.Spinner, "field 'mSpinner'", Spinner.class);
    target.tvAllGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_money, "field 'tvAllGoodsMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The checkbox is looked up once and used twice: it is cast into the cbAllCheck field and
    // given the shared click listener.
    view = Utils.findRequiredView(source, R.id.cb_all_check, "field 'cbAllCheck' and method 'onViewClicked'");
    target.cbAllCheck = Utils.castView(view, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    view2131296431 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one and
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows have no field; they are looked up only to carry the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_select_procurer, "method 'onViewClicked'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "method 'onViewClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_pay_time, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_shipments_time, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_aog_time, "method 'onViewClicked'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_add, "method 'onViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops every view reference and listener so the binding no longer holds the activity's views.
   */
  @Override
  public void unbind() {
    AddOrderActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectProcurer = null;
    target.tvOrderStartTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderShipmentsTime = null;
    target.tvOrderAogTime = null;
    target.mSpinner = null;
    target.tvAllGoodsMoney = null;
    target.mRecyclerView = null;
    target.cbAllCheck = null;

    // Each listener is removed from its saved view before the reference is dropped.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}
