/*
 * Loads one income settlement record by its id and shows it. initBundle stores the id from the
 * launch bundle. initLogic wires the toolbar subtitle to the bank binding screen and calls
 * getData. getData posts the id to SERVICER_INCOME_DETAIL; on success the JSON is parsed into info
 * and initUI fills the text views, and on failure the message is toasted. Without a usable id no
 * request is sent and the views keep their layout defaults.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.entity.ServiceIncomeDetailBean
import com.zds.base.Toast.ToastUtil
import com.zds.base.json.FastJsonUtil

/**
 * 收入详情
 */
class ServiceIncomeDetailActivity  : BaseActivity(), View.OnClickListener {


    var info:ServiceIncomeDetailBean? = null

    /**
     * Becomes null if the launch bundle has no "id" entry; getData guards against that.
     */
    var id: String? = ""

    override fun initBundle(bundle: Bundle?) {
        bundle?.let {
            id = bundle.getString("id")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.layout_activity_service_income_detail)
    }

    override fun initView() {
        setTitle("收入详情")
    }

    override fun initLogic() {
        toolbar_subtitle.setOnClickListener(this)
        getData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_subtitle -> {
                startActivity(ServiceBindBankActivity::class.java)
            }
        }
    }

    private fun getData(){

        // A null or blank id sends no request, so the screen stays unfilled.
        if (id.isNullOrBlank()){
            return
        }

        val params = mapOf(
            "id" to id
        )
        ApiClient.requestPostNetHandle(context, AppConfig.SERVICER_INCOME_DETAIL, "", params, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                // info is replaced on each successful response before initUI reads it.
                info = FastJsonUtil.getObject(json, ServiceIncomeDetailBean::class.java)
                initUI()
            }

            override fun onFailure(msg: String) {
                ToastUtil.toast(msg)
            }

        })
    }

    private fun initUI(){
        // If info is null after parsing, no view is changed.
        info?.let {
            findViewById<TextView>(R.id.tvNo).text = it.settleNo
            findViewById<TextView>(R.id.tvBillNo).text = it.billNo
            findViewById<TextView>(R.id.tvSettleTime).text = it.settleTime
            // Amounts are shown exactly as received, with only the yuan sign prefixed and no
            // number formatting.
            findViewById<TextView>(R.id.tvIncome).text = "¥" + it.thisRecAmount
            findViewById<TextView>(R.id.tvTax).text = "¥" + it.thisTaxAmount
            findViewById<TextView>(R.id.tvAfter).text = "¥" + it.incomeAmount
            // Only the exact string "0" shows as not taxed; any other value, including null, shows
            // as taxed.
            findViewById<TextView>(R.id.tvTaxState).text = if ("0" == it.taxState){
                "未扣税"
            }else{
                "已扣税"
            }
            // Same rule as the tax state: only "0" shows unpaid, anything else shows paid.
            findViewById<TextView>(R.id.tv_payState).text = if ("0" == it.payState){
                "未付款"
            }else{
                "已付款"
            }
        }
    }

    override fun onEventComing(center: EventCenter<*>?) {

    }
}
