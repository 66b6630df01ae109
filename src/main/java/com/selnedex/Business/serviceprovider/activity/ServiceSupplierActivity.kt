/*
 * Shows the suppliers the user serves, loaded in one request with no paging. initLogic binds the
 * adapter to mList and calls getList, whose success callback replaces mList's contents in place
 * and then refreshes the adapter.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.adapter.ServiceSupplierAdapter
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo
import com.zds.base.json.FastJsonUtil
import kotlinx.android.synthetic.main.activity_service_supplier.*

class ServiceSupplierActivity: BaseActivity() {

    lateinit var adapter: ServiceSupplierAdapter
    // Shared with the adapter, so it is changed in place and never reassigned.
    private val mList = mutableListOf<MySupfirmInfo>()

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_supplier)
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initView() {
        setTitle("我服务的供应商")
    }

    override fun initLogic() {

        adapter = ServiceSupplierAdapter(mList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        getList()

    }

    private fun getList() {
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketMySupfirm,"", null, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                if (!empty(json)) {
                    // Cleared before adding so a repeated call replaces the rows instead of
                    // duplicating them.
                    mList.clear()
                    mList.addAll(FastJsonUtil.getList(json, MySupfirmInfo::class.java))

                    // The empty view shows when the reply parses to no suppliers.
                    cl_empty.visibility = if (mList.size > 0) View.GONE else View.VISIBLE
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(msg: String) {

            }
        })
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }
}
