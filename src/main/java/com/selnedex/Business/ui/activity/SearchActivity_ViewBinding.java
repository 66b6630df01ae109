/*
 * Binds a SearchActivity to the views in its layout. The constructor finds each required view by
 * id and stores it in the activity's fields. It attaches a debouncing click listener to seven of
 * them, and each listener forwards the click to the activity's single onViewClicked handler. The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once after binding; it nulls the activity's view fields and
 * removes and drops every listener this object set.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other ...ClickView fields
   * follow the same pattern.
   */
  private View tvCancelClickView;

  private View tvTimeScreenClickView;

  private View llStartClickView;

  private View llEndClickView;

  private View tvResetClickView;

  private View tvConfirmClickView;

  private View viewClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // For clickable views the view is found first and cast after, so the same reference can be
    // stored on the activity and also given a listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that land before it re-enables itself, so a
    // quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 on; it is the only thing that tells the shared handler which
        // of the seven sources fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_screen, "field 'tvTimeScreen' and method 'onViewClicked'");
    target.tvTimeScreen = Utils.castView(view, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    tvTimeScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStart, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.llStart, "field 'llStart'", LinearLayout.class);
    llStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEnd, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    llEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is taken from com.awen.photo.R, not the app's own R class, so the layout must
    // hold a view carrying that id.
    view = Utils.findRequiredView(source, com.awen.photo.R.id.view, "field 'view' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so a view of any type with this id is accepted.
    target.view = view;
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the field be cleared before the activity's views are
    // released.
    SearchActivity target = this.target;
    // A second unbind fails here, before it could call setOnClickListener on click-view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvCancel = null;
    target.tvTimeScreen = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.llCustomTime = null;
    target.tvStart = null;
    target.llStart = null;
    target.tvCity = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.view = null;

    // Each listener is detached from its view before the reference is dropped, because every
    // anonymous listener holds a reference to the activity.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvTimeScreenClickView.setOnClickListener(null);
    tvTimeScreenClickView = null;
    llStartClickView.setOnClickListener(null);
    llStartClickView = null;
    llEndClickView.setOnClickListener(null);
    llEndClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
