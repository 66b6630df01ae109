/*
 * Shows a feedback or report form and sends it to the server. The type from the bundle picks the
 * wording, and "0" means feedback. initView writes that wording into the title, labels and hint.
 * initLogic sets up the dial and submit buttons and fills in the working hours. submitOpinion
 * checks the phone number and the content, then posts them to AppConfig.REPORT. It closes the
 * screen only after the user confirms the success dialog.
 */
package com.selnedex.Business.chat.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.chat.adapter.UserOpinionAdapter
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener

class OpinionActivity : BaseActivity() {

    lateinit var mUserOpinionAdapter: UserOpinionAdapter
    /**
     * The dial button builds a tel: URI from this number and opens it with ACTION_DIAL, which
     * fills in the dialer without placing the call.
     */
    var mPhone = "400 555 0100"
    /**
     * "0" selects feedback wording. Any other value selects report wording for the title, labels,
     * hint and success message.
     */
    var type = "0"

    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }

    override fun initBundle(bundle: Bundle?) {
        bundle?.let {
            // Falls back to "0" when the key is absent. A null bundle skips this block and also
            // keeps the default.
            type=it.getString("type", "0")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_opinion)

    }

    override fun initView() {
        setTitle(if (type == "0") "意见反馈" else "举报")
        findViewById<TextView>(R.id.tv_call_phone).text=if (type == "0") "电话咨询" else "电话举报"
        findViewById<TextView>(R.id.iv_contentTitle).text = if (type == "0") "反馈内容" else "举报内容"
        findViewById<EditText>(R.id.et_opinion_content).hint = if (type == "0") "请将您的意见或者建议详细的告诉我们" else "请将您的举报内容详细的告诉我们"

    }


    override fun initLogic() {
        initListener()
        getWorkInfo()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_call_phone).setOnClickListener { //呼出电话
            val uri = Uri.parse("tel:$mPhone")
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { //提交意见
            submitOpinion()
        }
    }

    private fun getWorkInfo() {
        findViewById<TextView>(R.id.tv_work_time).text = "工作时间 9：00-17：30"
    }

    private fun submitOpinion() {
        //submit
        val et_loginName = findViewById<EditText>(R.id.et_loginName)
        // Only the length is checked, and exactly 11 characters passes. A 10- or 12-character
        // entry shows the toast and stops submission.
        if (et_loginName.text.isEmpty() || et_loginName.text.toString().length != 11) {
            toast("请输入正确的手机号")
            return
        }
        // The content needs at least 10 characters, counted before trimming. An entry of 9 shows
        // the toast and returns before any request.
        if (findViewById<EditText>(R.id.et_opinion_content).text.toString().length < 10) {
            toast("请输入意见数字不少于10个")
            return
        }
        val map = HashMap<String, Any>()
        map["content"] = findViewById<EditText>(R.id.et_opinion_content).text.toString().trim()
        map["phone"] = findViewById<EditText>(R.id.et_loginName).text.toString().trim()
        // Posts the trimmed content under "content" and the trimmed phone under "phone", with
        // "提交中..." as the progress text.
        ApiClient.requestPostNetHandleJson(
            context,
            AppConfig.REPORT,
            "提交中...",
            map,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // The screen finishes only when the dialog callback returns true. A null or
                    // false result keeps the form open.
                    showAlert(
                        "提示",
                        if (type == "0") "平台已收到您的反馈，我们将尽快处理，感谢您的使用。" else "平台已收到您的举报，我们将尽快处理，感谢您的使用。",
                        false
                    ) { isConfirm ->
                        if (isConfirm != null &&isConfirm) finish() //弹窗回调方法
                    }
                }

                // Nothing is done here, so the form stays as the user entered it.
                override fun onFailure(msg: String) {
                }
            })
    }

}
