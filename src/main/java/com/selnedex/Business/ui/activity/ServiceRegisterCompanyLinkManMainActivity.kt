/*
 * Collects a company contact's name, ID number, ID card front and back photos and a
 * power-of-attorney image, then posts them to the server. It prefills the form from the
 * service-provider JSON passed in the bundle, or fetches that JSON when none was passed. Tapping
 * an image sets selectedPic and opens the gallery. initAlbum then shows the chosen file and
 * uploads it. The upload callback writes the returned server path into the matching field, which
 * submit later sends. A successful save opens ServiceRegisterReceiverActivity with the same JSON,
 * and this screen closes only when the SUBMIT_SERVICE_SUCCESS event arrives.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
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
import com.zds.base.util.RegexUtils
import kotlinx.android.synthetic.main.activity_service_register_company_link_man_main.*

class ServiceRegisterCompanyLinkManMainActivity : BaseActivity() {

    // Says which image the next gallery result belongs to: 0 is the ID front, 1 the ID back, 2 the
    // power of attorney.
    var selectedPic = 0
    // These hold server paths, not local files. They stay empty until an upload finishes or initUI
    // prefills them, and submit refuses to proceed while any is blank.
    var imgIDUp = ""
    var imgIDDown = ""
    var imgLegalPerson=""
    // This must be assigned in initBundle before initView calls getServiceInfo, which reads it.
    lateinit var serviceInfoJSON:String
    override fun initBundle(bundle: Bundle?) {
        bundle?.apply {
            serviceInfoJSON=getString("serviceInfoJSON","")
        }
    }
    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_register_company_link_man_main)
    }

    override fun initView() {
        ivBack.setOnClickListener {
            finish()
        }

        iv_imgIDUp.setOnClickListener {
            selectedPic = 0
            SelectFileUtil.selectGalleryImageOne(this, true, getString(R.string.permission_firm_man))
        }
        iv_imgIDDown.setOnClickListener {
            selectedPic = 1
            SelectFileUtil.selectGalleryImageOne(this, true, getString(R.string.permission_firm_man))
        }
        iv_legalPerson.setOnClickListener {
            selectedPic = 2
            SelectFileUtil.selectGalleryImageOne(this, true, getString(R.string.permission_firm_man))
        }
        // This runs after the click listeners are set, so the prefilled images land in views that
        // already react to taps.
        getServiceInfo()

    }

    override fun initLogic() {

    }

    // A successful save does not close this screen directly; it closes only on this event, so the
    // user can return from the next step while it is pending.
    override fun onEventComing(eventCenter: EventCenter<*>?) {
        if(eventCenter?.eventCode==EventCode.SUBMIT_SERVICE_SUCCESS){
            finish()
        }
    }

    override fun initAlbum(pathList: MutableList<String>?) {
        if (pathList == null || pathList.isEmpty()) return
        val path = pathList[0]
        when (selectedPic) {
            0 -> GlideLoadImageUtils.glideLoadImageErrorImg(this, path, iv_imgIDUp, R.mipmap.img_id_up)
            1 -> GlideLoadImageUtils.glideLoadImageErrorImg(this, path, iv_imgIDDown, R.mipmap.img_id_down)
            2 -> GlideLoadImageUtils.glideLoadImageErrorImg(this, path, iv_legalPerson, R.mipmap.img_id_down)
        }
        // The preview shows the local file at once, but the field keeps its previous server path
        // until the upload callback replaces it.
        requestUploadFile(path)
    }

    /**
     *点击事件
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                clickBottomBtn()
            }
        }
    }

    /**
     * 点击提交
     */
    private fun clickBottomBtn() {
        val name = ed_name.text.toString()
        if (name.isBlank()) {
            toast("请输入企业联系人的真实姓名")
            return
        }

        val cardID = ed_ID.text.toString()
        if (cardID.isBlank()) {
            toast("请输入企业联系人的身份证号码")
            return
        }
        val cardNo = ed_ID.text.toString()
        if (cardNo.isBlank()) {
            toast("请输入您的身份证号")
            return
        }
        // A number that fails isIDCard18 stops submission here, before any image check.
        if (!RegexUtils.isIDCard18(cardNo)) {
            toast("请输入正确的身份证号")
            return
        }
        if (imgIDUp.isBlank() || imgIDDown.isBlank()) {
            toast("请上传身份证正反面照片")
            return
        }
        if(imgLegalPerson.isBlank()){
            toast("请上传法人委托书")
            return
        }
        val param = HashMap<String, Any>()
        param["firmContact"] = name
        param["firmContactIdCardNo"] = cardNo
        param["firmContactIdCardFrontPic"] = imgIDUp
        param["firmContactIdCardBackPic"] = imgIDDown
        param["firmPower"]=imgLegalPerson
        param["opType"]="1"
        // The request sends only the server paths collected earlier; the local files are never
        // sent here.
        ApiClient.requestPostNetHandleJson(context, AppConfig.SERVICER_FIRM_EDITE, "数据保存...", param, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                val bundle = Bundle()
                // The JSON from the bundle or from the fetch in getServiceInfo is passed on
                // unchanged.
                bundle.putString("serviceInfoJSON",serviceInfoJSON)
                startActivity(ServiceRegisterReceiverActivity::class.java,bundle)
            }
            override fun onFailure(msg: String) {
                toastError(msg)
            }
        })

    }

    /**
     * 获取服务商信息
     */
    private fun getServiceInfo() {
        // When a caller supplied the JSON, no request is made and the form is filled from it
        // directly.
        if(serviceInfoJSON.isNotBlank()){
            initUI(serviceInfoJSON)
            return
        }
        ApiClient.requestJsonNetHandle(context, AppConfig.GET_SERICER_INFO, null, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // The fetched JSON is cached so that clickBottomBtn can forward it to the next
                // screen.
                serviceInfoJSON=json
                initUI(json)
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }

            override fun onFinish() {
                dismissLoading()
            }
        })
    }

    /**
     * 初始化数据
     */
    private fun initUI(json:String){
        // A blank response leaves the form and the stored paths untouched.
        if(json.isBlank()) return
        val info=Gson().fromJson(json,ServiceInfo::class.java)
        ed_name.setText(info.firmContact)
        ed_ID.setText(info.firmContactIdCardNo)
        // Copying the existing server paths lets an unchanged record pass the upload checks
        // without picking images again.
        imgIDUp=info.firmContactIdCardFrontPic
        imgIDDown=info.firmContactIdCardBackPic
        imgLegalPerson=info.firmPower
        GlideLoadImageUtils.glideLoadImageErrorImg(this, info.firmContactIdCardFrontPic, iv_imgIDUp, R.mipmap.img_id_up)
        GlideLoadImageUtils.glideLoadImageErrorImg(this, info.firmContactIdCardBackPic, iv_imgIDDown, R.mipmap.img_id_down)
        GlideLoadImageUtils.glideLoadImageErrorImg(this, info.firmPower, iv_legalPerson, R.mipmap.img_camera)
    }

    /**
     * 上传照片
     */
    private fun requestUploadFile(path: String?) {
        if (path.isNullOrEmpty()) return
        val pathList = ArrayList<String>()
        pathList.add(path)
        // The slot is captured now because the user may tap another image, changing selectedPic,
        // before this upload returns.
        val slot = selectedPic
        UploadImageListUtil(this, pathList) {
            // One path is sent per upload, so the first result is its server path; it is stored in
            // the slot that selectedPic named when the upload started.
            val imgPath = (it as List<String>)[0]
            when (slot) {
                0 -> imgIDUp = imgPath
                1 -> imgIDDown = imgPath
                2->imgLegalPerson=imgPath
            }
        }.startUpload(0)
    }
}
