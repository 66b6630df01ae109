/*
 * Searches bills page by page, with filters for bill number, settle number, bill state and settle
 * state. Pull-to-refresh, the filter panel's confirm and reset buttons, and the first load all
 * reset mCurrentPage to 1 and call getList. Load-more calls getList with the current page. On a
 * successful response getList writes the summary totals and clears mList when on page 1. It then
 * appends the page through setAdapterUI and advances mCurrentPage, so the next load-more requests
 * the following page. The two state pickers use StateSelectDialog and map the chosen name back to
 * its numeric value through initStateValue.
 */
package com.selnedex.Business.serviceprovider.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.StateInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.adapter.ServiceBillAdapter
import com.selnedex.Business.serviceprovider.entity.ServiceBillInfo
import com.selnedex.Business.serviceprovider.upmodel.ServiceBillDTO
import com.selnedex.Business.view.StateSelectDialog
import com.zds.base.json.FastJsonUtil
import kotlinx.android.synthetic.main.activity_service_bill.*

/**
 * 功能描述：单据查询
 */
class ServiceBillActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mList: MutableList<ServiceBillInfo.PageBean.PageDataBean>

    private lateinit var mAdapter: ServiceBillAdapter

    // The most recent parsed response; setAdapterUI reads its page data, so it must be set before
    // that call.
    private lateinit var info: ServiceBillInfo

    // The page the next getList will request. It starts at 1 and goes up by one after each
    // non-empty response.
    private var mCurrentPage = 1

    // 0 is the reset value, the same as the first entry in both state lists. It is sent as-is in
    // every request.
    private var billState = 0

    private var settleState = 0

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_bill)
    }

    override fun initView() {
        setTitle("单据查询")

        sl_layout.setOnRefreshListener {
            mCurrentPage = 1
            getList()
            // The refresh indicator closes after a fixed 1000 ms, whether or not the request has
            // finished.
            sl_layout.finishRefresh(1000)
        }
        // Load-more does not reset the page, so it fetches mCurrentPage as left by the last
        // response.
        sl_layout.setOnLoadmoreListener {
            getList()
            sl_layout.finishLoadmore(1000)
        }
        iv_screen.setOnClickListener(this)
        view.setOnClickListener(this)
        tvReset.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        ll_settle_status.setOnClickListener(this)
        ll_billStatus.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view -> {//点击外部
                ll_screen_popwindow.visibility = View.GONE
            }
            R.id.iv_screen -> {//控制弹窗显示
                // The filter icon toggles the panel; tapping the outside view only hides it.
                ll_screen_popwindow.visibility = if (ll_screen_popwindow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Reset clears every filter back to empty text and state 0, then searches at once.
            R.id.tvReset -> {//重置
                tv_billStatus.text = ""
                tv_settleStatus.text = ""
                billState = 0
                settleState = 0
                tv_bill_no.setText("")
                tv_settle_no.setText("")
                clickSearchBtn()
            }
            R.id.tvConfirm -> {//确定
                clickSearchBtn()
            }
            R.id.ll_settle_status -> {//结算状态
                // The last argument 2 selects settleState in initStateValue. Any value other than
                // 1 goes to settleState.
                showStateDialog("结算状态", "[{\"name\":\"全部\",\"value\":0},{\"name\":\"待提交\",\"value\":1},{\"name\":\"待复核\",\"value\":2},{\"name\":\"已复核\",\"value\":3},{\"name\":\"部分结算\",\"value\":4},{\"name\":\"已结算\",\"value\":5}]", 2)
            }
            R.id.ll_billStatus -> {//发票状态
                // dialogType 1 routes the chosen value to billState.
                showStateDialog("发票状态", "[{\"name\":\"全部\",\"value\":0},{\"name\":\"待提交\",\"value\":1},{\"name\":\"待复核\",\"value\":2},{\"name\":\"已复核\",\"value\":3},{\"name\":\"已开票\",\"value\":4}]", 1)
            }
        }
    }

    // Clears the list and restarts from page 1 so filtered results do not mix with earlier pages.
    private fun clickSearchBtn() {
        hideKeyboard()
        mList.clear()
        mCurrentPage = 1
        ll_screen_popwindow.visibility = View.GONE
        getList()
    }

    override fun initLogic() {
        initToolBar()
        mList = ArrayList()
        mAdapter = ServiceBillAdapter(mList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter
        mList = ArrayList()
        getList()
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }

    private fun getList() {
        // The request is built from the text fields and the two state values as they are when
        // getList is called.
        val dto = ServiceBillDTO()
        dto.apply {
            currentPage = mCurrentPage
            billNo = tv_bill_no.text.toString()
            settleNo = tv_settle_no.text.toString()
            billState = this@ServiceBillActivity.billState
            settleState = this@ServiceBillActivity.settleState
        }

        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketBusinessBill, "", dto, object : ResultListener {
            override fun onFailure(msg: String) {
            }

            override fun onSuccess(json: String, msg: String) {
                if (!empty(json)) {
                    // The totals are overwritten on every successful page, not only on page 1.
                    tv_amountNum.text = FastJsonUtil.getString(json, "num")
                    tv_orderAmount.text = FastJsonUtil.getString(json, "recAmount")
                    tv_settleAmount.text = FastJsonUtil.getString(json, "settleAmount")
                    info = FastJsonUtil.getObject(json, ServiceBillInfo::class.java) as ServiceBillInfo
                    // Page 1 replaces the list and re-enables load-more, which an earlier last
                    // page may have turned off.
                    if(mCurrentPage == 1){
                        mList.clear()
                        sl_layout.setLoadmoreFinished(false)//启用加载
                    }
                    val totalPage = info.page.totalPage
                    // totalPage is parsed as an Int. For example, with totalPage "3", loading page
                    // 3 gives 3 >= 3, so load-more is disabled, and mCurrentPage then becomes 4.
                    if (mCurrentPage >= totalPage.toInt()) {
                        sl_layout.setLoadmoreFinished(true)
                    }
                    if(info.page.pageData != null){
                        setAdapterUI()
                    }

                    // The counter advances even when pageData is null.
                    mCurrentPage++
                }
            }

        })

    }

    private fun setAdapterUI() {
        mList.addAll(info.page.pageData)
        // The no-data view and the list are shown as exact opposites, based on the total rows
        // held, not only this page's rows.
        ll_no_data.visibility = if (mList.size == 0) View.VISIBLE else View.GONE
        rv.visibility = if (mList.size == 0) View.GONE else View.VISIBLE
        // The adapter is handed mList again after each append, so it shows the accumulated rows.
        mAdapter.setNewData(mList)
    }

    private fun showStateDialog(title: String, json: String, dialogType: Int) {
        StateSelectDialog.Builder().setTitle(title)
                .setDataJson(json)
                .setContext(this)
                .setItemClickListener(object : StateSelectDialog.OnItemClickListener() {
                    override fun onItemClick(item: String?, dialog: Dialog?) {
                        // A null or empty selection changes no filter, but the dialog still
                        // closes.
                        if (!item.isNullOrEmpty()) {
                            initStateValue(item, json, dialogType)
                        }
                        dialog?.dismiss()
                    }
                })
                .build()
                .show()
    }

    private fun initStateValue(name: String, json: String, dialogType: Int) {
        val list = FastJsonUtil.getList(json, StateInfo::class.java)
        // The picked name is looked up in the same JSON the dialog was given, and the first entry
        // with that name supplies the value.
        val info: StateInfo = list.filter { stateInfo -> stateInfo.name == name }[0]
        val value = info.value
        if (dialogType == 1) {//发票状态
            tv_billStatus.text = name
            billState = value
        } else {//结算状态
            tv_settleStatus.text = name
            settleState = value
        }
    }
}
