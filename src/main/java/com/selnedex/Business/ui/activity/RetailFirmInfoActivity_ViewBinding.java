/*
 * Binds RetailFirmInfoActivity's four text views and its recycler view by id from a root view,
 * failing on the first id that is missing or of the wrong class. Unbind nulls all five so the
 * activity no longer points at them.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailFirmInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private RetailFirmInfoActivity target;

  /**
   * The default root is the window's decor view, so call this only after the content view is set.
   */
  public RetailFirmInfoActivity_ViewBinding(RetailFirmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetailFirmInfoActivity_ViewBinding(RetailFirmInfoActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RetailFirmInfoActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContact = null;
    target.tvType = null;
    target.tvRange = null;
    target.mRecyclerView = null;
  }
}
