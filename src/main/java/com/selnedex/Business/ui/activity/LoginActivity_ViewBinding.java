/*
 * Connects LoginActivity to its layout: the constructor finds each view under a root view, stores
 * it in the activity's field, and attaches click listeners that all forward to the activity's
 * onViewClicked. Each view that gets a listener is also kept in a private field of this class so
 * that unbind can detach that listener later. unbind may run only once; it clears the activity's
 * view fields and listeners, and a second call throws.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  private LoginActivity target;

  /**
   * Each of these eight private views received a click listener and is kept only so unbind can
   * remove it.
   */
  private View view2131296399;

  private View view2131296970;

  private View view2131297543;

  private View view2131297030;

  private View view2131297031;

  private View view2131297542;

  private View view2131297574;

  private View view2131297032;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error, so a layout missing one of these ids
    // fails here rather than later.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.ivPwdDisplayMode = Utils.findRequiredViewAsType(source, R.id.ivPwdDisplayMode, "field 'ivPwdDisplayMode'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_remind, "field 'mCheckBox'", CheckBox.class);
    // The view is fetched untyped first because it serves twice: castView checks it as a TextView
    // for the field, and the same reference then gets the click listener.
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view2131297032 = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onViewClicked, so that method must tell the
        // sources apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement0, "field 'tvAgreement0' and method 'onViewClicked'");
    target.tvAgreement0 = Utils.castView(view, R.id.tv_agreement0, "field 'tvAgreement0'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "field 'tvAgreement1' and method 'onViewClicked'");
    target.tvAgreement1 = Utils.castView(view, R.id.tv_agreement1, "field 'tvAgreement1'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only for clicks: the activity has no field for them, and
    // only this class's private fields hold them.
    view = Utils.findRequiredView(source, R.id.llPwdDisplayMode, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chooseRole, "method 'onViewClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared on the next line, a second call to unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.ivPwdDisplayMode = null;
    target.mCheckBox = null;
    target.tvRegister = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAgreement0 = null;
    target.tvAgreement1 = null;

    // Each listener holds the activity, so removing it cuts the link from the views back to the
    // activity before the field is cleared.
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
