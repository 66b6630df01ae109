/*
 * Binds RetailCloseActReasonDialog's title, two price edit fields, two linear layouts and bottom
 * text. Taps on the cancel and sure views go to one onViewClicked, which receives the tapped view.
 * Each listener is debounced, so a second tap landing before the debounce resets is ignored rather
 * than handled twice. Unbind clears the six fields and both listeners, and works only once.
 */
package com.selnedex.Business.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class RetailCloseActReasonDialog_ViewBinding implements Unbinder {
  private RetailCloseActReasonDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewTvCancel;

  private View viewTvSure;

  /**
   * Use after setContentView: the decor view of the dialog's window is the search root.
   */
  public RetailCloseActReasonDialog_ViewBinding(RetailCloseActReasonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetailCloseActReasonDialog_ViewBinding(final RetailCloseActReasonDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edMarketPrice = Utils.findRequiredViewAsType(source, R.id.edMarketPrice, "field 'edMarketPrice'", EditText.class);
    target.edShopPrice = Utils.findRequiredViewAsType(source, R.id.edShopPrice, "field 'edShopPrice'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    // The quoted text names the method in the error thrown when tvCancel is absent. The view is
    // fetched as a plain View because only its clicks are used.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailCloseActReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edMarketPrice = null;
    target.edShopPrice = null;
    target.llTop = null;
    target.llBottom = null;
    target.tvBottom = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
