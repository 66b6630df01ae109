/*
 * Binds the commodity form's views into IssueCommodityNoQuasiActivity's annotated fields, and
 * sends clicks on the two batch text views and the submit button to its onViewClicked method.
 * ButterKnife.bind in the activity's onCreate constructs this class after the layout is inflated,
 * and every lookup happens in that constructor. unbind undoes the work by nulling the sixteen
 * fields and removing the three listeners.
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

public class IssueCommodityNoQuasiActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; that is how a repeated unbind is detected.
   */
  private IssueCommodityNoQuasiActivity target;
  /**
   * Saved click targets: unbind needs them because the activity's fields are cleared first and
   * submit has no field at all.
   */
  private View viewTvBatchProduct;
  private View viewTvBatchEffective;
  private View viewTvSubmit;

  public IssueCommodityNoQuasiActivity_ViewBinding(
      IssueCommodityNoQuasiActivity target) {
    // Searches the whole window's decor view, so it only succeeds after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public IssueCommodityNoQuasiActivity_ViewBinding(
      final IssueCommodityNoQuasiActivity target, View source) {
    this.target = target;

    // Ids here mix snake_case and camelCase exactly as the activity's annotations do; a required
    // lookup throws IllegalStateException naming the field if an id is missing or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvApprovalNum =
        Utils.findRequiredViewAsType(source, R.id.tvApprovalNum, "field 'tvApprovalNum'",
            TextView.class);
    target.tvManufacturer =
        Utils.findRequiredViewAsType(source, R.id.tvManufacturer, "field 'tvManufacturer'",
            TextView.class);
    target.tvClassification =
        Utils.findRequiredViewAsType(source, R.id.tvClassification, "field 'tvClassification'",
            TextView.class);
    target.etBatchNum =
        Utils.findRequiredViewAsType(source, R.id.etBatchNum, "field 'etBatchNum'", EditText.class);
    target.cbValidity =
        Utils.findRequiredViewAsType(source, R.id.cbValidity, "field 'cbValidity'", CheckBox.class);
    // For clickable fields the view is found once, cast into the field, remembered for unbind, and
    // then given its listener, reusing this one local.
    View view;
    view = Utils.findRequiredView(source, R.id.tvBatchProduct,
        "field 'tvBatchProduct' and method 'onViewClicked'");
    target.tvBatchProduct = Utils.castView(view, R.id.tvBatchProduct, "field 'tvBatchProduct'",
        TextView.class);
    viewTvBatchProduct = view;
    // The debouncing listener ignores a click that arrives before the previous click's dispatch
    // completes, and passes the view on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBatchEffective,
        "field 'tvBatchEffective' and method 'onViewClicked'");
    target.tvBatchEffective =
        Utils.castView(view, R.id.tvBatchEffective, "field 'tvBatchEffective'", TextView.class);
    viewTvBatchEffective = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWholePrice =
        Utils.findRequiredViewAsType(source, R.id.tv_whole_price, "field 'tvWholePrice'",
            TextView.class);
    target.llPiecePriceTopLinen =
        Utils.findRequiredViewAsType(source, R.id.llPiecePriceTopLinen, "field 'llPiecePriceTopLinen'",
            LinearLayout.class);
    target.llPiecePrice =
        Utils.findRequiredViewAsType(source, R.id.llPiecePrice, "field 'llPiecePrice'",
            LinearLayout.class);
    target.etWholePrice =
        Utils.findRequiredViewAsType(source, R.id.etWholePrice, "field 'etWholePrice'",
            EditText.class);
    target.etBatchStock =
        Utils.findRequiredViewAsType(source, R.id.etBatchStock, "field 'etBatchStock'",
            EditText.class);
    target.tvBatchUnit =
        Utils.findRequiredViewAsType(source, R.id.tvBatchUnit, "field 'tvBatchUnit'",
            TextView.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPhoto, "field 'mRecyclerViewPhoto'", RecyclerView.class);
    // Submit is bound for its click only, so viewTvSubmit holds the only reference used later to
    // detach it.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    IssueCommodityNoQuasiActivity target = this.target;
    // Because target is cleared before the fields, a second call throws instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, including the click-bound tvBatchProduct and
    // tvBatchEffective, so the activity keeps no view references.
    target.tvName = null;
    target.tvSpecifications = null;
    target.tvApprovalNum = null;
    target.tvManufacturer = null;
    target.tvClassification = null;
    target.etBatchNum = null;
    target.cbValidity = null;
    target.tvBatchProduct = null;
    target.tvBatchEffective = null;
    target.tvWholePrice = null;
    target.llPiecePriceTopLinen = null;
    target.llPiecePrice = null;
    target.etWholePrice = null;
    target.etBatchStock = null;
    target.tvBatchUnit = null;
    target.mRecyclerViewPhoto = null;

    // Listeners are detached through the saved references, because the matching activity fields
    // are already null at this point.
    viewTvBatchProduct.setOnClickListener(null);
    viewTvBatchProduct = null;
    viewTvBatchEffective.setOnClickListener(null);
    viewTvBatchEffective = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
