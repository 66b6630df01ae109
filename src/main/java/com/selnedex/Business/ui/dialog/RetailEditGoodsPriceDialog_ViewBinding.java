/*
 * Binds RetailEditGoodsPriceDialog's title, two price fields and stock field to the layout's views
 * and wires the cancel and sure buttons to its onViewClicked, then reverses all of it on unbind.
 * The view2131297408 and view2131297416 fields keep the clicked views so unbind can detach their
 * listeners.
 */
package com.selnedex.Business.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailEditGoodsPriceDialog_ViewBinding implements Unbinder {
  private RetailEditGoodsPriceDialog target;

  private View view2131297408;

  private View view2131297416;

  public RetailEditGoodsPriceDialog_ViewBinding(RetailEditGoodsPriceDialog target) {
    // Falls back to the dialog window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RetailEditGoodsPriceDialog_ViewBinding(final RetailEditGoodsPriceDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edMarketPrice = Utils.findRequiredViewAsType(source, R.id.edMarketPrice, "field 'edMarketPrice'", EditText.class);
    target.edShopPrice = Utils.findRequiredViewAsType(source, R.id.edShopPrice, "field 'edShopPrice'", EditText.class);
    // The stock field's id is et_stock, unlike the camel-case ids of the other fields, so any
    // layout rename must keep this id in step.
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view2131297408 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread's next
    // frame, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailEditGoodsPriceDialog target = this.target;
    // Unbinding twice throws; after the first call, the dialog's view fields are null and must not
    // be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edMarketPrice = null;
    target.edShopPrice = null;
    target.etStock = null;

    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
  }
}
