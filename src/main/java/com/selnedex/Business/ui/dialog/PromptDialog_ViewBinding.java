/*
 * Wires PromptDialog to its layout. The title and detail text views go into the dialog's fields.
 * The cancel and sure views each get a debouncing listener that calls the same onViewClicked with
 * the tapped view, so the handler tells them apart by that view. The binding holds both views so
 * unbind can remove their listeners after clearing the fields.
 */
package com.selnedex.Business.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * Binds PromptDialog's title and detail and sends tvCancel and tvSure clicks to onViewClicked.
 */
public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  private View tvCancelView;

  private View tvSureView;

  /**
   * The dialog's window supplies the decor view, so this works only once the dialog's content view
   * is set.
   */
  public PromptDialog_ViewBinding(PromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromptDialog_ViewBinding(final PromptDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;

    // Removing the listeners drops their captured reference to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
