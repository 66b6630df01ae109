/*
 * Wires RetailGoodsListFragment's views from its root view. Fifteen views are stored in the
 * fragment's fields, and nine clickable views get debounced listeners that all forward to the
 * single onViewClicked method. Each clickable view is also kept in a private field so that unbind
 * can remove its listener. unbind nulls both the fragment's fields and these private references,
 * and it may run only once.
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

public class RetailGoodsListFragment_ViewBinding implements Unbinder {
  private RetailGoodsListFragment target;

  /**
   * These references are kept only so unbind can detach the click listeners; the constructor sets
   * them.
   */
  private View view2131296858;

  private View view2131296914;

  private View view2131296729;

  private View view2131296906;

  private View view2131296876;

  private View view2131296913;

  private View view2131296882;

  private View view2131297416;

  private View view2131297518;

  public RetailGoodsListFragment_ViewBinding(final RetailGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    // findRequiredView throws if the id is missing. The message names both the field and the click
    // method, so a failure shows what needed the view.
    view = Utils.findRequiredView(source, R.id.llActivityType, "field 'llActivityType' and method 'onViewClicked'");
    target.llActivityType = Utils.castView(view, R.id.llActivityType, "field 'llActivityType'", LinearLayout.class);
    view2131296858 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with the tapped view, so onViewClicked must
        // tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.ivSalesVolume, "field 'ivSalesVolume'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tvActivityType, "field 'tvActivityType'", TextView.class);
    target.ivActivityType = Utils.findRequiredViewAsType(source, R.id.ivActivityType, "field 'ivActivityType'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSalesVolume and llDate are bound only for clicks, and the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.llSalesVolume, "method 'onViewClicked'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next three click targets are looked up by numeric id only, and they also give
    // the fragment no field.
    view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
    view2131296882 = view;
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
    view = Utils.findRequiredView(source, 2131297518, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailGoodsListFragment target = this.target;
    // target is cleared before anything else, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to the bound views.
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

    // Each stored view has its listener removed, so it no longer forwards clicks to the fragment,
    // and then the reference is cleared.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
