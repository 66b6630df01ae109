/*
 * Shows web content in a WebView. initBundle reads a url, a LawInfo and a selPos from the launch
 * bundle. initView then configures settings and the page client, exposes a JavaScript bridge named
 * app, and either renders the LawInfo's HTML string or loads the url. The WebViewClient recolours
 * the status bar and toggles the title bar as navigation reaches the paths held in detail1 and
 * detail2, and it hands weixin: links to another app. Back presses walk the WebView history before
 * finishing, and initLogic installs a layout listener that hides one labelled view.
 */
package com.selnedex.Business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.base.BaseAndroidJs;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.LawInfo;
import com.selnedex.Business.utils.BarUtil;
import com.zds.base.log.XLog;

import java.util.ArrayList;

public class WebViewX5Activity extends BaseActivity {

    @BindView(R.id.wv_webView)
    WebView mWebView;
    @BindView(R.id.llayout_title_1)
    RelativeLayout llayout_title_1;

    /**
     * Path fragments matched with contains() anywhere in a URL; a match selects the red status bar
     * in the page client.
     */
    private String detail1 = "lingshou/shouhou_detail.html";
    private String detail2 = "lingshou/order_detail_l.html";

    private String url = "";
    private LawInfo lawInfo;
    /**
     * Chooses which LawInfo content is shown: 1 selects the help title and help content, and any
     * other value selects the name and content.
     */
    private int selPos;

    @Override
    public void initBundle(Bundle bundle) {
        // With no bundle the fields keep their initial values: lawInfo stays null and selPos stays
        // 0.
        if (bundle != null) {
            selPos = bundle.getInt("selPos");
            url = bundle.getString("url");
            lawInfo = (LawInfo) bundle.getSerializable("lawInfo");
            XLog.d("WebViewX5Activity:加载地址 - " + url);
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view_x5);
    }

    @Override
    public void initView() {
        //软键盘的问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Settings and clients are installed before either load below, so the first page already
        // uses them.
        setWebSetting();
        setWebViewClient();
        // Page scripts call the BaseAndroidJs methods through the global name app.
        mWebView.addJavascriptInterface(new BaseAndroidJs(this, mWebView), "app");
        // Inline HTML is used only when empty(url) holds and a LawInfo was passed; the title bar
        // is then shown, and the page client later checks that visibility.
        if (empty(url)) {
            if (lawInfo != null) {
                if (selPos != 1) {
                    setTitle(lawInfo.getName());
                    mWebView.loadDataWithBaseURL(null, lawInfo.getContent(), "text/html", "utf-8", null);
                } else {
                    setTitle(lawInfo.getHelpTitle());
                    mWebView.loadDataWithBaseURL(null, lawInfo.getHelpContent(), "text/html", "utf-8", null);
                }
                llayout_title_1.setVisibility(View.VISIBLE);
            } else {
                mWebView.loadUrl(url);
            }
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initLogic() {
        removeQQBrowse();
    }

    @Override
    protected void onEventComing(EventCenter event) {
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in this WebView, and it closes the activity only
        // from the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void setWebSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets scripts call window.open without a user gesture; with multiple windows enabled,
        // such requests go to the WebChromeClient, which keeps its default handling.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        //禁用缩放
        webSettings.setSupportZoom(false);
        webSettings.setSupportMultipleWindows(true);//多窗口打开网页
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应页面大小

        webSettings.setLoadWithOverviewMode(true);//自适应手机屏幕大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void setWebViewClient() {
        WebViewClient mWebViewClient = new WebViewClient() {

            // String-based callback; on newer platforms the request overload's super call forwards
            // here, so both paths reach the bar handling below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // WeChat pay links are handed to the WeChat app
                if (s.startsWith("weixin://wap/pay?") || s.startsWith("weixin://")) {
                    // An ACTION_VIEW intent lets the system choose an app for the weixin scheme;
                    // returning true stops the WebView from loading that URL itself.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                    return true;
                }
                // The branches are tested in order. A detail path while the title bar is hidden
                // gives a red status bar. Any other URL outside the fixed web address in the
                // second test, while the bar is hidden, shows the title bar. Everything else,
                // including any URL once the bar is visible, gives a white status bar; for
                // example, a detail URL after the bar was shown takes the white branch.
                if (!empty(s) && (s.contains(detail1) || s.contains(detail2)) && llayout_title_1.getVisibility() == View.GONE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        BarUtil.setStatusBarColor((Activity) context, R.color.common_top_bar_red);
                        BarUtil.setLightStatusBar((Activity) context, true);
                    }
                } else if (!empty(s) && !s.contains("https://api.mall.example/web") && llayout_title_1.getVisibility() == View.GONE) {
                    llayout_title_1.setVisibility(View.VISIBLE);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        BarUtil.setStatusBarColor((Activity) context, R.color.white);
                        BarUtil.setLightStatusBar((Activity) context, true);
                    }
                }
                // super returns false, so the WebView loads every URL except the weixin links
                // handled above.
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String weChatPay = request.getUrl().toString();
                if (weChatPay.startsWith("weixin://wap/pay?") || weChatPay.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(weChatPay));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load whenever the certificate fails validation, instead of
                // proceeding.
                handler.cancel();//拒绝无效证书
            }

            @Override
            public void onPageStarted(WebView w, String url, Bitmap bitmap) {
                super.onPageStarted(w, url, bitmap);
                if (!empty(url) && (url.contains(detail1) || url.contains(detail2))) {
                    BarUtil.setStatusBarColor((Activity) context, R.color.common_top_bar_red);
                } else {
                    BarUtil.setStatusBarColor((Activity) context, R.color.white);
                }
                BarUtil.setLightStatusBar((Activity) context, true);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // LawInfo screens keep the title set in initView; web pages take the document
                // title, and "" + turns a null title into the text null.
                if (lawInfo == null) {
                    setTitle("" + webView.getTitle());
                }
            }
        };
        mWebView.setWebViewClient(mWebViewClient);
        // An empty WebChromeClient keeps default handling for dialogs, progress and new-window
        // requests.
        WebChromeClient webChromeClient = new WebChromeClient() {
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * Stores the token as the cookie string for url, then persists the store with
     * CookieSyncManager below API 21 and with flush from API 21.
     */
    private void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, userInfo.getToken());
        if (Build.VERSION.SDK_INT < 21) CookieSyncManager.getInstance().sync();
        else CookieManager.getInstance().flush();
    }

    /**
     * On every layout pass of the window, the whole view tree is searched for the label, and the
     * first match is hidden; repeating on each layout also catches views added after initLogic.
     */
    private void removeQQBrowse() {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A fresh list is used on each pass because findViewsWithText appends to it.
                ArrayList<View> views = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (views.size() > 0) {
                    View viewItem = views.get(0);
                    viewItem.setVisibility(View.GONE);
                }
            }
        });
    }
}
