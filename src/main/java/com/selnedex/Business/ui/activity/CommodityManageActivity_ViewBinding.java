/*
 * Looks up CommodityManageActivity's filter header, name box, refresh layout, list and date views
 * under a root view and stores them in the activity's fields. It then gives each of ten views a
 * debounced click listener that calls the activity's onViewClicked with the clicked view.
 * llActivityType and llState are both stored in the activity and clicked, while the other eight
 * are only clicked. This object keeps all ten so unbind can detach their listeners. unbind must
 * run once: it nulls the activity's fields and listeners, and a second call throws.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds the filter header, name box, list and date panel, and sends the header, sort, publish, date-panel and backdrop clicks to onViewClicked. Written by hand in the style of the generated bindings.
 */
public class CommodityManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private CommodityManageActivity target;

  /**
   * Each View field down to viewview holds one clicked view so unbind can remove its listener; for
   * eight of the ten the activity has no field of its own.
   */
  private View viewllActivityType;

  private View viewllState;

  private View viewllSalesVolume;

  private View viewtoolbar_subtitle;

  private View viewllDate;

  /**
   * These four are looked up by a literal id number instead of an R.id constant, and their fields
   * are named after that number.
   */
  private View view2131296913;

  private View view2131296882;

  private View view2131297518;

  private View view2131297416;

  private View viewview;

  /**
   * Searches from the window's decor view, so the layout must already be set, or the first
   * required lookup throws.
   */
  public CommodityManageActivity_ViewBinding(CommodityManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManageActivity_ViewBinding(final CommodityManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another class; the
    // description string names the field in that message.
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tvActivityType, "field 'tvActivityType'", TextView.class);
    target.ivActivityType = Utils.findRequiredViewAsType(source, R.id.ivActivityType, "field 'ivActivityType'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.ivSalesVolume, "field 'ivSalesVolume'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.llCustomTime = Utils.findRequiredViewAsType(source, R.id.llCustomTime, "field 'llCustomTime'", LinearLayout.class);
    // Views that are both fields and clicked are found once, checked and stored by castView, and
    // the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.llActivityType, "field 'llActivityType' and method 'onViewClicked'");
    target.llActivityType = Utils.castView(view, R.id.llActivityType, "field 'llActivityType'", LinearLayout.class);
    viewllActivityType = view;
    // DebouncingOnClickListener drops a click that comes before the re-enable step posted by the
    // previous click has run. That gate is shared by every such listener, so a quick tap on
    // another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so while it stays attached the view keeps the activity
        // reachable; unbind ends that reference.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'onViewClicked'");
    target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
    viewllState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSalesVolume, "method 'onViewClicked'");
    viewllSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    viewtoolbar_subtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDate, "method 'onViewClicked'");
    viewllDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296913, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296882, "method 'onViewClicked'");
    view2131296882 = view;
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
    view = Utils.findRequiredView(source, 2131297416, "method 'onViewClicked'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field nulled first, so any later unbind call reaches the
    // throw.
    CommodityManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.tvActivityType = null;
    target.ivActivityType = null;
    target.llActivityType = null;
    target.tvState = null;
    target.ivState = null;
    target.llState = null;
    target.llSelect = null;
    target.etName = null;
    target.ivSalesVolume = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llCustomTime = null;

    // Each listener is detached through this object's own reference, which still exists after the
    // activity's fields above were cleared.
    viewllActivityType.setOnClickListener(null);
    viewllActivityType = null;

    viewllState.setOnClickListener(null);
    viewllState = null;

    viewllSalesVolume.setOnClickListener(null);
    viewllSalesVolume = null;

    viewtoolbar_subtitle.setOnClickListener(null);
    viewtoolbar_subtitle = null;

    viewllDate.setOnClickListener(null);
    viewllDate = null;

    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    view2131296882.setOnClickListener(null);
    view2131296882 = null;

    view2131297518.setOnClickListener(null);
    view2131297518 = null;

    view2131297416.setOnClickListener(null);
    view2131297416 = null;

    viewview.setOnClickListener(null);
    viewview = null;
  }
}
