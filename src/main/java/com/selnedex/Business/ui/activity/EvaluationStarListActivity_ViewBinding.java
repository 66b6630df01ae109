/*
 * Connects the activity's annotated fields to views in its layout, and routes clicks on six views
 * to the activity's onViewClicked. The constructor looks up each required view in the given root,
 * stores it in the activity, and attaches a debounced click listener where a click handler is
 * bound. unbind reverses this: it clears the activity's fields, detaches the listeners and drops
 * the stored views, and may run only once per binding.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class EvaluationStarListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private EvaluationStarListActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener, including views that have no
   * matching field in the activity.
   */
  private View llDateView;

  private View llStarView;

  private View startDateView;

  private View endDateView;

  private View resetDateView;

  private View confirmView;

  public EvaluationStarListActivity_ViewBinding(EvaluationStarListActivity target) {
    // Uses the window decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationStarListActivity_ViewBinding(final EvaluationStarListActivity target,
      View source) {
    this.target = target;

    View view;
    target.pbStar1 = Utils.findRequiredViewAsType(source, R.id.pbStar1, "field 'pbStar1'", ProgressBar.class);
    target.tvStar1Num = Utils.findRequiredViewAsType(source, R.id.tvStar1Num, "field 'tvStar1Num'", TextView.class);
    target.pbStar2 = Utils.findRequiredViewAsType(source, R.id.pbStar2, "field 'pbStar2'", ProgressBar.class);
    target.tvStar2Num = Utils.findRequiredViewAsType(source, R.id.tvStar2Num, "field 'tvStar2Num'", TextView.class);
    target.pbStar3 = Utils.findRequiredViewAsType(source, R.id.pbStar3, "field 'pbStar3'", ProgressBar.class);
    target.tvStar3Num = Utils.findRequiredViewAsType(source, R.id.tvStar3Num, "field 'tvStar3Num'", TextView.class);
    target.pbStar4 = Utils.findRequiredViewAsType(source, R.id.pbStar4, "field 'pbStar4'", ProgressBar.class);
    target.tvStar4Num = Utils.findRequiredViewAsType(source, R.id.tvStar4Num, "field 'tvStar4Num'", TextView.class);
    target.pbStar5 = Utils.findRequiredViewAsType(source, R.id.pbStar5, "field 'pbStar5'", ProgressBar.class);
    target.tvStar5Num = Utils.findRequiredViewAsType(source, R.id.tvStar5Num, "field 'tvStar5Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // The wrapper forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConditions = Utils.findRequiredViewAsType(source, R.id.llConditions, "field 'llConditions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llStar, "field 'llStar' and method 'onViewClicked'");
    target.llStar = Utils.castView(view, R.id.llStar, "field 'llStar'", LinearLayout.class);
    llStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // These two ids bind only a click handler, with no field, so the view is kept only in
    // startDateView or endDateView.
    view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset and confirm are also click-only bindings.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    resetDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationStarListActivity target = this.target;
    // A second unbind throws instead of dereferencing the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind. Any later use of
    // them in the activity would hit null.
    target.pbStar1 = null;
    target.tvStar1Num = null;
    target.pbStar2 = null;
    target.tvStar2Num = null;
    target.pbStar3 = null;
    target.tvStar3Num = null;
    target.pbStar4 = null;
    target.tvStar4Num = null;
    target.pbStar5 = null;
    target.tvStar5Num = null;
    target.llDate = null;
    target.llConditions = null;
    target.llStar = null;
    target.mRecyclerView = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llCustomTime = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed so the views no longer call into the activity.
    llDateView.setOnClickListener(null);
    llDateView = null;
    llStarView.setOnClickListener(null);
    llStarView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    resetDateView.setOnClickListener(null);
    resetDateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
