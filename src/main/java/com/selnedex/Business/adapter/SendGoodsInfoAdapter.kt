/*
 * Fills each delivery row with its trimmed send number and a tab-separated subtitle of send time
 * and contact, and routes taps on checkDetail to the adapter's child-click listener.
 */
package com.selnedex.Business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.serviceprovider.entity.Delivery

class SendGoodsInfoAdapter(data : MutableList<Delivery>) : BaseQuickAdapter<Delivery,BaseViewHolder>(R.layout.adapter_send_goods_info,data){

    override fun convert(helper: BaseViewHolder, item: Delivery) {
        helper.setText(R.id.sendNo,item.sendNo.trim())
        helper.setText(R.id.subTitle,"${item.sendTime}\t联系方式："+item.contact)
        helper.addOnClickListener(R.id.checkDetail)
    }
}
