/*
 * Connects AddBatchNumActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners to the
 * llBatchEffective and llBatchProduct rows and to tvSubmit, and each listener forwards to the
 * activity's onViewClicked. Those three views are also held here, because unbind needs them to
 * detach the listeners after it clears the activity's fields. Build the binding after the layout
 * is set. unbind may run only once, and afterwards the activity's view fields are null.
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

public class AddBatchNumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private AddBatchNumActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other looked-up views are not
   * held here.
   */
  private View llBatchEffectiveView;

  private View llBatchProductView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root. The activity must already have called
   * setContentView, or every required lookup throws.
   */
  public AddBatchNumActivity_ViewBinding(AddBatchNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBatchNumActivity_ViewBinding(final AddBatchNumActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // is not of the given class. The message names the field, so a layout change shows up at bind
    // time rather than as a later null.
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
    // Looked up as a plain View first, so the same instance serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.llBatchEffective, "field 'llBatchEffective' and method 'onViewClicked'");
    target.llBatchEffective = Utils.castView(view, R.id.llBatchEffective, "field 'llBatchEffective'", LinearLayout.class);
    llBatchEffectiveView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a double tap does not call onViewClicked twice. The clicked view is passed
    // through, so one handler can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPiecePriceTopLinen = Utils.findRequiredViewAsType(source, R.id.llPiecePriceTopLinen, "field 'llPiecePriceTopLinen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBatchProduct, "field 'llBatchProduct' and method 'onViewClicked'");
    target.llBatchProduct = Utils.castView(view, R.id.llBatchProduct, "field 'llBatchProduct'", LinearLayout.class);
    llBatchProductView = view;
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
    // tvSubmit has no activity field; only its listener is bound.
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
    AddBatchNumActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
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

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // holding a reference back to it.
    llBatchEffectiveView.setOnClickListener(null);
    llBatchEffectiveView = null;
    llBatchProductView.setOnClickListener(null);
    llBatchProductView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
