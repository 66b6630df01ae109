/*
 * Stores the activity's RecyclerView and sends clicks on the save view to onViewClicked through a
 * debouncing listener. unbind nulls the field, removes that listener and can run only once.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;


/**
 * Binds UploadImgActivity's views (written by hand in the form ButterKnife generates).
 */
public class UploadImgActivity_ViewBinding implements Unbinder {
  private UploadImgActivity target;

  private View viewtvSave;

  public UploadImgActivity_ViewBinding(UploadImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadImgActivity_ViewBinding(final UploadImgActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    // The save view is held here, not in the activity, so unbind can take off its listener;
    // otherwise the view would keep calling a released activity.
    viewtvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    viewtvSave.setOnClickListener(null);
    viewtvSave = null;
  }
}
