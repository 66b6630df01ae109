/*
 * Binds BatchNumListActivity's tab layout and view pager by id into its fields, and clears them in
 * unbind. When only the activity is given, the lookups search its decor view. A missing or
 * mistyped view throws when the binding is built, and calling unbind twice throws
 * IllegalStateException.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.widget.MyViewPage;

public class BatchNumListActivity_ViewBinding implements Unbinder {
  private BatchNumListActivity target;

  public BatchNumListActivity_ViewBinding(BatchNumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchNumListActivity_ViewBinding(BatchNumListActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.myViewPage, "field 'myViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    BatchNumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.myViewPage = null;
  }
}
