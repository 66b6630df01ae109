/*
 * Shows one shipment of an order. initBundle takes the order number and logistics id from the
 * extras, and initLogic posts both to the delivery-detail endpoint. On a non-empty reply, showInfo
 * parses a DeliverInfo and fills three text rows and two lists from it. An empty reply leaves the
 * screen blank, and a failure only toasts its message. Events are ignored.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R
import com.selnedex.Business.adapter.DeliveryExpressAdapter
import com.selnedex.Business.adapter.DeliveryGoodsAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.DeliverInfo
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.ResultListener
import com.zds.base.json.FastJsonUtil

/**
 * One shipment of an order (extras OrderNumber, LogisticsId): how it was sent, its goods and, for
 * a carrier, the tracking steps.
 */
class DeliveryActivity : BaseActivity() {

    /**
     * Both ids start empty and stay empty if no bundle arrives or a key is missing, since
     * getString falls back to the given default. They are then sent as empty strings.
     */
    private var orderNumber = ""
    private var logisticsId = ""

    override fun initBundle(bundle: Bundle?) {
        bundle?.run {
            orderNumber = getString("OrderNumber", "")
            logisticsId = getString("LogisticsId", "")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_delivery)
    }

    override fun initView() {
        setTitle("发货详情")
    }

    override fun initLogic() {
        val params = mapOf("orderNo" to orderNumber, "logisticsId" to logisticsId)
        ApiClient.requestPostNetHandle(context, AppConfig.getDeliveryDetail, "加载中...", params,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        // Parsing happens only for non-empty replies; otherwise showInfo is never
                        // called and the layout keeps its initial content.
                        showInfo(FastJsonUtil.getObject(json, DeliverInfo::class.java))
                    }
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    private fun showInfo(info: DeliverInfo) {
        findViewById<TextView>(R.id.tv_sendNo).text = "发货单号：${info.sendNo}"
        // Only isOwn equal to "1" takes the own-delivery branch with the contact; any other value,
        // null included, shows the carrier name and tracking number.
        findViewById<TextView>(R.id.tv_sendWay).text = if (info.isOwn == "1") "自有配送  联系方式：${info.contact}"
        else "${info.logisticeName}  物流单号：${info.logisticsNo}"
        findViewById<TextView>(R.id.tv_sendTime).text = "发货时间：${info.sendTime}"
        val goods = findViewById<RecyclerView>(R.id.rv_goods)
        goods.layoutManager = LinearLayoutManager(context)
        // toMutableList builds a new list, so each adapter gets its own mutable copy and the
        // DeliverInfo lists stay as parsed.
        goods.adapter = DeliveryGoodsAdapter(info.goods.toMutableList())
        val express = findViewById<RecyclerView>(R.id.rv_express)
        express.layoutManager = LinearLayoutManager(context)
        express.adapter = DeliveryExpressAdapter(info.logistics.toMutableList())
    }

    override fun onEventComing(center: EventCenter<*>?) {
    }
}
