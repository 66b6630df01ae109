/*
 * Collects the bank account details of a service registration and saves them, choosing labels,
 * field keys and endpoint by userType: "1" uses the personal bank fields and
 * SERVICER_PERSON_EDITE, and any other value uses the firm fields and SERVICER_FIRM_EDITE. The
 * fields are prefilled from serviceInfoJSON when the caller passes it, otherwise from a fresh
 * service-info request. A successful save forwards the same JSON to the next step. The screen
 * closes itself when a SUBMIT_SERVICE_SUCCESS event arrives.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ServiceInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener

class ServiceRegisterBankActivity: BaseActivity() {

    /**
     * Set only in initBundle. The value "1" means personal, and every other value, including "",
     * takes the firm branch in the hints and in the saved keys.
     */
    lateinit var userType:String
    /**
     * Raw service-info JSON. It is either passed in or cached by getServiceInfo, and is always
     * forwarded unchanged to the next activity.
     */
    lateinit var serviceInfoJSON:String

    override fun initBundle(bundle: Bundle?) {
        if (bundle != null){
            // The "" defaults keep both fields non-null when an extra is missing, so the later
            // comparisons and isNotBlank checks work.
            userType = bundle.getString("userType","")
            serviceInfoJSON = bundle.getString("serviceInfoJSON","")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_register_bank)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<EditText>(R.id.ed_name).hint = if (userType == "1") "请输入银行卡开户银行名称" else "请输入企业对公账户的开户行名称"
        findViewById<EditText>(R.id.ed_nameBrand).hint = if (userType == "1") "请输入银行卡开户支行名称" else "请输入企业对公账户的开户支行名称"
        findViewById<EditText>(R.id.ed_number).hint = if (userType == "1") "请输入银行卡号码" else "请输入企业对公账户的银行卡号"

        findViewById<Button>(R.id.btn_bottom).text = if (userType == "1") "下一步，完善收件信息" else "下一步，完善企业联系人"
        // This runs after the hints are set and depends on initBundle having initialized
        // serviceInfoJSON.
        getServiceInfo()
    }

    override fun initLogic() {

    }

    override fun onEventComing(center: EventCenter<*>?) {
        if(center == null)return
        if (center.eventCode == EventCode.SUBMIT_SERVICE_SUCCESS){
            finish()
        }
    }

    /**
     * Dispatches by view id. Only btn_bottom is handled.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bottom -> clickBottomBtn()
        }
    }

    private fun clickBottomBtn(){
        // isBlank also rejects whitespace-only input. If any one of the three fields fails, a
        // toast is shown and no request is sent.
        if (findViewById<EditText>(R.id.ed_name).text.toString().isBlank() ||
            findViewById<EditText>(R.id.ed_nameBrand).text.toString().isBlank() ||
            findViewById<EditText>(R.id.ed_number).text.toString().isBlank()){
            toast("请完善银行信息")
            return
        }

         val params: MutableMap<String,Any> = HashMap()
         // Each branch fills params and then yields the url as its last expression. For example,
         // userType "1" gives the keys bankName, branchName and bankAccount and the url
         // SERVICER_PERSON_EDITE.
         val url =  if (userType == "1") {
                        params["bankName"] =  findViewById<EditText>(R.id.ed_name).text.toString()
                        params["branchName"] =  findViewById<EditText>(R.id.ed_nameBrand).text.toString()
                        params["bankAccount"] =  findViewById<EditText>(R.id.ed_number).text.toString()
             AppConfig.SERVICER_PERSON_EDITE
            }else{
                        params["serviceFirmBankName"] =  findViewById<EditText>(R.id.ed_name).text.toString()
                        params["serviceFirmBranchName"] =  findViewById<EditText>(R.id.ed_nameBrand).text.toString()
                        params["serviceFirmBankAccount"] =  findViewById<EditText>(R.id.ed_number).text.toString()
                 AppConfig.SERVICER_FIRM_EDITE
                 }
            // Added in both branches after the if.
            params["opType"] =  "1"

            ApiClient.requestPostNetHandleJson(
                context,
                url,
                "数据保存...",
                params,
                object : ResultListener {
                    override fun onSuccess(json: String, msg: String) {
                        // Only "1" and "2" navigate. Any other userType, such as "", saves
                        // successfully but opens nothing.
                        when(userType) {
                            "1" -> {
                                val bundle = Bundle()
                                bundle.putString("serviceInfoJSON",serviceInfoJSON)
                                startActivity(ServiceRegisterReceiverActivity::class.java,bundle)
                            }
                            "2" -> {
                                val bundle = Bundle()
                                bundle.putString("serviceInfoJSON",serviceInfoJSON)
                                startActivity(ServiceRegisterCompanyLinkManMainActivity::class.java,bundle)
                            }
                        }
                    }

                    override fun onFailure(msg: String) {
                        toastError(msg)
                    }
                })
    }

    private fun getServiceInfo(){
        // A blank value means no JSON was passed in. The fetched result is then cached so that a
        // later save can forward it.
        if (serviceInfoJSON.isNotBlank()){
            initUI(serviceInfoJSON)
        }else {
            ApiClient.requestJsonNetHandle(
                context,
                AppConfig.GET_SERICER_INFO,
                null,
                object : ResultListener {
                    override fun onSuccess(json: String, msg: String) {
                        serviceInfoJSON = json
                        initUI(json)
                    }

                    override fun onFailure(msg: String) {
                        toastError(msg)
                    }

                    // Hides the loading indicator in onFinish, so both outcomes clear it.
                    override fun onFinish() {
                        dismissLoading()
                    }
                })
        }
    }

    private fun initUI(json: String){
        // An empty response leaves the fields as typed.
        if (json.isBlank())return
        val service:ServiceInfo = Gson().fromJson(json,ServiceInfo::class.java)
        // This branches on the userType inside the JSON, not on the bundle field, so the prefill
        // and the hints can follow different types.
        if (service.userType == "1"){
            findViewById<EditText>(R.id.ed_name).setText(service.bankName)
            findViewById<EditText>(R.id.ed_nameBrand).setText(service.branchName)
            findViewById<EditText>(R.id.ed_number).setText(service.bankAccount)
        }else{
            findViewById<EditText>(R.id.ed_name).setText(service.serviceFirmBankName)
            findViewById<EditText>(R.id.ed_nameBrand).setText(service.serviceFirmBranchName)
            findViewById<EditText>(R.id.ed_number).setText(service.serviceFirmBankAccount)
        }

    }


}
