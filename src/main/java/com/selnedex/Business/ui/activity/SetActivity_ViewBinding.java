/*
 * Binds the views of a SetActivity layout into the activity's fields and sends taps on ten of
 * those views to the activity's single onViewClicked method, then undoes all of it in unbind. The
 * constructor finds each view by resource id under a source view and casts it to the field's type.
 * It keeps its own reference to every clickable view so that unbind can detach the listeners.
 * unbind works once per binding; a second call throws IllegalStateException.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind clears it first, so a repeated unbind can be
   * detected.
   */
  private SetActivity target;

  /**
   * These click-target references exist only so unbind can remove each listener. Several of them
   * (llModifyPwd through tvLogout) have no matching field on the activity.
   */
  private View llAccountLogOffView;
  private View tvBeianView;
  private View tvAgreement0View;
  private View tvAgreement1View;
  private View llModifyPwdView;
  private View llBindPhoneView;
  private View llClearCacheView;
  private View llPrivateSettingView;
  private View llUpdateView;
  private View tvLogoutView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception with the quoted field description when the id is
    // missing or the view has another type. A layout change that drops or retypes one of these ids
    // therefore fails here at bind time.
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tvBindPhone, "field 'tvBindPhone'", TextView.class);
    target.switchService = Utils.findRequiredViewAsType(source, R.id.switchService, "field 'switchService'", Switch.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switchPush, "field 'switchPush'", Switch.class);
    target.switchSystem = Utils.findRequiredViewAsType(source, R.id.switchSystem, "field 'switchSystem'", Switch.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // Bound as TextView, so the view with this id must be a TextView or a subclass of it.
    target.llServiceNotice = Utils.findRequiredViewAsType(source, R.id.llServiceNotice, "field 'llServiceNotice'", TextView.class);
    target.llSystemNotice = Utils.findRequiredViewAsType(source, R.id.llSystemNotice, "field 'llSystemNotice'", TextView.class);
    // Reused for each view that is both stored and clicked, and for the listener-only views
    // further down.
    View view;
    // Lookup and cast are split because the same view is stored in a field and also given a
    // listener. The description names both uses so an error points at either one.
    view = Utils.findRequiredView(source, R.id.llAccountLogOff, "field 'llAccountLogOff' and method 'onViewClicked'");
    target.llAccountLogOff = Utils.castView(view, R.id.llAccountLogOff, "field 'llAccountLogOff'", TextView.class);
    llAccountLogOffView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs on the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so the activity must tell
        // them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beian, "field 'tv_beian' and method 'onViewClicked'");
    target.tv_beian = Utils.castView(view, R.id.tv_beian, "field 'tv_beian'", TextView.class);
    tvBeianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", TextView.class);
    target.llKehu = Utils.findRequiredViewAsType(source, R.id.llKehu, "field 'llKehu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement0, "field 'tvAgreement0' and method 'onViewClicked'");
    target.tvAgreement0 = Utils.castView(view, R.id.tv_agreement0, "field 'tvAgreement0'", TextView.class);
    tvAgreement0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "field 'tvAgreement1' and method 'onViewClicked'");
    target.tvAgreement1 = Utils.castView(view, R.id.tv_agreement1, "field 'tvAgreement1'", TextView.class);
    tvAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get a listener and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.llModifyPwd, "method 'onViewClicked'");
    llModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBindPhone, "method 'onViewClicked'");
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "method 'onViewClicked'");
    llPrivateSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUpdate, "method 'onViewClicked'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the activity's fields are cleared.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining cleanup, so even a partial unbind leaves later calls failing on
    // the check above.
    this.target = null;

    // Dropping the view references stops the activity from holding the old view tree after unbind.
    target.tvBindPhone = null;
    target.switchService = null;
    target.switchPush = null;
    target.switchSystem = null;
    target.tvCache = null;
    target.tvVersion = null;
    target.llServiceNotice = null;
    target.llSystemNotice = null;
    target.llAccountLogOff = null;
    target.tv_beian = null;
    target.llMsg = null;
    target.llKehu = null;
    target.tvAgreement0 = null;
    target.tvAgreement1 = null;

    // Each anonymous listener captures target, so without clearing it the view would keep the
    // activity reachable.
    llAccountLogOffView.setOnClickListener(null);
    llAccountLogOffView = null;
    tvBeianView.setOnClickListener(null);
    tvBeianView = null;
    tvAgreement0View.setOnClickListener(null);
    tvAgreement0View = null;
    tvAgreement1View.setOnClickListener(null);
    tvAgreement1View = null;
    llModifyPwdView.setOnClickListener(null);
    llModifyPwdView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llPrivateSettingView.setOnClickListener(null);
    llPrivateSettingView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
