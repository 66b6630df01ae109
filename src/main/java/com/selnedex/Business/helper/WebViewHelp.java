package com.selnedex.Business.helper;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelp {

    /**
     * Shows content in the web view: a page address when isUrl is true, otherwise an HTML text
     * (a goods description) loaded with no base URL. A null content shows an empty page.
     */
    public static void initWebView(WebView webView, String content, boolean isUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (content == null) {
            content = "";
        }
        if (isUrl) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
