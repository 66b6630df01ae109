/*
 * Binds the activity's annotated view fields by id and routes clicks on four views to
 * onViewClicked. The constructor fills each field and attaches a debouncing click listener. unbind
 * nulls every field and detaches the listeners, and may be called only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IssueCommodityStepOneActivity_ViewBinding implements Unbinder {
  private IssueCommodityStepOneActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View view2131296919;

  private View view2131296938;

  private View view2131297518;

  private View view2131297526;

  public IssueCommodityStepOneActivity_ViewBinding(IssueCommodityStepOneActivity target) {
    // For an activity, the window's decor view serves as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public IssueCommodityStepOneActivity_ViewBinding(final IssueCommodityStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change surfaces at bind time instead of as a later null field.
    target.etCommodityName = Utils.findRequiredViewAsType(source, R.id.etCommodityName, "field 'etCommodityName'", EditText.class);
    target.etApprovalNum = Utils.findRequiredViewAsType(source, R.id.etApprovalNum, "field 'etApprovalNum'", EditText.class);
    target.etManufacturer = Utils.findRequiredViewAsType(source, R.id.etManufacturer, "field 'etManufacturer'", EditText.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'mSpinner'", Spinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // llType is both a field and a click source, so the view is looked up first, then cast for the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    view2131296919 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_firm, "field 'llFirm' and method 'onViewClicked'");
    target.llFirm = Utils.castView(view, R.id.ll_firm, "field 'llFirm'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFirmName = Utils.findRequiredViewAsType(source, R.id.tvFirmName, "field 'tvFirmName'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // tvReset and tvSearch have no field in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueCommodityStepOneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommodityName = null;
    target.etApprovalNum = null;
    target.etManufacturer = null;
    target.mSpinner = null;
    target.mRecyclerView = null;
    target.tvType = null;
    target.llType = null;
    target.mSmartRefreshLayout = null;
    target.llFirm = null;
    target.tvFirmName = null;
    target.mNestedScrollView = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // click handlers.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
  }
}
