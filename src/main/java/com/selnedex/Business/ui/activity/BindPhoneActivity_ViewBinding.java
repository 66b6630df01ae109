/*
 * Connects a BindPhoneActivity to its views. The constructor finds each view by id under the
 * source view and stores it in the activity's fields. Clicks on the number-code image, the
 * get-code text and the confirm button all go to the activity's single onViewClicked, which tells
 * them apart by the view it receives. unbind reverses this by nulling the fields and removing the
 * three listeners, and it may be called once only.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The three clicked views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View ivNumberCodeView;

  private View tvGetCodeView;

  private View tvConfirmView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivNumberCode, "field 'ivNumberCode' and method 'onViewClicked'");
    target.ivNumberCode = Utils.castView(view, R.id.ivNumberCode, "field 'ivNumberCode'", ImageView.class);
    ivNumberCodeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNumberCode = Utils.findRequiredViewAsType(source, R.id.etNumberCode, "field 'etNumberCode'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", Button.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind, or an unbind after a failed one, ends here, because target is cleared
    // first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivNumberCode = null;
    target.etPhone = null;
    target.etNumberCode = null;
    target.etPhoneCode = null;
    target.tvGetCode = null;
    target.tvTitle = null;
    target.tvConfirm = null;

    // Each listener holds the activity through target, so removing them lets the views outlive it
    // without keeping it reachable.
    ivNumberCodeView.setOnClickListener(null);
    ivNumberCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
