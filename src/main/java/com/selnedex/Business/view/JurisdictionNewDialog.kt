/*
 * Shows a non-cancelable consent dialog whose body text has two bracketed policy titles made
 * clickable, and tapping one opens the matching policy page. Agreeing reports true to the callback
 * and closes the dialog. Declining opens an alert whose exit button closes the dialog and finishes
 * every task of the app. The Builder only collects the activity and callback for the constructor,
 * and nothing appears until show() is called. The only state a caller can change is str, which may
 * be replaced before show().
 */
package com.selnedex.Business.view

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.entity.AgreementInfo
import com.selnedex.Business.interfaces.OnCallBackListener
import com.selnedex.Business.ui.activity.WebViewActivity
import com.selnedex.Business.utils.SpannableStringUtil
import java.util.regex.Matcher
import unnamed.ConstantConfig

/**
 * 权限对话框
 */
class JurisdictionNewDialog(private val context: Activity?, private val callBack: OnCallBackListener<Any?>?) {

    private val mAgreementInfo: MutableList<AgreementInfo> = mutableListOf()
    /**
     * Public and mutable, so a caller may swap the text before show(); links are only made where
     * the exact bracketed titles used in show() appear in it.
     */
    var str: String =
        "感谢您对星帆一直以来的信任！为给您提供更加优质、便捷的服务, 我们升级了相应的服务功能; 同时根据最新监管政策的要求,我们更新了《星帆隐私政策》《星帆用户协议》。特向您说明如下:\n" +
                "1. 基于您的明示授权, 我们可能会获取您的位置(为您提供附近的商家及商品服务)等,您有权拒绝或取消授权;\n" +
                "2. 我们会不断完善技术和安全管理, 保护您的个人信息;\n" +
                "3. 未经同意,我们不会从向第三方处获取、共享或向其提供您的信息;\n" +
                "请您认真阅读《星帆隐私政策》并充分理解, 若您同意, 请您点击同意并开始接受我们的服务"

    fun show() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_jurisdiction_new, null)
        view.findViewById<TextView>(R.id.tv_context).text = str

        // The two titles are joined with "|" into one pattern, and the listener picks the action
        // by exact string equality on the matched name, so these literals and the ones in the
        // branches must stay identical.
        SpannableStringUtil.SpannableClick(context, "《星帆隐私政策》|《星帆用户协议》", view.findViewById<TextView>(R.id.tv_context).text.toString().trim(), view.findViewById(R.id.tv_context), object : SpannableStringUtil.OnSpannTextClickListener {
            override fun onClick(view: View, position: Int, namem: String, matcher: Matcher) {
                if (namem == "《星帆隐私政策》") {
                    privacyPolicy()
                } else if (namem == "《星帆用户协议》") {
                    requestLaw()
                }
            }
        })
        // Made non-cancelable so back or outside taps cannot skip the choice; only the two buttons
        // close it.
        BaseDialog.getUnInstance()
                .isCancelable(false)
                .setLayoutView(view, context)
                .setWindow(0.8, 0.7)
                .setOnCancelClickListener(view.findViewById(R.id.tv_i_know), BaseDialog.OnCancelClickListener { baseDialog ->
                    callBack?.callBack(true)
                    baseDialog.dismiss()
                })
                .setOnClickListener(view.findViewById(R.id.tv_no_know), BaseDialog.OnBaseClickListener { v, baseDialog ->
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("你需要同意本协议政策才能继续使用星帆商业")
                    builder.setMessage("十分抱歉，若您不同意本隐私协议政策，我们将无法为您提供服务")
                    // A null listener lets this button just close the alert, leaving the consent
                    // dialog underneath for another try.
                    builder.setPositiveButton("查看协议", null)
                    builder.setNeutralButton("退出应用") { dialog, which ->
                        baseDialog.dismiss()
                        exitAPP()
                    }
                    val customizeDialog = builder.create()
                    customizeDialog.show()
                }).show()
    }

    /**
     * Builds an explicit intent carrying the bundle's extras; when context is null nothing is
     * started.
     */
    private fun startActivity(c: Class<*>, bundle: Bundle) {
        context?.startActivity(Intent(context, c).putExtras(bundle))
    }

    /**
     * 隐私政策
     */
    private fun privacyPolicy() {
        ConstantConfig.openPrivateAgreement(context)
    }

    /**
     * 用户协议
     */
    private fun requestLaw() {
        val bundle = Bundle()
        /**
         * 会员协议页面地址
         */
        bundle.putString("url", ConstantConfig.Agreement.memberAddress)
        // WebViewActivity gets the member agreement address under the key "url".
        startActivity(WebViewActivity::class.java, bundle)
    }


    /**
     * Fields start as null and are passed to the constructor unchanged when not set.
     */
    class Builder {
        private var context: Activity? = null
        private var callBack: OnCallBackListener<Any?>? = null

        fun context(context: Activity): Builder {
            this.context = context
            return this
        }

        fun callBack(callBack: OnCallBackListener<Any?>): Builder {
            this.callBack = callBack
            return this
        }

        fun build(): JurisdictionNewDialog {
            return JurisdictionNewDialog(context, callBack)
        }
    }

    private fun exitAPP() {
        // Each entry in appTasks is finished and removed from recents, which closes all of the
        // app's activities.
        val activityManager = context!!.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTaskList = activityManager.appTasks
        for (appTask in appTaskList) {
            appTask.finishAndRemoveTask()
        }
    }
}
