/*
 * Connects ForgetPwdDialog's annotated view field and click handler to the views of its layout,
 * and undoes those connections on unbind. Both clickable views route to the same onViewClicked,
 * which tells them apart by id.
 */
package com.selnedex.Business.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class ForgetPwdDialog_ViewBinding implements Unbinder {
  private ForgetPwdDialog target;

  private View view2131296893;

  private View view2131297416;

  public ForgetPwdDialog_ViewBinding(ForgetPwdDialog target) {
    // With no source view given, lookups run against the dialog window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdDialog_ViewBinding(final ForgetPwdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field or method if the id is absent from the
    // layout.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'onViewClicked'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
  }
}
