/*
 * Shows and submits a service provider's real-name and bank details. On start it fetches the saved
 * record, fills the form from it, and then locks fields or hides the submit button depending on
 * auditState. Tapping either ID card image opens a single-image gallery picker. The chosen file is
 * previewed and uploaded, and the returned value is stored in imgIDUp or imgIDDown for the slot
 * recorded in selectedPic. The bottom button validates every field, may ask for confirmation, and
 * then posts the form; a SUBMIT_SERVICE_SUCCESS event closes the screen.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ServiceInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.activity.ServiceMainActivity
import com.selnedex.Business.utils.GlideLoadImageUtils
import com.selnedex.Business.utils.SelectFileUtil
import com.selnedex.Business.utils.SysUtil
import com.selnedex.Business.utils.UploadImageListUtil
import com.zds.base.util.RegexUtils
import kotlinx.android.synthetic.main.activity_service_register_person_idactivity.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ServiceRegisterPersonIDActivity : BaseActivity(), View.OnClickListener {
    /**
     * Which ID image the next picked photo is for: 0 for the front, 1 for the back. The image
     * click listeners set it before opening the picker, and initAlbum and requestUploadFile read
     * it.
     */
    private var selectedPic: Int = 0
    lateinit var serviceInfoJSON: String

    /**
     * Image values for the two card sides. They start from the server record and are replaced by
     * upload results. checkNull requires both, and submit sends them trimmed.
     */
    private var imgIDUp: String = ""
    private var imgIDDown: String = ""
    private var addrID: String = ""

    /**
     * Both come from the fetched record and stay empty until the fetch succeeds. They drive
     * initEdite, the image click guards and whether clickBottomBtn asks for confirmation.
     */
    private var auditState: String = ""
    private var isFristAudit: String = ""

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_register_person_idactivity)
    }

    override fun initView() {
        setTitle("实名认证")
        // Back explicitly starts ServiceMainActivity and then closes this screen.
        ll_back.setOnClickListener {
            startActivity(ServiceMainActivity::class.java)
            finish()
        }
    }

    override fun initLogic() {
        getServiceInfo()
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun onEventComing(center: EventCenter<*>?) {
        // Any other event code is ignored.
        if (center?.eventCode == EventCode.SUBMIT_SERVICE_SUCCESS) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_bottom -> clickBottomBtn()
        }
    }

    private fun clickBottomBtn() {
        if (!checkNull())
            return

        // With auditState "1" the user must confirm in a dialog, and submit runs only when the
        // callback reports true; any other state submits at once.
        if (auditState == "1") {
            showAlert("提示", "您提交的数据将进入后台审核，在此期间将无法进行业务操作，是否确认提交？", false){b-> if (b) submit() }
        } else {
            submit()
        }
    }

    /**
     * 显示提交结果
     */
    private fun showMsg(isSuccess: Boolean) {
        if (isSuccess) {
            // submit calls this with true. Confirming the dialog opens ServiceMainActivity and
            // finishes this activity through SysUtil.laterFinish.
            showAlert("提示", "您的认证信息提交成功，请耐心等待平台审核。", false) {b->
                if (b){
                    startActivity(ServiceMainActivity::class.java)
                    SysUtil.getInstance().laterFinish(this)
                }
            }
        } else
            showAlert("提示", "您提交的信息未通过，请检查输入信息或证件图片。", false){}
    }

    private fun initUI(json: String) {
        // A blank response leaves the form empty and the image click listeners unset.
        if (json.isBlank())
            return

        var serviceInfo = Gson().fromJson(json, ServiceInfo::class.java)

        auditState = serviceInfo.auditState
        isFristAudit = serviceInfo.isFristAudit

        iv_imgIDUp.setOnClickListener {
            // In state "0" the images cannot be changed, so taps are ignored.
            if(auditState == "0")
                return@setOnClickListener
            selectedPic = 0
            SelectFileUtil.selectGalleryImageOne(this, true, getString(R.string.permission_id))
        }
        iv_imgIDDown.setOnClickListener {
            if(auditState == "0")
                return@setOnClickListener
            selectedPic = 1
            SelectFileUtil.selectGalleryImageOne(this, true, getString(R.string.permission_id))
        }

        // initEdite must run after auditState and isFristAudit are set above, because it branches
        // on them.
        initEdite()

        imgIDUp = serviceInfo.idCardFrontPic
        imgIDDown = serviceInfo.idCardBackPic
        addrID = serviceInfo.idCardAddr

        ed_name.setText(serviceInfo.realName)
        ed_ID.setText(serviceInfo.idCardNo)
        ed_IDAddr.setText(serviceInfo.idCardAddr)

        ed_nameBank.setText(serviceInfo.bankName)
        ed_number.setText(serviceInfo.bankAccount)
        ed_nameBankBrand.setText(serviceInfo.branchName)

        GlideLoadImageUtils.glideLoadImageErrorImg(this, serviceInfo.idCardFrontPic, iv_imgIDUp, R.mipmap.img_id_up)
        GlideLoadImageUtils.glideLoadImageErrorImg(this, serviceInfo.idCardBackPic, iv_imgIDDown, R.mipmap.img_id_down)
    }

    override fun initAlbum(imgList: MutableList<String>?) {
        if (imgList.isNullOrEmpty()) {
            return
        }

        // Only the first picked image is used. The preview updates at once, but the stored value
        // changes only when the upload callback fires, so checkNull still sees the old value until
        // then.
        val s = imgList[0]

        when (selectedPic) {
            0 -> {
                GlideLoadImageUtils.glideLoadImageErrorImg(this, s, iv_imgIDUp, R.mipmap.img_id_up)
            }
            1 -> {
                GlideLoadImageUtils.glideLoadImageErrorImg(this, s, iv_imgIDDown, R.mipmap.img_id_down)
            }
        }

        requestUploadFile(s)
    }

    /**
     * 提交前判断输入框是否为空
     */
    private fun checkNull(): Boolean {
        // Checks run in this order and stop at the first failure, which is shown as a toast; true
        // means every field passed.
        if (ed_name.text.toString().trim().isBlank()) {
            toast("请输入真实姓名")
            return false
        }
        if (ed_ID.text.toString().isBlank()) {
            toast("请输入您的身份证号")
            return false
        }
        if (!RegexUtils.isIDCard18(ed_ID.text.toString())){
            toast("请输入正确的身份证号")
            return false
        }

        // The age check relies on the 18-character form validated just above.
        if (!isEighteenYearsOld(ed_ID.text.toString())){
            toast("该身份证持有人未满18岁周岁，不能认证为平台用户。")
            return false
        }

        if (ed_IDAddr.text.toString().isBlank()) {
            toast("请输入您的身份证地址")
            return false
        }
        if (imgIDUp.isBlank() || imgIDDown.isBlank()) {
            toast("请上传身份证正反面照片")
            return false
        }

        if (ed_nameBank.text.toString().isBlank()) {
            toast("请输入开户银行名")
            return false
        }
        if (ed_number.text.toString().isBlank()) {
            toast("请输入银行卡号")
            return false
        }
        if (!RegexUtils.isBankCard(ed_number.text.toString())) {
            toast("请输入正确的银行卡号")
            return false
        }
        if (ed_nameBankBrand.text.toString().isEmpty()) {
            toast("请输入支行名称")
            return false
        }
        return true
    }

    /**
     * 不同状态的界面显示
     */
    private fun initEdite() {
        // Order matters here. State "0" locks every field, hides the button and subtitle, and
        // returns before the name/ID rule below. State "1" relabels the button and then falls
        // through, so name and ID are locked as well.
        if (auditState == "1") {
            btn_bottom.text = "修  改"
        }

        if (auditState == "0") {
            disableEdite(ed_name)
            disableEdite(ed_ID)
            disableEdite(ed_IDAddr)
            disableEdite(ed_nameBank)
            disableEdite(ed_number)
            disableEdite(ed_nameBankBrand)
            btn_bottom.visibility = View.GONE
            toolbar_subtitle.visibility = View.GONE
            return
        }

        // Name and ID are locked for state "1", and for state "2" when isFristAudit is "1"; in
        // every other case they stay editable.
        if (auditState == "1" || (auditState == "2" && isFristAudit == "1")) {
            disableEdite(ed_name)
            disableEdite(ed_ID)
        }
    }

    private fun disableEdite(edit: EditText) {
        // Clearing both flags stops the field from taking focus by keys or touch, so it still
        // shows its text but cannot be edited.
        edit.isFocusable = false
        edit.isFocusableInTouchMode = false
    }

    private fun isEighteenYearsOld(idCard: String): Boolean {
        // Any other length fails before parsing.
        if (idCard.length != 18) {
            return false
        }

        // substring(6, 14) takes the eight characters at indices 6 to 13 as yyyyMMdd. The birth
        // date at midnight plus 18 years must be strictly before now, so the check passes from
        // just after midnight on the 18th birthday. A parse failure is logged and counts as not
        // eighteen.
        val birthDateStr = idCard.substring(6, 14)
        val formatter = SimpleDateFormat("yyyyMMdd")
        try {
            val birthDate = formatter.parse(birthDateStr)
            val calendar = Calendar.getInstance()
            calendar.time = birthDate
            calendar.add(Calendar.YEAR, 18)
            val eighteenYearsLaterDate = calendar.time
            val currentDate = Date()
            return currentDate.after(eighteenYearsLaterDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取认证信息
     */
    private fun getServiceInfo() {
        ApiClient.requestJsonNetHandle(context, AppConfig.GET_SERICER_INFO, null, object : ResultListener {
            override fun onSuccess(json: String?, msg: String?) {
                // The raw JSON is kept in serviceInfoJSON before the form is filled; a null body
                // would throw here.
                serviceInfoJSON = json!!
                initUI(json)
            }

            override fun onFailure(msg: String?) {
                toastError(msg)
            }

            // Hides the loading indicator when the request ends.
            override fun onFinish() {
                dismissLoading()
            }
        })
    }

    /**
     * 上传图片
     */
    private fun requestUploadFile(path: String) {

        if (path.isEmpty()) {
            return
        }

        val filePathList = ArrayList<String>()

        filePathList.add(path)

        // The slot is taken from selectedPic when the upload starts, so the result goes into
        // the side that was picked for this image.
        val side = selectedPic
        // The callback receives the upload results as a list and stores its first entry. A side
        // other than 0 or 1 is ignored.
        var uploadImageListUtil = UploadImageListUtil(this, filePathList, { obj: Any ->
            val sList = obj as List<String>
            when (side) {
                0 -> {
                    imgIDUp = sList[0]
                }
                1 -> {
                    imgIDDown = sList[0]
                }
                else -> {}
            }
        })
        uploadImageListUtil.startUpload(0)
    }

    /**
     * 提交资料
     */
    private fun submit() {
        // Every value is trimmed before sending. The account number is sent under the key
        // bankCardNum, while initUI filled that field from the record's bankAccount.
        val requestData: MutableMap<String, Any> = HashMap()
        requestData["realName"] = ed_name.text.toString().trim()
        requestData["idCardNo"] = ed_ID.text.toString().trim()
        requestData["idCardFrontPic"] = imgIDUp.trim()
        requestData["idCardBackPic"] = imgIDDown.trim()
        requestData["idCardAddr"] = ed_IDAddr.text.toString().trim()

        requestData["bankCardNum"] = ed_number.text.toString().trim()
        requestData["bankName"] = ed_nameBank.text.toString().trim()
        requestData["branchName"] = ed_nameBankBrand.text.toString().trim()

        // Success shows the showMsg dialog. Failure only shows the server message as a toast and
        // leaves the form unchanged.
        ApiClient.requestPostNetHandleJson(context, AppConfig.SERVICER_CERT, "实名认证中...", requestData, object : ResultListener {
            override fun onSuccess(json: String?, msg: String?) {
                showMsg(true)
            }

            override fun onFailure(msg: String?) {
                toast(msg)
            }
        })
    }
}
