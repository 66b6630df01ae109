/*
 * Connects EditGroupActivityActivity's view fields to views in its layout and sends clicks on five
 * views to its onViewClicked. The constructor looks up each view by id, assigns twelve fields and
 * keeps the five clickable views so unbind can detach them later. unbind clears all of this once,
 * after which the activity holds no view references.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EditGroupActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditGroupActivityActivity target;

  /**
   * Kept only so unbind can remove the click listener; tvSubmit and tvCraft have no activity
   * field, so these references are the only handle on them.
   */
  private View view2131297543;

  private View view2131297433;

  private View view2131296742;

  private View view2131297550;

  private View view2131297423;

  /**
   * Uses the window's decor view as the root, so the layout must already be set with
   * setContentView before binding.
   */
  public EditGroupActivityActivity_ViewBinding(EditGroupActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditGroupActivityActivity_ViewBinding(final EditGroupActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // any of these ids fails at bind time instead of later.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.tvGoodsClassify, "field 'tvGoodsClassify'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tvGoodsStock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tvGoodsAddress, "field 'tvGoodsAddress'", TextView.class);
    target.tvGoodsMarket = Utils.findRequiredViewAsType(source, R.id.tvGoodsMarket, "field 'tvGoodsMarket'", TextView.class);
    target.tvGoodsShop = Utils.findRequiredViewAsType(source, R.id.tvGoodsShop, "field 'tvGoodsShop'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tvMaxMoney, "field 'tvMaxMoney'", TextView.class);
    // A view that has both a field and a click method is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    view2131297543 = view;
    // ButterKnife's debouncing listener drops clicks that follow another too closely, across all
    // of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit and tvCraft are bound only to the click method and get no field.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCraft, "method 'onViewClicked'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGroupActivityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null.
    target.tvGoodsName = null;
    target.tvGoodsClassify = null;
    target.tvGoodsStock = null;
    target.tvGoodsAddress = null;
    target.tvGoodsMarket = null;
    target.tvGoodsShop = null;
    target.etTitle = null;
    target.etPrice = null;
    target.tvMaxMoney = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivPhoto = null;

    // Removing the listeners means the views no longer point back at the activity.
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
