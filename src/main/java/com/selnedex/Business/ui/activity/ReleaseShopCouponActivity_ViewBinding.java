/*
 * Connects the coupon form's views to ReleaseShopCouponActivity. The constructor looks up each id
 * under a root view and stores the view in the activity's field. For the four date text views and
 * the submit view, it also installs a debouncing click listener that forwards to the activity's
 * single onViewClicked method. Those five clickable views are kept here so that unbind can detach
 * their listeners; unbind then nulls every bound field and may run only once per binding.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class ReleaseShopCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so this field also marks that the bindings were
   * already cleared.
   */
  private ReleaseShopCouponActivity target;

  /**
   * Only views that received a listener are kept, because unbind must reach them to remove it;
   * views bound by field only need no such handle.
   */
  private View tvReceiveStartView;
  private View tvReceiveEndView;
  private View tvUseStartView;
  private View tvUseEndView;
  private View submitView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's view tree once its layout is set.
   */
  public ReleaseShopCouponActivity_ViewBinding(ReleaseShopCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseShopCouponActivity_ViewBinding(final ReleaseShopCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the description string names the field and method
    // in that error; castView likewise rejects a view of another type.
    view = Utils.findRequiredView(source, R.id.tvReceiveStart, "field 'tvReceiveStart' and method 'onViewClicked'");
    target.tvReceiveStart = Utils.castView(view, R.id.tvReceiveStart, "field 'tvReceiveStart'", TextView.class);
    tvReceiveStartView = view;
    // The anonymous listener captures target, which is why unbind later clears it. All five
    // listeners call the same onViewClicked, so that method must tell the sources apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceiveEnd, "field 'tvReceiveEnd' and method 'onViewClicked'");
    target.tvReceiveEnd = Utils.castView(view, R.id.tvReceiveEnd, "field 'tvReceiveEnd'", TextView.class);
    tvReceiveEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseStart, "field 'tvUseStart' and method 'onViewClicked'");
    target.tvUseStart = Utils.castView(view, R.id.tvUseStart, "field 'tvUseStart'", TextView.class);
    tvUseStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseEnd, "field 'tvUseEnd' and method 'onViewClicked'");
    target.tvUseEnd = Utils.castView(view, R.id.tvUseEnd, "field 'tvUseEnd'", TextView.class);
    tvUseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound by field only, with no listener, so unbind just nulls them.
    target.etConsumeMoney = Utils.findRequiredViewAsType(source, R.id.etConsumeMoney, "field 'etConsumeMoney'", EditText.class);
    target.etCouponMoney = Utils.findRequiredViewAsType(source, R.id.etCouponMoney, "field 'etCouponMoney'", EditText.class);
    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.etCouponNum, "field 'etCouponNum'", EditText.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'tvMarketPrice'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.llGoods, "field 'llGoods'", LinearLayout.class);
    // The submit view has no field on the activity; this class holds the only reference, which is
    // needed to clear its listener.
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
    // Copied to a local first so this.target can be nulled before the fields are cleared through
    // the copy.
    ReleaseShopCouponActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiveStart = null;
    target.tvReceiveEnd = null;
    target.tvUseStart = null;
    target.tvUseEnd = null;
    target.etConsumeMoney = null;
    target.etCouponMoney = null;
    target.etCouponNum = null;
    target.rbYes = null;
    target.rbNo = null;
    target.tvCommodityName = null;
    target.ivCommodity = null;
    target.tvSpecifications = null;
    target.tvSymbol = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.llGoods = null;

    // Setting each listener to null drops the view's reference to a listener that holds the
    // activity.
    tvReceiveStartView.setOnClickListener(null);
    tvReceiveStartView = null;
    tvReceiveEndView.setOnClickListener(null);
    tvReceiveEndView = null;
    tvUseStartView.setOnClickListener(null);
    tvUseStartView = null;
    tvUseEndView.setOnClickListener(null);
    tvUseEndView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
