/*
 * Connects EditBatchNumActivity's view fields to the views in its layout. It also routes clicks on
 * the production-date row, the expiry row and the submit button to the activity's onViewClicked.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind then
 * nulls the target's fields and removes those listeners, and it can run only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EditBatchNumActivity_ViewBinding implements Unbinder {
  private EditBatchNumActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the next two fields.
   */
  private View batchEffectiveView;

  private View batchProductView;

  private View submitView;

  public EditBatchNumActivity_ViewBinding(EditBatchNumActivity target) {
    // The lookup root is the activity window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditBatchNumActivity_ViewBinding(final EditBatchNumActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the ID is absent or the view
    // has a different type, so the layout and the field declarations must match.
    target.etBatchNum = Utils.findRequiredViewAsType(source, R.id.etBatchNum, "field 'etBatchNum'", EditText.class);
    target.cbValidity = Utils.findRequiredViewAsType(source, R.id.cbValidity, "field 'cbValidity'", CheckBox.class);
    target.cbChineseValidity = Utils.findRequiredViewAsType(source, R.id.cbChineseValidity, "field 'cbChineseValidity'", CheckBox.class);
    target.cbChineseGeneral = Utils.findRequiredViewAsType(source, R.id.cbChineseGeneral, "field 'cbChineseGeneral'", CheckBox.class);
    target.llChineseMedicine = Utils.findRequiredViewAsType(source, R.id.llChineseMedicine, "field 'llChineseMedicine'", LinearLayout.class);
    target.etPiecePrice = Utils.findRequiredViewAsType(source, R.id.etPiecePrice, "field 'etPiecePrice'", EditText.class);
    target.llPiecePrice = Utils.findRequiredViewAsType(source, R.id.llPiecePrice, "field 'llPiecePrice'", LinearLayout.class);
    target.tvWholePrice = Utils.findRequiredViewAsType(source, R.id.tvWholePrice, "field 'tvWholePrice'", TextView.class);
    target.etWholePrice = Utils.findRequiredViewAsType(source, R.id.etWholePrice, "field 'etWholePrice'", EditText.class);
    target.etBatchStock = Utils.findRequiredViewAsType(source, R.id.etBatchStock, "field 'etBatchStock'", EditText.class);
    target.tvBatchProduct = Utils.findRequiredViewAsType(source, R.id.tvBatchProduct, "field 'tvBatchProduct'", TextView.class);
    target.tvBatchEffective = Utils.findRequiredViewAsType(source, R.id.tvBatchEffective, "field 'tvBatchEffective'", TextView.class);
    target.tvBatchEffectiveNecessary = Utils.findRequiredViewAsType(source, R.id.tvBatchEffectiveNecessary, "field 'tvBatchEffectiveNecessary'", TextView.class);
    target.tvBatchEffectiveLeft = Utils.findRequiredViewAsType(source, R.id.tvBatchEffectiveLeft, "field 'tvBatchEffectiveLeft'", TextView.class);
    target.tvBatchUnit = Utils.findRequiredViewAsType(source, R.id.tvBatchUnit, "field 'tvBatchUnit'", TextView.class);
    target.mRecyclerViewLevel = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewLevel, "field 'mRecyclerViewLevel'", RecyclerView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    View view;
    // Looked up as a plain View first because the same view serves both the field and the click
    // binding; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.llBatchEffective, "field 'llBatchEffective' and method 'onViewClicked'");
    target.llBatchEffective = Utils.castView(view, R.id.llBatchEffective, "field 'llBatchEffective'", LinearLayout.class);
    batchEffectiveView = view;
    // The debouncing listener ignores repeated clicks in quick succession. It passes the clicked
    // view to onViewClicked so the activity can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPiecePriceTopLinen = Utils.findRequiredViewAsType(source, R.id.llPiecePriceTopLinen, "field 'llPiecePriceTopLinen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBatchProduct, "field 'llBatchProduct' and method 'onViewClicked'");
    target.llBatchProduct = Utils.castView(view, R.id.llBatchProduct, "field 'llBatchProduct'", LinearLayout.class);
    batchProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWholePrice = Utils.findRequiredViewAsType(source, R.id.llWholePrice, "field 'llWholePrice'", LinearLayout.class);
    target.llPieceLinen = Utils.findRequiredViewAsType(source, R.id.llPieceLinen, "field 'llPieceLinen'", LinearLayout.class);
    target.llEffectLinen = Utils.findRequiredViewAsType(source, R.id.llEffectLinen, "field 'llEffectLinen'", LinearLayout.class);
    target.llWholeLinen = Utils.findRequiredViewAsType(source, R.id.llWholeLinen, "field 'llWholeLinen'", LinearLayout.class);
    // Submit has no field on the activity, only the click binding, so submitView is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBatchNumActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBatchNum = null;
    target.cbValidity = null;
    target.cbChineseValidity = null;
    target.cbChineseGeneral = null;
    target.llChineseMedicine = null;
    target.etPiecePrice = null;
    target.llPiecePrice = null;
    target.tvWholePrice = null;
    target.etWholePrice = null;
    target.etBatchStock = null;
    target.tvBatchProduct = null;
    target.tvBatchEffective = null;
    target.tvBatchEffectiveNecessary = null;
    target.tvBatchEffectiveLeft = null;
    target.tvBatchUnit = null;
    target.mRecyclerViewLevel = null;
    target.llLevel = null;
    target.llBatchEffective = null;
    target.llPiecePriceTopLinen = null;
    target.llBatchProduct = null;
    target.llWholePrice = null;
    target.llPieceLinen = null;
    target.llEffectLinen = null;
    target.llWholeLinen = null;

    // Listeners are removed along with the references, so a click arriving after unbind cannot
    // reach the released activity.
    batchEffectiveView.setOnClickListener(null);
    batchEffectiveView = null;
    batchProductView.setOnClickListener(null);
    batchProductView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
