/*
 * Adds a bank card for the signed-in service provider, with an image captcha, an SMS code and the
 * card details. initView builds the countdown timer, loads the first captcha image and creates the
 * two request DTOs. getSmsCode and bindCard both validate through checkNull, fill the reused DTOs
 * from the input fields and post them through ApiClient. fromType, read from the launch Bundle,
 * decides whether the skip action is shown and what happens after a successful bind.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.base.Storage
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ImageCodeInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.uploadVo.BindBankDTO
import com.selnedex.Business.uploadVo.SmsCodeDTO
import com.selnedex.Business.utils.SysUtil
import com.zds.base.ImageLoad.GlideUtils
import com.zds.base.json.FastJsonUtil
import com.zds.base.util.RegexUtils
import kotlinx.android.synthetic.main.activity_service_bind_bank.*
import org.greenrobot.eventbus.EventBus

class ServiceBindBankActivity : BaseActivity(), View.OnClickListener {
    /**
     * Missing keys fall back to the defaults given here, so fromType stays "0" unless the caller
     * passes FromType.
     */
    override fun initBundle(bundle: Bundle?) {
        bundle?.apply {
            fromType = getString("FromType", "0")
            numberID = getString("NumberID", "")
            imgIDUp = getString("ImgIDUp", "")
            imgIDDown = getString("ImgIDDown", "")
            addrID = getString("AddrID", "")
            realName = getString("RealName", "")
        }
        Log.d("vv", "fromType: $fromType")
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_bind_bank)
    }

    override fun initView() {
        setTitle("添加银行卡")
        // The skip action is hidden only when fromType is "0". Any other value, including "1",
        // shows it.
        toolbar_subtitle.visibility = if (fromType == "0") View.GONE else View.VISIBLE
        toolbar_subtitle.text = "跳过认证"
        // The timer must be built here, before any SMS request or onDestroy touches the lateinit
        // timer.
        initCountDown()
        getImgCode()
        // Each DTO is created once and reused. Every request overwrites its fields.
        smsCodeDTO = SmsCodeDTO()
        bindBankDTO = BindBankDTO()
    }

    override fun initLogic() {
        toolbar_subtitle.setOnClickListener(this)
    }

    override fun onEventComing(center: EventCenter<*>?) {
        center?.apply {
            when (this.getEventCode()) {
                EventCode.SUBMIT_SERVICE_SUCCESS -> {

                }
            }
        }
    }

    private fun clickBottomBtn() {
        if (!checkNull(2)) return
        bindCard()
    }

    private fun initCountDown() {
        // Runs 60 s and ticks every 1 s. For example, 59400 ms left shows 59 and 1200 ms left
        // shows 1. The button stays disabled until onFinish.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 当前大约剩余多少秒
                tv_getSmsCode.text = (millisUntilFinished / 1000).toString() + "s后重新获取"
                tv_getSmsCode.isEnabled = false
            }

            override fun onFinish() {
                tv_getSmsCode.text = "获取验证码"
                tv_getSmsCode.isEnabled = true
            }
        }
    }

    private fun getImgCode() {
        ApiClient.requestJsonGetNetHandle(
                context,
                AppConfig.getCodeImg,
                "加载中...",
                object : ResultListener {
                    override fun onSuccess(json: String, msg: String) {
                        // An empty payload leaves the old image in place. On success the typed
                        // captcha is cleared, because it no longer matches the new image.
                        if (!empty(json)) {
                            val info = FastJsonUtil.getObject(json, ImageCodeInfo::class.java)
                            GlideUtils.loadImageViewCache(context, info.imgCode, btn_getImgCode)
                            ed_imgCode.setText("")
                        }
                    }

                    override fun onFailure(msg: String) {
                        toastError(msg)
                    }
                })
    }

    private fun getSmsCode() {
        // Level 1 checks the bank name, card number, phone and image captcha, but not the SMS
        // code.
        if (!checkNull(1)) return
        smsCodeDTO.phoneNumber = ed_phone.text.toString()
        smsCodeDTO.captcha = ed_imgCode.text.toString()
        smsCodeDTO.token = Storage.getToken()
        smsCodeDTO.userId = Storage.getUserId()
        ApiClient.requestJsonNetHandle(
                context,
                AppConfig.getCodeSms,
                "获取中...",
                smsCodeDTO,
                object : ResultListener {
                    override fun onSuccess(json: String, msg: String) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        timer.start()
                    }

                    override fun onFailure(msg: String) {
                        // Loads a fresh captcha image, and that request's success clears
                        // ed_imgCode.
                        getImgCode()
                        toastError(msg)
                    }
                })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.toolbar_subtitle -> {
                // Skipping binds no card. It opens the main screen and closes this one.
                startActivity(ServiceMainActivity::class.java)
                finish()
            }
            R.id.tv_getSmsCode -> getSmsCode()
            R.id.tv_bottom_btn -> clickBottomBtn()
        }
    }

    //type>=1 校验图形验证码, type==2 另校验短信验证码
    private fun checkNull(type: Int): Boolean {
        //开户银行名
        if (ed_name.text.toString().isBlank()) {
            toast("请输入开户银行名")
            return false
        }
        //银行卡号
        if (ed_number.text.toString().isBlank()) {
            toast("请输入银行卡号")
            return false
        } else if (!RegexUtils.isBankCard(ed_number.text.toString())) {
            toast("请输入正确的银行卡号")
            return false
        }
        //手机号
        if (ed_phone.text.toString().isBlank()) {
            toast("请输入手机号")
            return false
        } else if (!RegexUtils.isMobileSimple(ed_phone.text.toString())) {
            toast("请输入正确的手机号")
            return false
        }
        //图形验证码
        if (type >= 1 && ed_imgCode.text.toString().isBlank()) {
            // Reached only after the bank, card and phone checks pass, so errors appear one at a
            // time, in field order.
            toast("请输入图形验证码")
            return false
        }
        //短信验证码
        if (type == 2 && ed_smsCode.text.toString().isBlank()) {
            toast("请输入短信验证码")
            return false
        }

        return true//信息不为空
    }


    /**
     * The dialog is non-cancelable. Only a positive answer (it == true) moves on to the main
     * screen.
     */
    private fun showMsg(isSuccess: Boolean) {
        if (isSuccess) {
            showAlert("提示", "您的信息已提交，请耐心等待平台审核。", false) {
                if (it) {
                    startActivity(ServiceMainActivity::class.java)
                    finish()
                }
            }
        } else {
            showAlert("提示", "您提交的信息未通过，请检查输入信息", false) { }
        }

    }

    /**
     * Set by initCountDown. Reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timer: CountDownTimer
    private lateinit var smsCodeDTO: SmsCodeDTO
    private lateinit var bindBankDTO: BindBankDTO

    /**
     * "1" routes a successful bind to the review dialog. Any other value refreshes the bank list
     * and closes the screen.
     */
    private var fromType = "0"
    private var numberID = ""
    private var imgIDUp = ""
    private var imgIDDown = ""
    private var addrID = ""
    private var realName = ""

    /**
     * The SMS code is read without a new check, because clickBottomBtn already passed
     * checkNull(2). Every card added here is sent with isDefault "0".
     */
    private fun bindCard() {
        bindBankDTO.bankName = ed_name.text.toString()
        bindBankDTO.bankCardNum = ed_number.text.toString()
        bindBankDTO.cellphone = ed_phone.text.toString()
        bindBankDTO.isDefault = "0"
        bindBankDTO.smsCode = ed_smsCode.text.toString()
        ApiClient.requestJsonNetHandle(
                context,
                AppConfig.SERVICER_ADD_BANK,
                "添加中...",
                bindBankDTO,
                object : ResultListener {
                    override fun onSuccess(json: String, msg: String) {
                        // This is the onboarding path, which ends on ServiceMainActivity through
                        // the dialog rather than returning.
                        if (fromType == "1") {
                            showMsg(true)
                        } else {
                            // Subscribers to SERVICE_BANKLIST_REFRESH reload their list before
                            // this screen finishes.
                            EventBus.getDefault().post(EventCenter<Any>(EventCode.SERVICE_BANKLIST_REFRESH))
                            SysUtil.instance.laterFinish(this@ServiceBindBankActivity)
                        }
                    }

                    override fun onFailure(msg: String) {
                        toastError(msg)
                    }
                })
    }

    override fun onDestroy() {
        // Stops ticks from writing to tv_getSmsCode after destruction. This relies on initView
        // having built the timer.
        timer.cancel()
        super.onDestroy()
    }
}
