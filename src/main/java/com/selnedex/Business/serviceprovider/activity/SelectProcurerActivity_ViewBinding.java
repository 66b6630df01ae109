/*
 * Looks up the search box, list, refresh layout and empty-state view by id and stores each in the
 * activity. No click handlers are bound here. unbind nulls the four fields once and throws
 * IllegalStateException if called again.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selnedex.Business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SelectProcurerActivity's views (written by hand in the form ButterKnife generates).
 */
public class SelectProcurerActivity_ViewBinding implements Unbinder {
  private SelectProcurerActivity target;


  public SelectProcurerActivity_ViewBinding(SelectProcurerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectProcurerActivity_ViewBinding(final SelectProcurerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or names a view of another
    // type, and the message names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectProcurerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.ll_no_data = null;

  }
}
