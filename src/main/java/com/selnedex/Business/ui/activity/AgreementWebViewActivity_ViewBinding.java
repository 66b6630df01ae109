/*
 * Binds the WebView and the title bar of AgreementWebViewActivity by id into its fields, and
 * clears them again in unbind. A missing or mistyped view throws when the binding is built, and a
 * second unbind call throws IllegalStateException.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class AgreementWebViewActivity_ViewBinding implements Unbinder {
  private AgreementWebViewActivity target;

  public AgreementWebViewActivity_ViewBinding(AgreementWebViewActivity target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementWebViewActivity_ViewBinding(AgreementWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.llayout_title_1 = Utils.findRequiredViewAsType(source, R.id.llayout_title_1, "field 'llayout_title_1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AgreementWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.llayout_title_1 = null;
  }
}
