/*
 * Binds the Chinese-medicine commodity form's views into the activity's fields by resource id, and
 * sends clicks on three layout rows and the submit button to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so the layout must already be inflated when
 * it runs. unbind later reverses each step: it nulls every field the constructor set and removes
 * the four listeners it installed. The click targets are also kept in private fields, because
 * unbind needs them after the activity's own references are cleared, and the submit button has no
 * activity field at all.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class IssueCommodityChineseMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign of a second call.
   */
  private IssueCommodityChineseMedicineActivity target;
  /**
   * Kept only so unbind can detach the click listener; each of these four is set once in the
   * two-argument constructor.
   */
  private View viewLlBatchEffective;
  private View viewLlBatchProduct;
  private View viewLlType;
  private View viewTvSubmit;

  public IssueCommodityChineseMedicineActivity_ViewBinding(
      IssueCommodityChineseMedicineActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; if the
    // content view is not yet set, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public IssueCommodityChineseMedicineActivity_ViewBinding(
      final IssueCommodityChineseMedicineActivity target, View source) {
    // target is stored because unbind reads it back; the anonymous listeners capture the final
    // parameter instead of this field.
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view has another class, and the quoted text names the field in that error, so a layout
    // change that drops or retypes a view fails here at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
    target.etManufacturer =
        Utils.findRequiredViewAsType(source, R.id.etManufacturer, "field 'etManufacturer'", EditText.class);
    target.etAddress =
        Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etApprovalNum =
        Utils.findRequiredViewAsType(source, R.id.etApprovalNum, "field 'etApprovalNum'",
            EditText.class);
    target.tvClassification =
        Utils.findRequiredViewAsType(source, R.id.tvClassification, "field 'tvClassification'",
            TextView.class);
    target.etSpecifications =
        Utils.findRequiredViewAsType(source, R.id.etSpecifications, "field 'etSpecifications'",
            EditText.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.etBatchNum =
        Utils.findRequiredViewAsType(source, R.id.etBatchNum, "field 'etBatchNum'", EditText.class);
    target.cbValidity =
        Utils.findRequiredViewAsType(source, R.id.cbValidity, "field 'cbValidity'", CheckBox.class);
    target.cbChineseValidity = Utils.findRequiredViewAsType(source, R.id.cbChineseValidity, "field 'cbChineseValidity'", CheckBox.class);
    target.cbChineseGeneral = Utils.findRequiredViewAsType(source, R.id.cbChineseGeneral, "field 'cbChineseGeneral'", CheckBox.class);
    target.llChineseMedicine = Utils.findRequiredViewAsType(source, R.id.llChineseMedicine, "field 'llChineseMedicine'", LinearLayout.class);
    target.tvBatchProduct =
        Utils.findRequiredViewAsType(source, R.id.tvBatchProduct, "field 'tvBatchProduct'",
            TextView.class);
    target.tvBatchEffective =
        Utils.findRequiredViewAsType(source, R.id.tvBatchEffective, "field 'tvBatchEffective'",
            TextView.class);
    target.llBatchTop =
        Utils.findRequiredViewAsType(source, R.id.llBatchTop, "field 'llBatchTop'",
            LinearLayout.class);
    target.llBatch =
        Utils.findRequiredViewAsType(source, R.id.llBatch, "field 'llBatch'", LinearLayout.class);
    // One local is reused for the click-bound views: each is found untyped, cast into the activity
    // field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llBatchEffective,
        "field 'llBatchEffective' and method 'onViewClicked'");
    target.llBatchEffective = Utils.castView(view, R.id.llBatchEffective, "field 'llBatchEffective'",
        LinearLayout.class);
    viewLlBatchEffective = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's dispatch
    // has finished, then forwards the clicked view so the shared handler can tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPiecePriceTopLinen =
        Utils.findRequiredViewAsType(source, R.id.llPiecePriceTopLinen, "field 'llPiecePriceTopLinen'",
            LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBatchProduct,
        "field 'llBatchProduct' and method 'onViewClicked'");
    target.llBatchProduct = Utils.castView(view, R.id.llBatchProduct, "field 'llBatchProduct'",
        LinearLayout.class);
    viewLlBatchProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWholePrice =
        Utils.findRequiredViewAsType(source, R.id.llWholePrice, "field 'llWholePrice'",
            LinearLayout.class);
    target.llPiecePrice =
        Utils.findRequiredViewAsType(source, R.id.llPiecePrice, "field 'llPiecePrice'",
            LinearLayout.class);
    target.tvWholePrice = Utils.findRequiredViewAsType(source, R.id.tvWholePrice, "field 'tvWholePrice'", TextView.class);
    target.etWholePrice =
        Utils.findRequiredViewAsType(source, R.id.etWholePrice, "field 'etWholePrice'",
            EditText.class);
    target.etPiecePrice =
        Utils.findRequiredViewAsType(source, R.id.etPiecePrice, "field 'etPiecePrice'",
            EditText.class);
    target.etBatchStock =
        Utils.findRequiredViewAsType(source, R.id.etBatchStock, "field 'etBatchStock'",
            EditText.class);
    target.tvBatchUnit =
        Utils.findRequiredViewAsType(source, R.id.tvBatchUnit, "field 'tvBatchUnit'",
            TextView.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPhoto, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", Spinner.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: there is no activity field, so viewTvSubmit is the only reference
    // used later to remove this listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once per binding: the first call clears target, so a second call throws
   * IllegalStateException before it touches any field.
   */
  @Override public void unbind() {
    IssueCommodityChineseMedicineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field assigned in the constructor, so the activity holds no view
    // references after unbinding; any later dereference of these fields by the activity throws
    // NullPointerException.
    target.tvName = null;
    target.tvSpecifications = null;
    target.etManufacturer = null;
    target.etAddress = null;
    target.etApprovalNum = null;
    target.tvClassification = null;
    target.etSpecifications = null;
    target.tvBrand = null;
    target.etBatchNum = null;
    target.cbValidity = null;
    target.cbChineseValidity = null;
    target.cbChineseGeneral = null;
    target.llChineseMedicine = null;
    target.tvBatchProduct = null;
    target.tvBatchEffective = null;
    target.llBatchTop = null;
    target.llBatch = null;
    target.llBatchEffective = null;
    target.llPiecePriceTopLinen = null;
    target.llBatchProduct = null;
    target.llWholePrice = null;
    target.llPiecePrice = null;
    target.tvWholePrice = null;
    target.etWholePrice = null;
    target.etPiecePrice = null;
    target.etBatchStock = null;
    target.tvBatchUnit = null;
    target.mRecyclerViewPhoto = null;
    target.mSpinner = null;
    target.tvType = null;
    target.llType = null;

    // Listeners are removed through the saved views, since the activity's llBatchEffective,
    // llBatchProduct and llType fields are already null here and submit never had a field.
    viewLlBatchEffective.setOnClickListener(null);
    viewLlBatchEffective = null;
    viewLlBatchProduct.setOnClickListener(null);
    viewLlBatchProduct = null;
    viewLlType.setOnClickListener(null);
    viewLlType = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
