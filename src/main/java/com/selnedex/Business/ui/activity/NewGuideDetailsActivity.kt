/*
 * Loads one help article by the id passed in the launch bundle and shows its title, creation time
 * and HTML body. initBundle must have set id before initLogic calls getData. On success initUI
 * parses the JSON, fills two TextViews and passes the body to setWebView, which renders it with a
 * style block prepended.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.widget.TextView
import android.webkit.WebView
import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.NewGuideDetailsInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener

class NewGuideDetailsActivity : BaseActivity() {
    /**
     * Set only when a bundle is present, and to an empty string when the "id" key is missing.
     */
    lateinit var id: String
    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            id = bundle.getString("id", "")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_guide_details)
    }

    override fun initView() {
        setTitle("帮助")
    }

    override fun initLogic() {
        getData()
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        map["id"] = id
        // This screen uses requestPostNetHandle, unlike the list screens, which use
        // requestPostNetHandleJson.
        ApiClient.requestPostNetHandle(
            context,
            AppConfig.getNewGuideDetails,
            "加载中...",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // An empty response leaves the title, time and web view as the layout defines
                    // them.
                    if (json.isNotEmpty()) {
                        //数据请求返回成功回调
                        initUI(json)
                    }
                }

                override fun onFailure(msg: String) {
                    toastError(msg)
                }
            })
    }

    private fun initUI(json: String) {
        val info = Gson().fromJson(json, NewGuideDetailsInfo::class.java)
        // Gson can return null, for example for a JSON null body, and then nothing on screen
        // changes.
        if (info != null) {
            findViewById<TextView>(R.id.tv_titleNew).text = info.helpTitle
            findViewById<TextView>(R.id.tv_time).text = info.createTime
            setWebView(info.helpContent)
        }
    }

    private fun setWebView(showText: String) {
        // The same WebView is looked up twice, once for its settings and once to load content.
        val settings = findViewById<WebView>(R.id.mWebView).settings
        settings.javaScriptEnabled = true
        // The prepended style caps every image at the view's width and keeps its aspect ratio.
        // With a null base URL, relative links in the content have nothing to resolve against.
        findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(
            null,
            "\n            <style>\n" +
                    "                img{\n" +
                    "                    max-width:100%;\n" +
                    "                    height:auto;\n" +
                    "                }\n" +
                    "                </style>$showText"
            , "text/html", "utf-8", null
        )
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }
}
