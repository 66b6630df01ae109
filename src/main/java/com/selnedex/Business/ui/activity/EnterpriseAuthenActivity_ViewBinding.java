/*
 * Binds EnterpriseAuthenActivity's annotated fields and click handler using ButterKnife. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and assigns it to the activity. It attaches debouncing click listeners to tvService,
 * toolbar_subtitle and llChange, each forwarding to onViewClicked. unbind reverses this: it nulls
 * the activity's fields, detaches the three listeners and can run only once.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;
import com.selnedex.Business.view.StarBar;

public class EnterpriseAuthenActivity_ViewBinding implements Unbinder {
  private EnterpriseAuthenActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View tvServiceView;
  private View toolbarSubtitleView;
  private View llChangeView;

  public EnterpriseAuthenActivity_ViewBinding(EnterpriseAuthenActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseAuthenActivity_ViewBinding(final EnterpriseAuthenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tvDelivery, "field 'tvDelivery'", TextView.class);
    // tvService is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tvService, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tvService, "field 'tvService'", TextView.class);
    tvServiceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tvDegree, "field 'tvDegree'", TextView.class);
    target.rbAuthed = Utils.findRequiredViewAsType(source, R.id.rbAuthed, "field 'rbAuthed'", RadioButton.class);
    target.rbUnAuth = Utils.findRequiredViewAsType(source, R.id.rbUnAuth, "field 'rbUnAuth'", RadioButton.class);
    target.mStarBarProStar = Utils.findRequiredViewAsType(source, R.id.mStarBarProStar, "field 'mStarBarProStar'", StarBar.class);
    target.mStarBarProCrown = Utils.findRequiredViewAsType(source, R.id.mStarBarProCrown, "field 'mStarBarProCrown'", StarBar.class);
    target.mStarBarProDiamond = Utils.findRequiredViewAsType(source, R.id.mStarBarProDiamond, "field 'mStarBarProDiamond'", StarBar.class);
    target.mStarBarDegree = Utils.findRequiredViewAsType(source, R.id.mStarBarDegree, "field 'mStarBarDegree'", StarBar.class);
    target.mRecyclerViewAuthed = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewAuthed, "field 'mRecyclerViewAuthed'", RecyclerView.class);
    target.mRecyclerViewAuthing = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewAuthing, "field 'mRecyclerViewAuthing'", RecyclerView.class);
    // toolbar_subtitle and llChange are looked up only to receive clicks; no field is assigned
    // from them here.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    toolbarSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChange, "method 'onViewClicked'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseAuthenActivity target = this.target;
    // target is cleared first, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.tvName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvRange = null;
    target.tvNotice = null;
    target.tvDelivery = null;
    target.tvService = null;
    target.tvDegree = null;
    target.rbAuthed = null;
    target.rbUnAuth = null;
    target.mStarBarProStar = null;
    target.mStarBarProCrown = null;
    target.mStarBarProDiamond = null;
    target.mStarBarDegree = null;
    target.mRecyclerViewAuthed = null;
    target.mRecyclerViewAuthing = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
