/*
 * Binds SplashActivity's logo image and root layout and nulls both on unbind. The field names
 * differ from the layout ids (img_logo, splash_root), so renaming an id means changing the lookup
 * here.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Looks under the decor view, so the content view must be set first.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mSplashRoot = Utils.findRequiredViewAsType(source, R.id.splash_root, "field 'mSplashRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mSplashRoot = null;
  }
}
