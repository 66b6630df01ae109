/*
 * Connects a ServiceProductMainActivity to its layout. The constructor looks up each required view
 * by resource ID, stores it in the activity's fields, and attaches debouncing click listeners that
 * all forward to target.onViewClicked. The five clicked views are also kept in this object's own
 * fields so that unbind can later detach their listeners. Binding needs the layout to exist
 * already, and unbind may run only once, after which the activity's view fields are null.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.ImageView;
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

public class ServiceProductMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ServiceProductMainActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the two-argument
   * constructor assigns each of the five once.
   */
  private View view2131297665;

  private View view2131297178;

  private View view2131297727;

  private View view2131297518;

  private View view2131297416;

  /**
   * The window's decor view is the lookup root, so this must run after the activity's content view
   * is set, or the required lookups fail.
   */
  public ServiceProductMainActivity_ViewBinding(ServiceProductMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException when the ID is missing, and its message
   * uses the description string. A layout that drops one of these IDs therefore fails at bind time
   * rather than later.
   */
  public ServiceProductMainActivity_ViewBinding(final ServiceProductMainActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into a field if the activity has one,
    // saved for unbind, then given a listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvMyProviderNum = Utils.findRequiredViewAsType(source, R.id.tv_my_provider_num, "field 'tvMyProviderNum'", TextView.class);
    target.tvMyProcurerNum = Utils.findRequiredViewAsType(source, R.id.tv_my_procurer_num, "field 'tvMyProcurerNum'", TextView.class);
    // ivSet is both a bound field and a click target, so it is found untyped first and then cast,
    // and the listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    view2131297665 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_title, "field 'tvLineChartTitle'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.rbSevenDay = Utils.findRequiredViewAsType(source, R.id.rbSevenDay, "field 'rbSevenDay'", RadioButton.class);
    target.rbOneMonth = Utils.findRequiredViewAsType(source, R.id.rbOneMonth, "field 'rbOneMonth'", RadioButton.class);
    target.rbThreeMonth = Utils.findRequiredViewAsType(source, R.id.rbThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
    target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'rgDate'", RadioGroup.class);
    target.viewBarHeight = Utils.findRequiredView(source, R.id.viewBarHeight, "field 'viewBarHeight'");
    // The remaining four click targets have no activity field. They all share the activity's
    // single onViewClicked, which has to tell them apart by the clicked view's ID.
    view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297518, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297416, "method 'onViewClicked'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling fields, so a repeated call hits the null check and
    // throws instead of touching a released activity.
    ServiceProductMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvSalesVolume = null;
    target.tvOrderNum = null;
    target.tvMyProviderNum = null;
    target.tvMyProcurerNum = null;
    target.ivSet = null;
    target.tvLineChartTitle = null;
    target.lineChart = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.rbSevenDay = null;
    target.rbOneMonth = null;
    target.rbThreeMonth = null;
    target.rbCustom = null;
    target.llCustomTime = null;
    target.rgDate = null;
    target.viewBarHeight = null;

    // Listeners are removed as well as the references, because each anonymous listener holds the
    // final target and would keep the activity reachable through its view.
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
  }
}
