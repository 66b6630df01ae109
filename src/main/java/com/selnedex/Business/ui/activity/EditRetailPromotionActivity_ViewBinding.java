/*
 * Connects the retail-promotion editing screen's fields to the views in its layout and routes the
 * clicks of six of those views to the activity's onViewClicked. The constructor finds each view by
 * id and assigns it to the activity's field. It keeps its own references to the clickable views.
 * unbind later uses those references to clear the activity's fields and remove the listeners, and
 * it may be called only once per binding.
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

public class EditRetailPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null is how a second unbind call is detected.
   */
  private EditRetailPromotionActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners from exactly the
   * views that received them.
   */
  private View tvDateStartView;
  private View tvDateEndView;
  private View llAddGoodView;
  private View ivPhotoView;
  private View tvSubmitView;
  private View tvSaveView;

  public EditRetailPromotionActivity_ViewBinding(EditRetailPromotionActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  public EditRetailPromotionActivity_ViewBinding(final EditRetailPromotionActivity target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception that names the field description if the layout
    // lacks the id or the view has another type, so a layout mismatch shows up at bind time.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tvDateStart, "field 'tvDateStart' and method 'onViewClicked'");
    target.tvDateStart = Utils.castView(view, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
    tvDateStartView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDateEnd, "field 'tvDateEnd' and method 'onViewClicked'");
    target.tvDateEnd = Utils.castView(view, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
    tvDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids and the field names differ here: etMoneyStart fills etMoneyRequire and etMoneyEnd
    // fills etMoneyDiscount.
    target.etMoneyRequire = Utils.findRequiredViewAsType(source, R.id.etMoneyStart, "field 'etMoneyRequire'", EditText.class);
    target.etMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.etMoneyEnd, "field 'etMoneyDiscount'", EditText.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPhoto, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAddGood, "field 'llAddGood' and method 'onViewClicked'");
    target.llAddGood = Utils.castView(view, R.id.llAddGood, "field 'llAddGood'", LinearLayout.class);
    llAddGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip and the four red labels are bound for display only and get no listener.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tvRed1, "field 'tvRed1'", TextView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tvRed2, "field 'tvRed2'", TextView.class);
    target.tvRed3 = Utils.findRequiredViewAsType(source, R.id.tvRed3, "field 'tvRed3'", TextView.class);
    target.tvRed4 = Utils.findRequiredViewAsType(source, R.id.tvRed4, "field 'tvRed4'", TextView.class);
  }

  @Override
  public void unbind() {
    EditRetailPromotionActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call throw instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after its layout is gone.
    target.etTitle = null;
    target.etDes = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.etMoneyRequire = null;
    target.etMoneyDiscount = null;
    target.mRecyclerViewPhoto = null;
    target.mRecyclerView = null;
    target.llGoods = null;
    target.llAddGood = null;
    target.ivPhoto = null;
    target.tvSubmit = null;
    target.tvSave = null;
    target.tvTips = null;
    target.tvRed1 = null;
    target.tvRed2 = null;
    target.tvRed3 = null;
    target.tvRed4 = null;

    // Removing each listener breaks the path from view to listener to activity, so a view that
    // outlives the binding does not keep the activity alive.
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    llAddGoodView.setOnClickListener(null);
    llAddGoodView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
