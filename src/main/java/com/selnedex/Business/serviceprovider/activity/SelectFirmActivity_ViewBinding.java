/*
 * Fills SelectFirmActivity's five view fields with views looked up by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, so a missing id or a view of the wrong type fails
 * while binding.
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

public class SelectFirmActivity_ViewBinding implements Unbinder {
  private SelectFirmActivity target;

  public SelectFirmActivity_ViewBinding(SelectFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFirmActivity_ViewBinding(SelectFirmActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectFirmActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target is cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etSearch = null;
    target.ll_search = null;
    target.smartRefreshLayout = null;
    target.ll_no_data = null;
  }
}
