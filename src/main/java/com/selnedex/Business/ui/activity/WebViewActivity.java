/*
 * Shows either a remote page or HTML text carried in a LawInfo, inside a WebView that exposes a
 * BaseAndroidJs bridge to page script under the name "app". initBundle stores the url, selPos and
 * lawInfo extras that initView later uses to choose what to load. The WebView client recolors the
 * status bar and may reveal the title bar, depending on the URLs being loaded. Page titles become
 * the screen title only when there is no LawInfo. Back presses walk the WebView history before
 * finishing.
 */
package com.selnedex.Business.ui.activity;

import android.annotation.SuppressLint;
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

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.llayout_title_1)
    RelativeLayout llayout_title_1;
    /**
     * Any URL containing either of these paths gets a red status bar instead of a white one.
     */
    private String detail1 = "lingshou/shouhou_detail.html";
    private String detail2 = "lingshou/order_detail_l.html";
    /**
     * Stays empty when no bundle arrives; lawInfo is then null as well, so initView ends up
     * calling loadUrl with the empty string.
     */
    private String url = "";

    /**
     * A value of 1 selects the help title and content of lawInfo; any other value, including 0
     * when the key is absent, selects the name and content.
     */
    private int selPos;
    private LawInfo lawInfo;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            selPos = bundle.getInt("selPos");
            url = bundle.getString("url");
            lawInfo = (LawInfo) bundle.getSerializable("lawInfo");
            XLog.d("WebViewActivity:加载地址 - " + url);
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initView() {
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so page inputs
        // stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setWebSetting();
        setWebViewClient();
        // The bridge must be added before the first load, because a newly added interface only
        // becomes visible to script on the next page load.
        mWebView.addJavascriptInterface(new BaseAndroidJs(WebViewActivity.this, mWebView), "app");
        // For example, an empty url with lawInfo set and selPos 1 shows the help text and reveals
        // the title bar. A non-empty url always loads remotely, even when lawInfo is present.
        if (empty(url) && lawInfo != null) {
            if (selPos != 1) {
                setTitle(lawInfo.getName());
                // With a null base URL the page is treated as about:blank, so relative links in
                // the HTML text do not resolve against a server.
                mWebView.loadDataWithBaseURL(null, lawInfo.getContent(), "text/html", "utf-8", null);
            } else {
                setTitle(lawInfo.getHelpTitle());
                mWebView.loadDataWithBaseURL(null, lawInfo.getHelpContent(), "text/html", "utf-8", null);
            }

            llayout_title_1.setVisibility(View.VISIBLE);
        } else {
            mWebView.loadUrl(url);
        }


    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void initLogic() {
        removeQQBrowse();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {
        WebSettings websettings = mWebView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setAllowFileAccess(true);
        websettings.setUseWideViewPort(true);
        websettings.setSupportZoom(false);
        websettings.setSupportMultipleWindows(true);
        websettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        websettings.setBuiltInZoomControls(false);

        // Together with the wide viewport, overview mode starts pages zoomed out to fit the screen
        // width, and narrow columns reflow text to that width.
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持内容适配
        websettings.setLoadWithOverviewMode(true);
        websettings.setAppCacheEnabled(true);// 开启webView的缓存
        websettings.setDomStorageEnabled(true);
        websettings.setGeolocationEnabled(true);
        websettings.setAppCacheMaxSize(Long.MAX_VALUE);
        websettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Every load goes to the network rather than reusing cached responses.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void setWebViewClient() {
        WebViewClient mWebViewClient = new WebViewClient() {
            /**
             * 拦截 url 跳转，在里边添加点击链接跳转或者操作
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any weixin: scheme link is handed to an external app through ACTION_VIEW, and
                // returning true stops the WebView from loading it.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    Activity activity = (Activity) context;
                    // For example, opening ".../lingshou/order_detail_l.html" while the title bar
                    // is hidden gives a red bar. Any other URL outside the mall web prefix reveals
                    // the title bar. Once the title bar is visible, neither of the first two
                    // branches can match, so every later link falls through to a white bar.
                    if (!empty(url) && (url.contains(detail1) || url.contains(detail2)) && llayout_title_1.getVisibility() == View.GONE) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            BarUtil.setStatusBarColor(activity, R.color.common_top_bar_red);
                            BarUtil.setLightStatusBar(activity, true);
                        }
                    } else if (!empty(url) && !url.contains("https://api.shop.example/mall/web") && llayout_title_1.getVisibility() == View.GONE) {
                        llayout_title_1.setVisibility(View.VISIBLE);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            BarUtil.setStatusBarColor(activity, R.color.white);
                            BarUtil.setLightStatusBar(activity, true);
                        }
                    }
                    // Returning the default, false, lets the WebView load the URL itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            // Newer Android versions call this overload. Its default implementation forwards to
            // the string overload above, so non-weixin links still get the status bar and title
            // bar handling there.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                //添加微信支付的特殊处理
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load with a certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recolors the bar at the start of every page load, including loads the override
                // above never sees, such as the first loadUrl.
                if (!empty(url) && (url.contains(detail1) || url.contains(detail2))) {
                    BarUtil.setStatusBarColor((Activity) context, R.color.common_top_bar_red);
                } else {
                    BarUtil.setStatusBarColor((Activity) context, R.color.white);
                }
                BarUtil.setLightStatusBar((Activity) context, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A null lawInfo means a remote page, so the page's own title is used; a null
                // title becomes the text "null".
                if (lawInfo==null) {
                    setTitle(view.getTitle() + "");
                }
            }
        };

        mWebView.setWebViewClient(mWebViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * Stores the user token as a cookie for the current url. The cookie is then persisted with
     * CookieSyncManager before Lollipop, or with flush from Lollipop on.
     */
    private void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, userInfo.getToken());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * 去除QQ浏览器在参数模式下的地址检测弹框
     * This method provides the code to remove the Address check pop-up window using the QQ browser in the parameter mode
     */
    private void removeQQBrowse() {
        // On every layout pass this searches the whole window for views whose text contains
        // "QQ浏览器" and hides only the first match, so the work repeats on each relayout.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first and finishes only when there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
