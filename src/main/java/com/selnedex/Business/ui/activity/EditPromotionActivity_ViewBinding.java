/*
 * Binds the views of the promotion edit screen to fields of EditPromotionActivity and routes
 * clicks on three of them to its onViewClicked. The constructor looks up each view by id under the
 * given root, assigns it to the matching field on the target, and keeps its own references to the
 * clickable views so that unbind can detach their listeners. unbind nulls every field it set and
 * removes those listeners, and it works only once, because a second call throws. The one-argument
 * constructor uses the activity window's decor view as the root, so the activity's content view
 * must be set before binding.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EditPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Held from binding until unbind, where it is set to null; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  private EditPromotionActivity target;

  /**
   * Kept only so unbind can remove the click listeners; tvSubmit has no field on the target, so
   * tvSubmitView is its only reference here.
   */
  private View tvUsefulStartView;
  private View tvUsefulEndView;
  private View tvSubmitView;

  public EditPromotionActivity_ViewBinding(EditPromotionActivity target) {
    // Searching from the decor view means setContentView must already have run, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditPromotionActivity_ViewBinding(final EditPromotionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error, so a layout change that drops or retypes any of
    // these views fails here at bind time.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    // Looked up untyped first because the same view is both a field and a click source; it is cast
    // separately and the untyped reference is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tvUsefulStart, "field 'tvUsefulStart' and method 'onViewClicked'");
    target.tvUsefulStart = Utils.castView(view, R.id.tvUsefulStart, "field 'tvUsefulStart'", TextView.class);
    tvUsefulStartView = view;
    // The debouncing listener filters rapid repeat clicks before handing the view to
    // onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUsefulEnd, "field 'tvUsefulEnd' and method 'onViewClicked'");
    target.tvUsefulEnd = Utils.castView(view, R.id.tvUsefulEnd, "field 'tvUsefulEnd'", TextView.class);
    tvUsefulEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStock = Utils.findRequiredViewAsType(source, R.id.etStock, "field 'etStock'", EditText.class);
    target.tvStockUnit = Utils.findRequiredViewAsType(source, R.id.tvStockUnit, "field 'tvStockUnit'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.etWholePrice = Utils.findRequiredViewAsType(source, R.id.etWholePrice, "field 'etWholePrice'", EditText.class);
    target.etPiecePrice = Utils.findRequiredViewAsType(source, R.id.etPiecePrice, "field 'etPiecePrice'", EditText.class);
    target.mRecyclerViewLevel = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLevel, "field 'mRecyclerViewLevel'", RecyclerView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tvBatch, "field 'tvBatch'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvWholePrice = Utils.findRequiredViewAsType(source, R.id.tvWholePrice, "field 'tvWholePrice'", TextView.class);
    target.tvPiecePrice = Utils.findRequiredViewAsType(source, R.id.tvPiecePrice, "field 'tvPiecePrice'", TextView.class);
    target.tvCtrlSale = Utils.findRequiredViewAsType(source, R.id.tvCtrlSale, "field 'tvCtrlSale'", TextView.class);
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    // Bound only for its click handler, with no field assigned on the target.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPromotionActivity target = this.target;
    // Makes unbind single-use; calling it twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etDescribe = null;
    target.tvUsefulStart = null;
    target.tvUsefulEnd = null;
    target.etStock = null;
    target.tvStockUnit = null;
    target.tvStock = null;
    target.etWholePrice = null;
    target.etPiecePrice = null;
    target.mRecyclerViewLevel = null;
    target.llLevel = null;
    target.tvCommodityName = null;
    target.tvOperate = null;
    target.tvState = null;
    target.ivCommodity = null;
    target.tvBatch = null;
    target.tvSpecifications = null;
    target.tvCompany = null;
    target.tvSymbol = null;
    target.tvWholePrice = null;
    target.tvPiecePrice = null;
    target.tvCtrlSale = null;
    target.tvCatName = null;
    target.llType = null;

    // Removing the listeners stops these views from calling back into the activity after unbind
    // has cleared its fields.
    tvUsefulStartView.setOnClickListener(null);
    tvUsefulStartView = null;
    tvUsefulEndView.setOnClickListener(null);
    tvUsefulEndView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
