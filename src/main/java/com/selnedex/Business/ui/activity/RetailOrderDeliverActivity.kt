/*
 * Shows the courier name, the tracking number and the tracking history of one delivery, using an
 * OrderDeliveryBean passed as a serializable bundle extra. initLogic binds an ExpressAdapter to
 * the RecyclerView and then parses the bean's logisticsInfo JSON into ExpressItem rows. Tapping
 * rl_express copies the tracking number to the clipboard.
 */
package com.selnedex.Business.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnedex.Business.R
import com.selnedex.Business.adapter.ExpressAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.serviceprovider.entity.ExpressItem
import com.selnedex.Business.serviceprovider.entity.OrderDeliveryBean
import com.zds.base.json.FastJsonUtil

class RetailOrderDeliverActivity : BaseActivity() {
    
    /**
     * Stays null when no bundle is passed; the views and the copy action are then left untouched.
     */
    var info:OrderDeliveryBean?=null
    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            info = bundle.getSerializable("Info") as OrderDeliveryBean
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_deliver_retail)
    }

    override fun initView() {
        setTitle("物流信息")
    }
    
    lateinit var mList:MutableList<ExpressItem?>
    lateinit var mAdapter: ExpressAdapter

    override fun initLogic() {
        initToolBar()
        mList= mutableListOf()
        // The adapter is bound to an empty list first, so the RecyclerView is set up even when
        // there is no delivery data.
        mAdapter= ExpressAdapter().init(this,mList) as ExpressAdapter

        RclViewHelp.initRcLmVertical(this,findViewById<RecyclerView>(R.id.rv),mAdapter)

        info?.let {
            findViewById<TextView>(R.id.tv_express).text="${it.logisticsFirmName} 单号：${it.logisticsNo}"

            // mList is replaced by the parsed list, so setData must pass that new list on to the
            // adapter.
            mList= FastJsonUtil.getList(it.logisticsInfo,ExpressItem::class.java)
            mAdapter.setData(mList)
        }

    }

    fun onClick(view : View){
        when(view.id){
            R.id.rl_express -> {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                info?.let {
                    cm.text=info?.logisticsNo
                    toast("复制成功")
                }
            }
        }
    }

    /**
     * No events are handled here.
     */
    override fun onEventComing(center: EventCenter<*>?) {
    }
}
