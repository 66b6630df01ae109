/*
 * Looks up the list, search box, refresh layout, empty-state view and check box by id and stores
 * each in the activity. Clicks on the submit view and the check box go through debouncing
 * listeners to the activity's onViewClicked. The two clicked views are kept here so that unbind
 * can detach their listeners after clearing the fields.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SelectGoodsActivity's views (written by hand in the form ButterKnife generates).
 */
public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  /**
   * These views are held only so unbind can remove the click listeners; the activity does not keep
   * the submit view.
   */
  private View viewtvSubmit;
  private View viewcbCheck;

  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewtvSubmit = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbCheck is both a field and a click source. It is fetched once and cast to CheckBox, and
    // castView throws if the view has another type, before the listener is added.
    view = Utils.findRequiredView(source, R.id.cbCheck, "field 'cbCheck' and method 'onViewClicked'");
    target.cbCheck = Utils.castView(view, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    viewcbCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etSearch = null;
    target.smartRefreshLayout = null;
    target.ll_no_data = null;
    target.cbCheck = null;
    viewtvSubmit.setOnClickListener(null);
    viewtvSubmit = null;
    viewcbCheck.setOnClickListener(null);
    viewcbCheck = null;
  }
}
