/*
 * Binds the promotions screen's tab strip and pager fields to views found under a given root, by
 * default the activity window's decor view, and sets both back to null on unbind; a second unbind
 * throws.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.widget.MyViewPage;

/**
 * 零售营销活动 视图绑定
 */
public class RetailPromotionsManageActivity_ViewBinding implements Unbinder {
  private RetailPromotionsManageActivity target;

  public RetailPromotionsManageActivity_ViewBinding(RetailPromotionsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetailPromotionsManageActivity_ViewBinding(RetailPromotionsManageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.myViewPage, "field 'myViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    RetailPromotionsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as cleared.
    this.target = null;

    target.mXTabLayout = null;
    target.myViewPage = null;
  }
}
