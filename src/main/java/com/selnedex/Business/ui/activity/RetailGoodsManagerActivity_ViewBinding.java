/*
 * Looks up the tab layout and pager under a root view and stores them in the activity's fields.
 * unbind clears both fields and the stored target, and a second call throws IllegalStateException.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selnedex.Business.R;
import com.selnedex.Business.widget.MyViewPage;

public class RetailGoodsManagerActivity_ViewBinding implements Unbinder {
  private RetailGoodsManagerActivity target;

  public RetailGoodsManagerActivity_ViewBinding(RetailGoodsManagerActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RetailGoodsManagerActivity_ViewBinding(RetailGoodsManagerActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.myViewPage, "field 'myViewPage'", MyViewPage.class);
  }

  @Override
  public void unbind() {
    RetailGoodsManagerActivity target = this.target;
    // A null target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.myViewPage = null;
  }
}
