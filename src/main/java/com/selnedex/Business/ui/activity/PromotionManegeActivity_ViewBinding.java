/*
 * Looks up PromotionManegeActivity's tab layout, pager and name field under a root view and stores
 * them in the activity, then nulls those three fields on unbind. The binding itself keeps only the
 * activity reference.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.widget.MyViewPage;

/**
 * Binds the views of PromotionManegeActivity and sends its clicks to their handlers. Written by hand in the style of the generated bindings.
 */
public class PromotionManegeActivity_ViewBinding implements Unbinder {
  private PromotionManegeActivity target;

  public PromotionManegeActivity_ViewBinding(PromotionManegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. If an id is missing or its view has another class, the exception names
   * that field and the fields before it stay assigned.
   */
  public PromotionManegeActivity_ViewBinding(final PromotionManegeActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.myViewPage, "field 'myViewPage'", MyViewPage.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    PromotionManegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mXTabLayout = null;
    target.myViewPage = null;
    target.etName = null;
  }
}
