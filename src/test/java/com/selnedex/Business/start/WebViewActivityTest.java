/*
 * Starts WebViewActivity with a page url and calls its WebViewClient directly with two links,
 * checking which are handed to the system and which stay in the WebView.
 */
package com.selnedex.Business.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web page screen hands a tapped WeChat-pay link to the system and loads other links itself. */
public class WebViewActivityTest extends AppTest {

    /**
     * The String overload of shouldOverrideUrlLoading is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    @Test
    public void aTappedWeixinLinkOpensOutsideOthersStay() {
        Intent start = new Intent().putExtra("url", "https://shop.example/page.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The shadow returns the client the activity installed on its WebView.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // True means the WebView does not load the link, and the activity starts a VIEW intent for
        // it instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());

        // False leaves loading to the WebView and starts no activity. The earlier intent was
        // already taken from the queue, so null is expected.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://shop.example/other.html"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
