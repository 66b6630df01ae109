/*
 * Fills view fields of RetailPromotionGoodsListFragment from a root view and routes clicks on nine
 * views to its one onViewClicked method. The constructor looks up each view by id, and the lookup
 * fails if a required view is missing or has another type. The clickable views are kept in private
 * fields so that unbind can later detach their listeners. unbind clears the fragment's fields, and
 * then the views and listeners held here. It may run only once.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailPromotionGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The anonymous click listeners capture it, and unbind sets this field
   * to null, which is how a second unbind call is detected.
   */
  private RetailPromotionGoodsListFragment target;

  /**
   * Each view with a click listener is stored so unbind can remove that listener. Three of these
   * views also fill a fragment field. llSalesVolume, llDate and the four clickView fields only get
   * a listener.
   */
  private View llActivityTypeView;

  private View llStateView;

  private View ivCloseView;

  private View llSalesVolumeView;

  private View llDateView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  /**
   * source is the root of the fragment's layout, and every lookup below searches under it.
   */
  public RetailPromotionGoodsListFragment_ViewBinding(
      final RetailPromotionGoodsListFragment target, View source) {
    this.target = target;

    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    View view;
    // The description names both the field and the method, so a lookup failure message shows which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.llActivityType, "field 'llActivityType' and method 'onViewClicked'");
    target.llActivityType = Utils.castView(view, R.id.llActivityType, "field 'llActivityType'", LinearLayout.class);
    llActivityTypeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the last one. A quick double tap therefore calls onViewClicked once,
    // even when it lands on two different bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same handler with itself as the argument, so the fragment has
        // to tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
    llStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.ivSalesVolume, "field 'ivSalesVolume'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, 2131297543, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, 2131297433, "field 'tvEnd'", TextView.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tvActivityType, "field 'tvActivityType'", TextView.class);
    target.ivActivityType = Utils.findRequiredViewAsType(source, R.id.ivActivityType, "field 'ivActivityType'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is set here, because the fragment has no field for this view. The view is
    // kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.llSalesVolume, "method 'onViewClicked'");
    llSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like llSalesVolume and llDate, these four views only get a listener and are stored for
    // unbind.
    view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297416, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297518, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailPromotionGoodsListFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the guard above also trips for any later call.
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbind must not use them.
    target.llSelect = null;
    target.llActivityType = null;
    target.llState = null;
    target.etName = null;
    target.ivSalesVolume = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llCustomTime = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvActivityType = null;
    target.ivActivityType = null;
    target.tvState = null;
    target.ivState = null;
    target.ivClose = null;

    // Each listener is removed before the view reference is dropped, because the listeners hold
    // the fragment through the captured target.
    llActivityTypeView.setOnClickListener(null);
    llActivityTypeView = null;
    llStateView.setOnClickListener(null);
    llStateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llSalesVolumeView.setOnClickListener(null);
    llSalesVolumeView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
