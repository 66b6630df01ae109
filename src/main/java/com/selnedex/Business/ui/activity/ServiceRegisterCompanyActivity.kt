/*
 * Edits a company's name, phone and business-license image during service registration. On open it
 * fetches the service info, prefills the fields and keeps both the raw JSON and the license value
 * in imgCompany. Choosing a picture returns through initAlbum, which previews it and uploads it.
 * The upload callback then replaces imgCompany. Saving requires a name and a non-blank imgCompany,
 * posts to SERVICER_FIRM_EDITE with opType "1", and then opens ServiceRegisterBankActivity with
 * userType "2". The screen closes on SUBMIT_SERVICE_SUCCESS.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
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
import com.selnedex.Business.utils.GlideLoadImageUtils
import com.selnedex.Business.utils.SelectFileUtil
import com.selnedex.Business.utils.UploadImageListUtil

class ServiceRegisterCompanyActivity: BaseActivity() {

    lateinit var serviceInfoJSON:String
    /**
     * Starts at "" so that saving is blocked until a license value arrives, either from the fetch
     * or from a finished upload.
     */
    var imgCompany:String = ""

    /**
     * This screen reads no extras.
     */
    override fun initBundle(bundle: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_register_company)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_company).setOnClickListener {
            // The chosen image comes back through initAlbum.
            SelectFileUtil.selectGalleryImageOne(this, true, getString(R.string.permission_shop_certificate))
        }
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

    override fun initAlbum(list: List<String>) {
        // Only the first selected path is used.
        val path = list[0] // 获取到图片的路径
        // The local file is previewed at once, but imgCompany changes only when the upload
        // finishes. A save before that point sends the earlier value.
        GlideLoadImageUtils.glideLoadImageErrorImg(this,path,findViewById<ImageView>(R.id.iv_company),R.mipmap.img_camera)
        requestUploadFile(path)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bottom -> clickBottomBtn()
        }
    }

    private fun clickBottomBtn(){
        if (findViewById<EditText>(R.id.ed_name).text.toString().isBlank()){
            toast("请输入企业全称")
            return
        }

        // This checks the uploaded or fetched value, not the preview.
        if (imgCompany.isBlank()){
            toast("请上传企业营业执照")
            return
        }

            ApiClient.requestPostNetHandleJson(
                context,
                AppConfig.SERVICER_FIRM_EDITE,
                "数据保存...",
                mapOf(
                    "serviceFirmName" to findViewById<EditText>(R.id.ed_name).text.toString(),
                    "serviceFirmPhone" to findViewById<EditText>(R.id.ed_phone).text.toString(),
                    "serviceFirmBusLic" to imgCompany,
                    "opType" to "1"
                ),
                object : ResultListener {
                    override fun onSuccess(json: String, msg: String) {
                        val bundle = Bundle()
                        bundle.putString("userType","2")
                        // Sending "" makes ServiceRegisterBankActivity fetch the service info
                        // itself, because its getServiceInfo checks isNotBlank.
                        bundle.putString("serviceInfoJSON",if (this@ServiceRegisterCompanyActivity::serviceInfoJSON.isInitialized) serviceInfoJSON else "")
                        startActivity(ServiceRegisterBankActivity::class.java,bundle)
                    }

                    override fun onFailure(msg: String) {
                        toastError(msg)
                    }
                })
    }

    private fun getServiceInfo(){
        ApiClient.requestJsonNetHandle(context, AppConfig.GET_SERICER_INFO, null, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                serviceInfoJSON = json
                initUI(json)
            }

            override fun onFailure(msg: String) {
                toastError("登录失败" + msg)
            }

            override fun onFinish() {
                dismissLoading()
            }
        })
    }

    private fun initUI(json: String){
        // A blank response leaves the fields untouched.
        if (json.isBlank())return
        val service:ServiceInfo = Gson().fromJson(json,ServiceInfo::class.java)
        findViewById<EditText>(R.id.ed_name).setText(service.serviceFirmName)
        findViewById<EditText>(R.id.ed_phone).setText(service.serviceFirmPhone)
        // A license that is already stored counts as uploaded, so the user can save without
        // picking a new image.
        imgCompany = service.serviceFirmBusLic
        GlideLoadImageUtils.glideLoadImageErrorImg(this,service.serviceFirmBusLic,findViewById<ImageView>(R.id.iv_company),R.mipmap.img_id_up)
    }

    private fun requestUploadFile(path:String){
        // An empty path starts no upload.
        if(path.isEmpty())return

        val paths: MutableList<String> = ArrayList()
        paths.add(path)
        UploadImageListUtil(
            this,
            paths
        ) { objects -> imgCompany = (objects as List<String>)[0] }.startUpload(0)
    }


}
