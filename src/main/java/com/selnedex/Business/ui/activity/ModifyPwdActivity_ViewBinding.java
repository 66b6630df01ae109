/*
 * Connects ModifyPwdActivity to its layout. The constructor stores the old, new and confirm
 * password fields found under a root view. It then gives the confirm view a debouncing click
 * listener that calls the activity's no-argument onViewClicked. The binding keeps that view so
 * unbind can detach the listener after clearing the fields.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * Binds ModifyPwdActivity's three password fields and sends tvConfirm clicks to onViewClicked.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View tvConfirmView;

  /**
   * Roots the lookups at the window's decor view, so the activity's content view must already be
   * set or every lookup throws.
   */
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Only the first unbind clears anything; because target is nulled here, later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    // The anonymous listener captures the activity, so removing it ends the view's hold on the
    // activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
