/*
 * Runs the service-person registration screen: it loads an image captcha, requests an SMS code
 * with it, submits the registration form, and on success logs in with the same name and password
 * before opening LoginActivity. getImgCode saves a token through Storage, and getSmsCode and
 * register read it back, so the captcha request has to succeed before the other requests can carry
 * a token. checkNull guards each request, and its type argument makes the checks stricter step by
 * step. A 60-second CountDownTimer, started only after the SMS request succeeds, blocks resending.
 * Agreement names are fetched from an endpoint chosen by the stored selPos and are opened by list
 * index from onClick.
 */
package com.selnedex.Business.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.base.Storage
import com.selnedex.Business.entity.AgreementInfo
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ImageCodeInfo
import com.selnedex.Business.entity.TokenInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.uploadVo.ServiceRegisterDTO
import com.selnedex.Business.uploadVo.SmsCodeDTO
import com.selnedex.Business.uploadVo.UserLoginDTO
import com.selnedex.Business.utils.StringUtil
import com.zds.base.ImageLoad.GlideUtils
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import com.zds.base.util.Preference
import com.zds.base.util.RegexUtils
import com.zds.base.util.SystemUtil
import com.zds.base.util.Utils

class ServiceRegisterActivity : BaseActivity() {


    /**
     * Both DTOs are created once in initView and reused; each request overwrites all of the fields
     * it sends.
     */
    lateinit var smsCodeDTO: SmsCodeDTO
    lateinit var registerDTO: ServiceRegisterDTO


    override fun initBundle(bundle: Bundle?) {

    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_person_register)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // This assigns the lateinit timer, which getSmsCode and onDestroy both use, so it must run
        // before either of them.
        initCountDown()
        getImgCode()

        smsCodeDTO = SmsCodeDTO()
        registerDTO = ServiceRegisterDTO()

    }

    override fun initLogic() {
        // selPos must be loaded before initAgreementUI runs below, because it picks which
        // agreement endpoint is requested; it defaults to 0.
        selPos = Preference.getIntPreferences(context, "selPos", 0)

        findViewById<EditText>(R.id.ed_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A name whose first character is not a letter is wiped completely, so pasting "9user"
            // leaves an empty field. The setText("") call fires this watcher again with length 0,
            // which stops any further clearing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 用户名必须以字母开头
                if (s.length > 0) {
                    if (!Character.isLetter(s[0])) {
                        findViewById<EditText>(R.id.ed_name).setText("");
                    }

                }
            }
        })
        initAgreementUI()
    }

    /**
     * Only SUBMIT_SERVICE_SUCCESS closes the screen; all other event codes, and a null event, are
     * ignored.
     */
    override fun onEventComing(center: EventCenter<*>?) {
        when (center?.eventCode) {
            EventCode.SUBMIT_SERVICE_SUCCESS ->
                finish()
        }
    }


    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bottom -> register()
            R.id.tv_getSmsCode -> getSmsCode()
            // The captcha image is refreshed only after the name, password and phone checks of
            // checkNull(0) pass.
            R.id.btn_getImgCode -> if (checkNull(0)) getImgCode()
            // The index guards make agreement taps do nothing until initAgreementUI has filled the
            // list.
            R.id.tv_app_agreement1 -> if (mAgreementInfoList.isNotEmpty())
                startActivity(
                    Intent(context, AgreementWebViewActivity::class.java).putExtra(
                        "AgreementInfo",
                        mAgreementInfoList[0]
                    )
                )
            R.id.tv_app_agreement2 -> if (mAgreementInfoList.size > 1)
                startActivity(
                    Intent(context, AgreementWebViewActivity::class.java).putExtra(
                        "AgreementInfo",
                        mAgreementInfoList[1]
                    )
                )
        }
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * 获取验证码倒计时
     */
    private fun initCountDown() {
        // The timer runs for 60000 ms and ticks every 1000 ms. Integer division truncates the
        // seconds, so 59500 ms remaining shows "59s". onFinish re-enables the text so it can be
        // tapped again.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tv_getSmsCode).text = "${millisUntilFinished / 1000}s后重新获取"
                findViewById<TextView>(R.id.tv_getSmsCode).isEnabled = false
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_getSmsCode).text = "获取验证码"
                findViewById<TextView>(R.id.tv_getSmsCode).isEnabled = true
            }
        }
    }

    /**
     * 获取图形验证码
     */
    private fun getImgCode() {

        // An empty response is ignored. Otherwise the parsed image is shown on the button, the
        // token and userId are saved, and the typed captcha is cleared because it belonged to the
        // previous image.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getCodeImg, "加载中...", object :
            ResultListener {
            override fun onSuccess(json: String, msg: String) {
                if (!empty(json)) {
                    val info = FastJsonUtil.getObject(json, ImageCodeInfo::class.java)
                    GlideUtils.loadImageViewCache(context, info.imgCode, findViewById<ImageButton>(R.id.btn_getImgCode))


                    Storage.saveToken(info.token)
                    Preference.saveStringPreferences(Utils.getContext(), "userId", info.userId)
                    findViewById<EditText>(R.id.ed_imgCode).setText("")
                }
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }
        })

    }

    /**
     * 短信验证码
     */
    private fun getSmsCode() {
        // checkNull(1) adds the image-captcha check to the name, password and phone checks.
        if (!checkNull(1))
            return

        smsCodeDTO.phoneNumber = findViewById<EditText>(R.id.ed_phone).text.toString()
        smsCodeDTO.captcha = findViewById<EditText>(R.id.ed_imgCode).text.toString()
        smsCodeDTO.token = Storage.getToken()
        smsCodeDTO.userId = Storage.getUserId()
        ApiClient.requestJsonNetHandle(context, AppConfig.getCodeSms, "获取中...", smsCodeDTO, object :
            ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                timer.start()
            }

            override fun onFailure(msg: String) {
                // On failure a new captcha image is loaded, which also clears the typed answer,
                // and then the error is shown.
                getImgCode()
                toastError(msg)
            }
        })
    }

    /**
     * 注册
     */
    private fun register() {
        // checkNull(2) also requires the SMS code and the agreement checkbox.
        if (!checkNull(2))
            return

        // The form values are read at submit time. The token comes from the last successful
        // getImgCode.
        registerDTO.captcha = findViewById<EditText>(R.id.ed_smsCode).text.toString()
        registerDTO.loginName = findViewById<EditText>(R.id.ed_name).text.toString()
        registerDTO.loginPwd = findViewById<EditText>(R.id.ed_psw).text.toString()
        registerDTO.phone = findViewById<EditText>(R.id.ed_phone).text.toString()
        registerDTO.token = Storage.getToken()
        registerDTO.userId = Storage.getUserId()

        ApiClient.requestJsonNetHandle(
            context,
            AppConfig.SERVICER_REGISTER,
            "获取中...",
            registerDTO,
            object :
                ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // Registration success leads straight into an automatic login with the same
                    // credentials.
                    requestLogin()
                }

                override fun onFailure(msg: String) {
                    toastError(msg)
                }
            })
    }

    lateinit var timer: CountDownTimer

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast. Type 0
     * checks the name, passwords and phone; type 1 adds the image code; type 2 adds the SMS code
     * and the checkbox. Example: type 1 with valid name, passwords and phone but an empty image
     * code shows "请输入图形验证码" and returns false.
     */
    private fun checkNull(type: Int): Boolean {

        if (findViewById<EditText>(R.id.ed_name).text.toString().isBlank()) {
            toast("请输入用户名")
            return false
        }
        if (findViewById<EditText>(R.id.ed_name).text.toString().length < 6) {
            toast("用户名至少 6 位")
            return false
        }

        if (findViewById<EditText>(R.id.ed_psw).text.toString().isBlank() || findViewById<EditText>(R.id.ed_pswAgain).text.toString().isBlank()) {
            toast("请输入登录密码")
            return false
        }

        if (findViewById<EditText>(R.id.ed_psw).text.toString().length < 6) {
            toast("密码至少 6 位")
            return false
        }
        // Both values are trimmed before comparing, so "123456" and "123456 " count as matching.
        if (findViewById<EditText>(R.id.ed_psw).text.toString().trim() != findViewById<EditText>(R.id.ed_pswAgain).text.toString().trim()) {
            toast("两次输入的密码不一致")
            return false
        }

        if (!RegexUtils.isMobileSimple(findViewById<EditText>(R.id.ed_phone).text.toString())) {
            toast("请输入正确的手机号")
            return false
        }

        if (type >= 1 && findViewById<EditText>(R.id.ed_imgCode).text.toString().isBlank()) {
            toast("请输入图形验证码")
            return false
        }

        if (type == 2) {
            if (findViewById<EditText>(R.id.ed_smsCode).text.toString().isBlank()) {
                toast("请输入短信验证码")
                return false
            } else if (!findViewById<CheckBox>(R.id.cb_agree_service).isChecked) {
                toast("请先勾选同意先关协议")
                return false
            }

        }
        return true
    }

    /**
     * 注册成功后获取token*autoLogin
     */
    private fun requestLogin() {
        // The userId and token stored by getImgCode are blanked first; a successful login writes
        // fresh values.
        Preference.saveStringPreferences(Utils.getContext(), "userId", "")
        Preference.saveStringPreferences(Utils.getContext(), "token", "")
        val dto = UserLoginDTO()
        dto.aliasId = SystemUtil.getAndroidID()
        dto.loginName = findViewById<EditText>(R.id.ed_name).text.toString()
        dto.loginPwd = findViewById<EditText>(R.id.ed_psw).text.toString()
        // The login request sends the fixed userType "3".
        dto.userType = "3"
        ApiClient.requestJsonNetHandle(context, AppConfig.toLoginUrl, "加载中...", dto, object :
            ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // The new screen opens only when the response body is non-empty. An empty body
                // leaves this screen open with no message.
                if (!empty(json)) {

                    val info = FastJsonUtil.getObject(json, TokenInfo::class.java)
                    Preference.saveStringPreferences(Utils.getContext(), "userId", "${info.userId}")
                    Preference.saveStringPreferences(Utils.getContext(), "token", info.token)

                    startActivity(LoginActivity::class.java)
                    finish()
                }
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }
        })
    }

    /**
     * Starts empty so that onClick's size checks block the agreement links until the request
     * returns.
     */
    private var mAgreementInfoList: List<AgreementInfo> = mutableListOf()


    private var selPos: Int = 0
    private fun initAgreementUI() {
        var infoUrl = ""
        // selPos 0 or 1 requests getAgreement and 2 requests getServiceAgreement. Any other value
        // leaves infoUrl empty, and the method returns without a request.
        when (selPos) {
            0, 1 -> {
                infoUrl = AppConfig.getAgreement
            }
            2 -> {
                infoUrl = AppConfig.getServiceAgreement
            }
        }
        if (StringUtil.isEmpty(infoUrl)) {
            return
        }
        XLog.d("用户协议请求地址为：$infoUrl")
        ApiClient.requestPostNetHandle(context, infoUrl, "加载中...", null, object :
            ResultListener {
            override fun onSuccess(json: String, msg: String) {
                mAgreementInfoList = FastJsonUtil.getList(json, AgreementInfo::class.java)
                // Both labels change only when at least two entries arrive. A single-entry list is
                // still stored, so the first link can open it with its label unchanged.
                if (mAgreementInfoList.size > 1) {
                    findViewById<TextView>(R.id.tv_app_agreement1).text = mAgreementInfoList[0].name
                    findViewById<TextView>(R.id.tv_app_agreement2).text = mAgreementInfoList[1].name
                }
            }

            override fun onFailure(msg: String) {
                // Failure only hides the loading indicator, with no toast, and the list stays
                // empty.
                dismissLoading()
            }
        })
    }
}
