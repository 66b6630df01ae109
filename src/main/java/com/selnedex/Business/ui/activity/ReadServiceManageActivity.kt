/*
 * Shows a read-only list of service-management entries for one order number. initBundle takes
 * orderNo, and initView binds a LinkedList to a ServiceManageAdapter flagged isReadService. It
 * then disables load-more and triggers an automatic refresh, so each load comes through the
 * refresh callback into getData. getData requests the entries for orderNo, replaces the list
 * contents on refresh, toggles the ll_no_data placeholder and ends the refresh indicator. Failures
 * keep whatever rows are already shown.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.selnedex.Business.R
import com.selnedex.Business.adapter.ServiceManageAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ServicePageData
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog

import java.util.LinkedList

/**
 * 查看 服务管理单据
 */
class ReadServiceManageActivity : BaseActivity() {
    private var page = 1
    /**
     * This is the same list instance handed to the adapter's init, so getData changes it in place
     * and then notifies the adapter instead of assigning a new list.
     */
    var mListData: MutableList<ServicePageData>? = null
    var mAdapter: ServiceManageAdapter? = null
    private var orderNo = ""

    override fun initBundle(bundle: Bundle?) {
        // A null bundle or a missing key both leave orderNo as "".
        orderNo = bundle?.getString("orderNo", "") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_read_service_manage)
    }

    override fun initLogic() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        mListData = LinkedList<ServicePageData>()
        if (mListData != null) {
            // The value returned by init is cast to ServiceManageAdapter before isReadService is
            // set on it.
            mAdapter = ServiceManageAdapter().init(this, mListData!!) as ServiceManageAdapter
            mAdapter?.isReadService = true
        }

        // The lambda's Boolean is passed straight to getData as isRefresh; true also resets page
        // to 1.
        RclViewHelp.initRcLmVertical(this, findViewById(R.id.rc_list),
            findViewById(R.id.sl_layout),
            mAdapter!!) {
            if (it) {
                page = 1
            }
            getData(it)
        }
        // With load-more disabled, the pull-to-refresh path is the only way getData runs;
        // autoRefresh starts the first load after a 300 ms delay.
        findViewById<SmartRefreshLayout>(R.id.sl_layout).setEnableLoadmore(false)
        findViewById<SmartRefreshLayout>(R.id.sl_layout).autoRefresh(300)
    }

    private fun getData(isRefresh: Boolean) {
        ApiClient.requestJsonNetHandle(
            this, AppConfig.READ_SERVICE, "", mapOf("orderNo" to orderNo),
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // Clearing on refresh keeps rows from piling up: two refreshes returning 3
                    // rows each show 3 rows, not 6.
                    if (isRefresh) {
                        mListData?.clear()
                    }
                    XLog.e("查看服务====", json)
                    val data: MutableList<ServicePageData> = FastJsonUtil.getList(
                        json,
                        ServicePageData::class.java
                    )
                    // An empty response adds nothing, so after a refresh the list is empty and
                    // ll_no_data becomes visible.
                    if (!data.isEmpty()) {
                        mListData?.addAll(data)
                    }
                    findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                        if (mListData?.size == 0) View.VISIBLE else View.GONE
                    mAdapter?.notifyDataSetChanged()
                    // Ends whichever indicator is running; because load-more is off, this is
                    // normally finishRefresh.
                    if (findViewById<SmartRefreshLayout>(R.id.sl_layout).isRefreshing)
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).finishRefresh()
                    else findViewById<SmartRefreshLayout>(R.id.sl_layout).finishLoadmore()
                }

                override fun onFailure(msg: String) {
                    // The placeholder is shown only if nothing has been loaded yet; no error
                    // message is displayed.
                    findViewById<LinearLayout>(R.id.ll_no_data).visibility =
                        if (null != mListData && mListData!!.size == 0) View.VISIBLE else View.GONE
                    if (findViewById<SmartRefreshLayout>(R.id.sl_layout).isRefreshing)
                        findViewById<SmartRefreshLayout>(R.id.sl_layout).finishRefresh()
                    else findViewById<SmartRefreshLayout>(R.id.sl_layout).finishLoadmore()
                }
            })
    }

    override fun onEventComing(center: EventCenter<*>) {

    }
}
