/*
 * Binds RetailSearchOrderActivity's annotated fields to views from its layout and routes clicks on
 * eight of them to onViewClicked; unbind reverses all of this. The constructor looks up each id in
 * the source view, casts the view and stores it in the activity. Clickable views are also kept in
 * this class's own fields, so unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once per binding.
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

public class RetailSearchOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private RetailSearchOrderActivity target;

  /**
   * Clickable views kept here so their listeners can be removed in unbind after the activity's
   * fields are cleared.
   */
  private View cancelClick;
  private View timeScreenClick;
  private View startClick;
  private View endClick;
  private View resetClick;
  private View confirmClick;
  private View viewClick;
  private View customTimeClick;

  public RetailSearchOrderActivity_ViewBinding(RetailSearchOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RetailSearchOrderActivity_ViewBinding(final RetailSearchOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup; it holds the found View before the view is cast and
    // stored.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The description string names the field in that error.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class
    );
    // The description also names onViewClicked, because this view both fills a field and carries a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelClick = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call. Every clickable view
    // forwards the clicked View to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class
    );
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class
    );
    view = Utils.findRequiredView(source, R.id.tv_time_screen, "field 'tvTimeScreen' and method 'onViewClicked'");
    target.tvTimeScreen = Utils.castView(view, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    timeScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStart, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.llStart, "field 'llStart'", LinearLayout.class);
    startClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class
    );
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEnd, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    endClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // R.id.view is stored as a plain View, so no cast is needed.
    target.view = view;
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomTime, "field 'llCustomTime' and method 'onViewClicked'");
    target.llCustomTime = Utils.castView(view, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    customTimeClick = view;
    // Setting a listener makes llCustomTime clickable, so the panel consumes taps and they do not
    // reach the views behind it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailSearchOrderActivity target = this.target;
    // A second call throws IllegalStateException instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds the layout's views after
    // unbinding.
    target.etInput = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvTimeScreen = null;
    target.tvStart = null;
    target.llStart = null;
    target.tvCity = null;
    target.tvEnd = null;
    target.llEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.view = null;
    target.llCustomTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    timeScreenClick.setOnClickListener(null);
    timeScreenClick = null;
    startClick.setOnClickListener(null);
    startClick = null;
    endClick.setOnClickListener(null);
    endClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
    customTimeClick.setOnClickListener(null);
    customTimeClick = null;
  }
}
