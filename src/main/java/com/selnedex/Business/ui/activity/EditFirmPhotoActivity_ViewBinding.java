/*
 * Stores EditFirmPhotoActivity's list view in its field and sends debounced tvSubmit clicks to
 * onViewClicked. The submit view has no field in the activity, so this object keeps it for unbind
 * to detach. unbind clears both and throws on a second call.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * Binds EditFirmPhotoActivity's list and routes tvSubmit to onViewClicked(View).
 */
public class EditFirmPhotoActivity_ViewBinding implements Unbinder {
  private EditFirmPhotoActivity target;

  private View viewTvSubmit;

  public EditFirmPhotoActivity_ViewBinding(EditFirmPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFirmPhotoActivity_ViewBinding(final EditFirmPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A required lookup, so binding fails if tvSubmit is absent from the layout even though only
    // its click is used.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditFirmPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener captures target, so it is removed here to drop the view's reference to the
    // activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
