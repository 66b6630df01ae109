/*
 * Opens WebViewActivity with a url extra and checks the WebView was asked to load it, then calls
 * methods of the JavaScript interface registered as "app" directly with JSON strings, as page
 * script would. Each call's recorded intent is checked for its target screen and extras; the
 * goods-manager intent is then built into IssueCommodityQuasiActivity to check the goods it loads
 * from the server.
 */
package com.selnedex.Business.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseAndroidJs;
import com.selnedex.Business.ui.activity.IssueCommodityQuasiActivity;
import com.selnedex.Business.ui.activity.TradeGoodsActivity;
import com.selnedex.Business.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WebViewActivity loads its URL and the page's "app" object opens the screens it names, with what they read. */
public class WebBridgeTest extends AppTest {

    @Test
    public void webPageLoadsAndItsBridgeOpensANamedScreen() throws Exception {
        signIn("13800000001", 0);
        String url = server.url() + "/jld_shangye202007/web/pifa/news.html";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // Robolectric's WebView runs no page, so only the requested URL can be checked.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The interface is looked up by the name the page's script uses.
        BaseAndroidJs app = (BaseAndroidJs) shadowOf(web).getJavascriptInterface("app");
        // The JSON's goodsId reaches the started screen as the goodsId extra.
        app.pfs_checkStatement("{\"goodsId\":\"3001\"}");
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TradeGoodsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3001", opened.getStringExtra("goodsId"));

        app.pfs_goodsManager("{\"type\":\"1\",\"goodsId\":\"5003\",\"goodsCode\":\"P1003\",\"goodsType\":\"1\",\"goodsState\":\"2\"}");
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(IssueCommodityQuasiActivity.class.getName(), opened.getComponent().getClassName());
        // The editor is built from the recorded intent and fills its fields from the server after
        // opening.
        IssueCommodityQuasiActivity editor = Robolectric.buildActivity(IssueCommodityQuasiActivity.class, opened).setup().get();
        EditText pieces = editor.findViewById(R.id.etProductNum);
        // The quantity field being filled shows the load has finished before the name and count
        // are checked.
        waitFor(() -> pieces.getText().length() > 0);
        assertEquals("复方甘草片", ((TextView) editor.findViewById(R.id.tvName)).getText().toString());
        assertEquals("100", pieces.getText().toString());
    }
}
