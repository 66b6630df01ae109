/*
 * Binds the shop-editing screen's five input and logo fields to their layout views and routes
 * submit clicks to onViewClicked. unbind, which may run only once, clears those fields and removes
 * the submit listener.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EditShopActivity_ViewBinding implements Unbinder {
  private EditShopActivity target;

  private View tvSubmitView;

  public EditShopActivity_ViewBinding(EditShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditShopActivity_ViewBinding(final EditShopActivity target, View source) {
    this.target = target;

    target.etNotice = Utils.findRequiredViewAsType(source, R.id.etNotice, "field 'etNotice'", EditText.class);
    target.etDelivery = Utils.findRequiredViewAsType(source, R.id.etDelivery, "field 'etDelivery'", EditText.class);
    target.etService = Utils.findRequiredViewAsType(source, R.id.etService, "field 'etService'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.mImgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'mImgShopLogo'", ImageView.class);
    View view;
    // The submit view is not stored on the activity; only this binding keeps it, for the listener
    // and its later removal.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
    // Rapid repeated taps are dropped by the debouncing listener, so one submit is sent per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditShopActivity target = this.target;
    // Throws on a second call because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNotice = null;
    target.etDelivery = null;
    target.etService = null;
    target.etShopName = null;
    target.mImgShopLogo = null;

    // Removing the listener lets the activity be released even if the submit view lives on.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
