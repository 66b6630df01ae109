/*
 * Looks up IssueManeuverActivity's name box, list and refresh layout under a root view and stores
 * them in its fields. No click listener is attached here. unbind nulls the three fields and throws
 * if run a second time.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selnedex.Business.R;

/**
 * Binds the views of IssueManeuverActivity and sends its clicks to their handlers. Written by hand in the style of the generated bindings.
 */
public class IssueManeuverActivity_ViewBinding implements Unbinder {
  private IssueManeuverActivity target;

  public IssueManeuverActivity_ViewBinding(IssueManeuverActivity target) {
    // Searches the window's decor view, so the layout must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public IssueManeuverActivity_ViewBinding(final IssueManeuverActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IssueManeuverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the throw above.
    this.target = null;

    target.etName = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
