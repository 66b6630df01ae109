/*
 * Butter Knife binding that fills WebViewX5Activity's two view fields from the layout and clears
 * them again on unbind.
 */
package com.selnedex.Business.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnedex.Business.R;

public class WebViewX5Activity_ViewBinding implements Unbinder {
  private WebViewX5Activity target;

  public WebViewX5Activity_ViewBinding(WebViewX5Activity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewX5Activity_ViewBinding(WebViewX5Activity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'mWebView'", WebView.class);
    target.llayout_title_1 = Utils.findRequiredViewAsType(source, R.id.llayout_title_1, "field 'llayout_title_1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewX5Activity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.llayout_title_1 = null;
  }
}
