/*
 * Connects MainActivity to its layout: the constructor finds twenty-seven views for the activity's
 * fields and attaches debounced click listeners to seven views, all forwarding to the activity's
 * onViewClicked. The clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind nulls every field it set on the activity and removes each listener, and
 * it throws if called a second time.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnedex.Business.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null and uses that null
   * to reject a repeat call.
   */
  private MainActivity target;

  /**
   * These seven private views are the ones that got a click listener; unbind reads each once to
   * clear its listener, and nothing else uses them.
   */
  private View view2131297040;

  private View view2131297639;

  private View view2131297378;

  private View view2131297427;

  private View view2131297431;

  private View view2131297433;

  private View view2131297436;

  /**
   * Searches the whole window content by taking the decor view as the root for every id lookup.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails at once with an exception naming the quoted field when the id is
    // missing or the view's class differs, such as a RecyclerView id that points at another
    // widget.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    // tvSalesVolume is both a field and a click source, so it is found untyped, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvSalesVolume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
    view2131297639 = view;
    // The debouncing listener ignores a click that comes before its posted re-enable runs, which
    // keeps a fast double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this one method with the clicked view, so the activity must
        // branch on which view it was.
        target.onViewClicked(p0);
      }
    });
    // Only the image is stored here; the click for it is registered on llDisplayMode below, which
    // has no field.
    target.ivDisplayMode = Utils.findRequiredViewAsType(source, R.id.ivDisplayMode, "field 'ivDisplayMode'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvWaitExamineNum = Utils.findRequiredViewAsType(source, R.id.tvWaitExamineNum, "field 'tvWaitExamineNum'", TextView.class);
    target.tvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tvWaitPayNum, "field 'tvWaitPayNum'", TextView.class);
    target.tvWaitDeliverNum = Utils.findRequiredViewAsType(source, R.id.tvWaitDeliverNum, "field 'tvWaitDeliverNum'", TextView.class);
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tvTodayOrder, "field 'tvTodayOrder'", TextView.class);
    target.tvTodayGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvTodayGoodsCount, "field 'tvTodayGoodsCount'", TextView.class);
    // A mismatched class here makes the constructor throw, because the swipe layout is
    // type-checked like every other typed field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rbSevenDayMoney = Utils.findRequiredViewAsType(source, R.id.rbSevenDayMoney, "field 'rbSevenDayMoney'", RadioButton.class);
    target.rbOneMonthMoney = Utils.findRequiredViewAsType(source, R.id.rbOneMonthMoney, "field 'rbOneMonthMoney'", RadioButton.class);
    // The money and sales charts are both MPAndroidChart LineChart views and are checked against
    // that class.
    target.mChartViewMoney = Utils.findRequiredViewAsType(source, R.id.mChartViewMoney, "field 'mChartViewMoney'", LineChart.class);
    target.mChartViewSale = Utils.findRequiredViewAsType(source, R.id.mChartViewSale, "field 'mChartViewSale'", LineChart.class);
    target.rbSevenDayNum = Utils.findRequiredViewAsType(source, R.id.rbSevenDayNum, "field 'rbSevenDayNum'", RadioButton.class);
    target.rbOneMonthNum = Utils.findRequiredViewAsType(source, R.id.rbOneMonthNum, "field 'rbOneMonthNum'", RadioButton.class);
    // viewToolBar and viewBarHeight are taken as plain View, so no class check is made for them.
    target.viewToolBar = Utils.findRequiredView(source, R.id.viewToolBar, "field 'viewToolBar'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.ivIcon3, "field 'ivIcon3'", ImageView.class);
    target.viewBarHeight = Utils.findRequiredView(source, R.id.viewBarHeight, "field 'viewBarHeight'");
    // The remaining six views are bound only for clicks; the activity keeps no reference to them,
    // only this class does.
    view = Utils.findRequiredView(source, R.id.llName, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSet, "method 'onViewClicked'");
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDisplayMode, "method 'onViewClicked'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three order-status rows each forward clicks to the same handler, while their counts are
    // shown through separately bound text fields.
    view = Utils.findRequiredView(source, R.id.rlWaitExamine, "method 'onViewClicked'");
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWaitePay, "method 'onViewClicked'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWaiteDeliver, "method 'onViewClicked'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target was nulled on a first call, calling unbind again throws here instead of
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on the previous view tree.
    target.mRecyclerView = null;
    target.tvName = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvSalesVolume = null;
    target.ivDisplayMode = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tvWaitExamineNum = null;
    target.tvWaitPayNum = null;
    target.tvWaitDeliverNum = null;
    target.tvTodayOrder = null;
    target.tvTodayGoodsCount = null;
    target.mSwipeRefreshLayout = null;
    target.rbSevenDayMoney = null;
    target.rbOneMonthMoney = null;
    target.mChartViewMoney = null;
    target.mChartViewSale = null;
    target.rbSevenDayNum = null;
    target.rbOneMonthNum = null;
    target.viewToolBar = null;
    target.ivRight = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.viewBarHeight = null;

    // Removing each listener drops the references the views hold back to the activity through the
    // listeners, and the view field is cleared after that.
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
