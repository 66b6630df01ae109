/*
 * Binds a CouponListFragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy, casts it into the fragment's matching field, and attaches a debounced
 * click listener that forwards every click to the fragment's single onViewClicked handler. Views
 * that get listeners are also kept in this object's own fields, because unbind still needs them
 * after the fragment's references are cleared. unbind undoes the constructor: it nulls the
 * fragment's view fields and detaches every listener, and a second call throws.
 */
package com.selnedex.Business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

/**
 * @description 优惠券
 */
public class CouponListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CouponListFragment target;

  /**
   * Views carrying click listeners, held here so unbind can detach them; five of them are bound
   * only for clicks and have no fragment field, so these are the only references kept to them.
   */
  private View view2131296903;
  private View view2131296921;
  private View view2131296914;
  private View view2131296913;
  private View view2131296882;
  private View view2131297416;
  private View view2131297518;
  private View view2131297927;

  public CouponListFragment_ViewBinding(final CouponListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails here at bind
    // time rather than later.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once and used twice, as the fragment field and as a click source; the description
    // string names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.llReceiveDate, "field 'llReceiveDate' and method 'onViewClicked'");
    target.llReceiveDate = Utils.castView(view, R.id.llReceiveDate, "field 'llReceiveDate'", LinearLayout.class);
    view2131296903 = view;
    // The debouncing listener filters rapid repeated taps before doClick runs, and it passes the
    // clicked view on so the one handler receives which of the eight views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llUseDate, "field 'llUseDate' and method 'onViewClicked'");
    target.llUseDate = Utils.castView(view, R.id.llUseDate, "field 'llUseDate'", LinearLayout.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tvReceiveDate, "field 'tvReceiveDate'", TextView.class);
    target.ivReceiveDate = Utils.findRequiredViewAsType(source, R.id.ivReceiveDate, "field 'ivReceiveDate'", ImageView.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tvUseDate, "field 'tvUseDate'", TextView.class);
    target.ivUserDate = Utils.findRequiredViewAsType(source, R.id.ivUserDate, "field 'ivUserDate'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    // From here on, views are looked up only to receive the click listener; the fragment holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.llUseStart, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUseEnd, "method 'onViewClicked'");
    view2131296882 = view;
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
    view = Utils.findRequiredView(source, 2131297518, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before any other work means any later unbind call
    // hits the IllegalStateException instead of touching the fragment again.
    CouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.llReceiveDate = null;
    target.llTop = null;
    target.llUseDate = null;
    target.llState = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llCustomTime = null;
    target.tvReceiveDate = null;
    target.ivReceiveDate = null;
    target.tvUseDate = null;
    target.ivUserDate = null;
    target.tvState = null;
    target.ivState = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the fragment; the field is then nulled so this object keeps no view either.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
  }
}
