/*
 * Binds CouponManageActivity's tab layout and pager fields to their views by ID, and clears them
 * again on unbind. The one-argument constructor looks the views up in the window's decor view, and
 * a missing or mistyped view makes construction fail.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.widget.MyViewPage;

public class CouponManageActivity_ViewBinding implements Unbinder {
  private CouponManageActivity target;

  public CouponManageActivity_ViewBinding(CouponManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponManageActivity_ViewBinding(CouponManageActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.myViewPage, "field 'myViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    CouponManageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.myViewPage = null;
  }
}
