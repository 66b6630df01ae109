/*
 * Edits where a service provider receives items: it pre-fills a form from provider info JSON,
 * which comes from the launching bundle or a GET_SERICER_INFO request, and loads an area tree into
 * a cascading three-level picker. Picking an area sets both the address label and mAreaId, and
 * submitting validates the form before posting to the person or firm edit URL chosen by userType.
 * On success it broadcasts SUBMIT_SERVICE_SUCCESS and opens the apply-result screen. userType,
 * mAreaId and serviceInfoJSON are shared between the loaders, the picker callback and the submit
 * path.
 */
package com.selnedex.Business.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.AreaInfo
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ServiceInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import kotlinx.android.synthetic.main.activity_service_register_reciver.*
import org.greenrobot.eventbus.EventBus

class ServiceRegisterReceiverActivity : BaseActivity() {
    /**
     * Set only from parsed provider info; the value "1" selects the person edit URL, and any other
     * value selects the firm URL.
     */
    lateinit private var userType: String

    lateinit var mAreasInfo: AreaInfo

    /**
     * Stays empty until provider info carries an area or the picker sets one; clickBottomBtn
     * refuses to submit while it is blank.
     */
    private var mAreaId = ""

    /**
     * The three lists run in parallel: options2Items[i] holds the children of options1Items[i],
     * and options3Items[i][j] holds the children of options2Items[i][j]. Their indices match
     * mAreasInfo.son, so picker positions map straight back to area ids.
     */
    lateinit var options1Items: MutableList<String>
    lateinit var options2Items: MutableList<MutableList<String>>
    lateinit var options3Items: MutableList<MutableList<MutableList<String>>>
    private lateinit var serviceInfoJSON: String

    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            // The empty default makes getServiceInfo fetch provider info from the network instead.
            serviceInfoJSON = bundle.getString("serviceInfoJSON", "")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_register_reciver)
    }

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        options1Items = ArrayList()
        options2Items = ArrayList()
        options3Items = ArrayList()
        // Both requests run independently, and the picker shows empty lists until getAreaList has
        // answered.
        getServiceInfo()
        getAreaList()
    }

    override fun initLogic() {
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }

    fun onClick(view: View) {
        // Clicks from views with any other id are ignored.
        when (view.id) {
            R.id.btn_commit -> clickBottomBtn()
            R.id.tv_address -> {
                hideKeyboard()
                showPickerView()
            }
        }
    }

    private fun clickBottomBtn() {
        // Both checks are needed because the label can show a name while the id is blank, for
        // example after provider info with an area name but no area id.
        if (tv_address.text.toString() == "请选择收件地址" || mAreaId.isNullOrBlank()) {
            toast("请选择收货地址")
            return
        }
        if (ed_address.text.toString().isBlank()) {
            toast("请输入详细的地址")
            return
        }
        if (ed_name.text.toString().isBlank()) {
            toast("请输入收件人姓名")
            return
        }
        if (ed_phone.text.toString().isBlank()) {
            toast("请输入收件人的联系电话")
            return
        }

        if (!::userType.isInitialized) {
            // The provider info has not arrived: fetch it for userType alone, keeping what was
            // typed here, then submit.
            ApiClient.requestJsonNetHandle(context, AppConfig.GET_SERICER_INFO, "数据保存...", object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // A blank reply leaves userType unset, so nothing is submitted.
                    if (json.isBlank()) return
                    serviceInfoJSON = json
                    userType = Gson().fromJson(json, ServiceInfo::class.java).userType
                    // Re-runs validation; userType is now initialized, so this call goes on to the
                    // submit branch.
                    clickBottomBtn()
                }

                override fun onFailure(msg: String) {
                    toastError(msg)
                }
            })
            return
        }
        val url = if (userType == "1") AppConfig.SERVICER_PERSON_EDITE else AppConfig.SERVICER_FIRM_EDITE
        val params = hashMapOf<String, Any>()
        // The area id and label come from the same picker choice or the same provider info, so
        // they describe one area.
        params["receiveAreaId"] = mAreaId
        params["receiveAreaName"] = tv_address.text.toString()
        params["receiveAddress"] = ed_address.text.toString()
        params["receiveUser"] = ed_name.text.toString()
        params["receivePhone"] = ed_phone.text.toString()
        params["opType"] = "2"
        ApiClient.requestPostNetHandleJson(context, url, "数据保存...", params, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // Posted before navigating so that listeners learn of the saved address even
                // though this screen finishes; the result screen gets userType and auditState "0".
                EventBus.getDefault().post(EventCenter<Any>(EventCode.SUBMIT_SERVICE_SUCCESS))
                var bundle = Bundle()
                bundle?.putString("userType", userType)
                bundle?.putString("auditState", "0")
                startActivity(ServiceRegisterApplyResultActivity::class.java, bundle)
                finish()
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }
        })
    }

    private fun getServiceInfo() {
        // Bundle-supplied JSON is used as is, with no request and no loading dialog.
        if (!serviceInfoJSON.isNullOrBlank()) {
            initUI(serviceInfoJSON)
            return
        }
        ApiClient.requestJsonNetHandle(context, AppConfig.GET_SERICER_INFO, null, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                serviceInfoJSON = json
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

    private fun initUI(json: String) {
        // A blank reply leaves the form empty and userType uninitialized, so submitting later
        // fetches userType first.
        if (json.isNullOrBlank()) return
        var data = Gson().fromJson(json, ServiceInfo::class.java)
        userType = data.userType
        mAreaId = data.receiveAreaId
        // For example, receiveAreaName "A-B" with an empty receiveAreaId shows the placeholder, so
        // the user must pick an area again before submitting.
        tv_address.text = if (data.receiveAreaName.isNullOrBlank() || mAreaId.isNullOrBlank()) "请选择收件地址" else data.receiveAreaName
        ed_address.setText(data.receiveAddress)
        ed_name.setText(data.receiveUser)
        ed_phone.setText(data.receivePhone)
    }

    private fun getAreaList() {
        ApiClient.requestJsonGetNetHandle(context, AppConfig.getAreasList, "", object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                initDataAreas(json)
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }
        })
    }

    private fun initDataAreas(json: String) {
        // Clearing first keeps a repeated load from appending a second copy of the tree.
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()

        mAreasInfo = Gson().fromJson(json, AreaInfo::class.java)
        // For example, two provinces give two names in options1Items and two city lists in
        // options2Items, each paired with a district list of lists in options3Items.
        for (i in 0 until mAreasInfo.son.size) {
            options1Items.add(mAreasInfo.son[i].areaName)
            var options2Items_02 = arrayListOf<String>()
            var options3Items_02 = arrayListOf<MutableList<String>>()
            for (j in 0 until mAreasInfo.son[i].son.size) {
                options2Items_02.add(mAreasInfo.son[i].son[j].areaName)
                var options3Items_03 = arrayListOf<String>()
                for (h in 0 until mAreasInfo.son[i].son[j].son.size) {
                    options3Items_03.add(mAreasInfo.son[i].son[j].son[h].areaName)
                }
                options3Items_02.add(options3Items_03)
            }
            options2Items.add(options2Items_02)
            options3Items.add(options3Items_02)
        }
    }

    private fun showPickerView() {
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            var city01 = if (options1Items.size > 0) options1Items[options1] else ""
            var city02 = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else ""
            var city03 = if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][option2].size > 0) options3Items[options1][option2][options3] else ""
            // Without a third level, the second-level area id is used
            if (city03 == "") {
                var address = city01 + "-" + city02
                tv_address.text = address
                // For example, choosing positions (0, 1) under a city with no districts shows
                // "A-B" and takes the id from son[0].son[1].
                mAreaId = mAreasInfo.son[options1].son[option2].areaId
            } else {
                var address = city01 + "-" + city02 + "-" + city03
                tv_address.text = address
                mAreaId = mAreasInfo.son[options1].son[option2].son[options3].areaId
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build<Any>()
        // All three levels are handed over together so that the picker can cascade each column
        // from the positions chosen in the one before it.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }
}
