/*
 * Shows an agreement text inside a WebView. The AgreementInfo from the launch bundle supplies the
 * title and the path appended to AppConfig.mainUrl. A POST to that address returns a LawInfo whose
 * content string is rendered as HTML. initBundle must run before initView, because initView reads
 * info for both the title and the request. Link taps hand off to an external viewer, SSL errors
 * cancel the load, the back key walks the WebView history before closing, and a layout listener
 * hides the first view showing a fixed label text.
 */
package com.selnedex.Business.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.selnedex.Business.entity.AgreementInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.LawInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.utils.BarUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;

import java.util.ArrayList;

/**
 * 带有返回键的浏览器美化
 */
public class AgreementWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.llayout_title_1)
    RelativeLayout llayout_title_1;
    /**
     * Read from the "AgreementInfo" extra. initBundle and initView both dereference it, so the
     * extra has to be present.
     */
    private AgreementInfo info;
    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            info = (AgreementInfo) bundle.getSerializable("AgreementInfo");
            XLog.d("WebViewActivity:加载地址 - " + info.getApi());
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initView() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so page inputs stay visible.
        // STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Settings and clients are installed before the bridge and the request, so the first page
        // load already uses them.
        setWebSetting();
        setWebViewClient();
        // Exposes BaseAndroidJs to page scripts as the global object app. Scripts can reach it
        // only because setJavaScriptEnabled(true) is set in setWebSetting.
        mWebView.addJavascriptInterface(new BaseAndroidJs(this, mWebView), "app");
        llayout_title_1.setVisibility(View.VISIBLE);
        setTitle(info.getName());
        loadData();

    }

    @Override
    public void initLogic() {
        removeQQBrowse();
    }

    private void setWebSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置在js中调用window.open网页可以打开
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview大小
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(false);
        // TEXT_AUTOSIZING lets the WebView enlarge small text. Wide viewport and overview mode
        // together fit the page to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不需要缓存
    }

    private void setWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Resets the status bar to white with dark icons before the URL is handed off.
                BarUtil.setStatusBarColor((Activity) context,R.color.white);
                BarUtil.setLightStatusBar((Activity) context,true);
                // A link leaves the agreement: it opens in the browser, away from the app bridge.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel() stops the load, so a page with a certificate error shows nothing
                // instead of proceeding.
                sslErrorHandler.cancel();
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Applied again at every page start, matching the link handler, so each newly
                // started page gets the white bar with dark icons.
                BarUtil.setStatusBarColor((Activity) context,R.color.white);
                BarUtil.setLightStatusBar((Activity) context,true);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With no AgreementInfo, the page's own title is used. Prepending an empty string
                // turns a null title into the text "null" rather than passing null.
                if (info == null){
                    setTitle("" + view.getTitle());
                }
            }
        };
        mWebView.setWebViewClient(webViewClient);

        // Left empty, so every WebChromeClient callback keeps its default behaviour.
        WebChromeClient webChromeClient = new WebChromeClient() {

        };

        mWebView.setWebChromeClient(webChromeClient);
    }


    /**
     * Checks again on every layout change of the decor view, so a view with that label that is
     * added later is still caught. Only the first match is hidden, and nothing happens when there
     * is no match.
     */
    private void removeQQBrowse() {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                ArrayList<View> outView = new ArrayList<>();
                // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring
                // case.
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages loaded in this WebView before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void loadData() {
        try {
            // The request carries no parameters. The text argument is shown in the loading
            // indicator during the call.
            ApiClient.requestPostNetHandle(context, AppConfig.mainUrl + info.getApi(), "加载中...",null, new ResultListener() {
                @Override
                public void onSuccess(String data, String desc) {
                    // Empty data leaves the WebView blank.
                    if (empty(data)) {
                        return;
                    }
                    // This local info shadows the AgreementInfo field; only LawInfo's content is
                    // used.
                    LawInfo info = FastJsonUtil.getObject(data, LawInfo.class);
                    showData(info.getContent());
                }
                @Override
                public void onFailure(String desc) {
                    // On failure only the loading indicator is closed, and the page stays blank.
                    dismissLoading();
                }
            });
        } catch (Exception e) {
        }
    }

    private void showData(String content) {
        // With a null base URL the HTML string is loaded as it is, so relative links and resources
        // in it have no page address to resolve against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
    @Override
    protected void onEventComing(EventCenter center) {
    }
}
