/*
 * Shows the audit result passed in through the launch bundle and lets the user go on to submit or
 * correct registration data. initBundle reads userType, auditState and auditRemark as strings.
 * initView uses auditState to choose the tip text and the visibility and label of the bottom
 * button, then colors the phrase "谢绝到付！" red. onClick chooses the next screen from userType.
 */
package com.selnedex.Business.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter

/**
 * 审核结果
 */
class ServiceRegisterApplyResultActivity : BaseActivity() {

    lateinit var userType: String
    lateinit var auditState: String
    lateinit var auditRemark: String
    /**
     * initView reads auditState and onClick reads userType, so a bundle must be supplied;
     * otherwise these lateinit fields stay unset.
     */
    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            userType = bundle.getString("userType", "")

            /**
             * userType
             * 用户类型
            1个人
            2企业
             */
            auditState = bundle.getString("auditState", "")

            /**
             * auditState
             * 状态 认证等级（0认证中，1已通过，2未通过，9未认证）
             */
            auditRemark = bundle.getString("auditRemark", "")

        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_register_apply_result)
    }

    override fun initView() {
        // The button is shown only for state "2" (labelled 修改信息) and state "9" (labelled 提交资料).
        findViewById<Button>(R.id.btn_bottom).visibility = if (auditState == "2" || auditState == "9") View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btn_bottom).text = if (auditState == "2") "修改信息" else "提交资料"
        findViewById<TextView>(R.id.tv_tips).text = when (auditState) {
            "0" ->
                "您已成功提交申请，请等待管理员审核！\n 请将企业营业执照复印件（盖公章）、企业联系人身份证正反面复印件、法人委托书原件邮寄至我司，仅供存档使用！\n 邮寄信息：示例省-示例市-示例区 示例大道1号 示例贸易有限公司 事业部（收）谢绝到付！"
            "9" ->
                "您已成功注册，但尚未提交资料，请提交相关资料"
            "2" ->
                "您的申请已被管理员拒绝！\n 拒绝原因：$auditRemark"
            else ->
                "您的审核已通过"
        }


        // Only the state "0" text contains this phrase; for other states changeTxt returns without
        // changing anything.
        changeTxt(findViewById<TextView>(R.id.tv_tips).text.toString(), "谢绝到付！")

    }

    override fun initLogic() {
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bottom -> {
                /**
                 * userType
                 * 用户类型
                1个人
                2企业
                 */
                if (userType == "1") {
                    // userType "1" opens the personal ID screen and "2" opens the company screen;
                    // any other value leaves this screen open.
                    startActivity(ServiceRegisterPersonIDActivity::class.java)
                    finish()
                } else if (userType == "2") {
                    startActivity(ServiceRegisterCompanyActivity::class.java)
                    finish()
                }

            }
        }
    }

    private fun changeTxt(longStr: String, newStr: String) {
        val pos = longStr.indexOf(newStr)
        if (pos < 0) {
            return
        }
        val ssb = SpannableStringBuilder(longStr)
        // The span covers pos up to pos plus the phrase length; for example, a 5-character phrase
        // at index 100 colors 100 to 105.
        ssb.setSpan(ForegroundColorSpan(Color.RED), pos, newStr.length + pos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_tips).setText(ssb)

    }
}
