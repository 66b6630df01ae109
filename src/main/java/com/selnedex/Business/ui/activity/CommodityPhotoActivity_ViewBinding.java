/*
 * Finds the state text, its row and the photo list under a root view and stores them in
 * CommodityPhotoActivity. It then binds tvSubmit both as a field and as the only clicked view,
 * sending its debounced clicks to onViewClicked. unbind clears those four fields, detaches the
 * listener and throws if run twice.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selnedex.Business.R;

/**
 * Binds the state row and photo grid and sends tvSubmit clicks to onViewClicked. Written by hand in the style of the generated bindings.
 */
public class CommodityPhotoActivity_ViewBinding implements Unbinder {
  private CommodityPhotoActivity target;

  private View viewtvSubmit;

  public CommodityPhotoActivity_ViewBinding(CommodityPhotoActivity target) {
    // The decor view is the search root, so setContentView must have run, or a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityPhotoActivity_ViewBinding(final CommodityPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPhoto, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    // The View is looked up once and shared by the field and the listener, so unbind can still
    // detach the listener after target.tvSubmit is nulled.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewtvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvState = null;
    target.llState = null;
    target.mRecyclerViewPhoto = null;

    viewtvSubmit.setOnClickListener(null);
    viewtvSubmit = null;
  }
}
