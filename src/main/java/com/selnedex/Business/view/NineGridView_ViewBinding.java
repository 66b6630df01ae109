/*
 * Finds the view with id rc_iamge_nine_grid under a source view and stores it in a NineGridView's
 * RecyclerView field; unbind() clears that field again.
 */
package com.selnedex.Business.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class NineGridView_ViewBinding implements Unbinder {
  private NineGridView target;

  public NineGridView_ViewBinding(NineGridView target) {
    this(target, target);
  }

  public NineGridView_ViewBinding(NineGridView target, View source) {
    this.target = target;

    target.mRcImageNineGrid = Utils.findRequiredViewAsType(source, R.id.rc_iamge_nine_grid, "field 'mRcImageNineGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NineGridView target = this.target;
    // The first unbind() sets the target to null, so any later call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcImageNineGrid = null;
  }
}
