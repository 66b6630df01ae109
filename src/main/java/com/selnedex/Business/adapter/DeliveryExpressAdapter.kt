package com.selnedex.Business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.entity.ThirdDeliverItem

class DeliveryExpressAdapter(data: MutableList<ThirdDeliverItem>) : BaseQuickAdapter<ThirdDeliverItem,BaseViewHolder>(R.layout.adapter_delivery_express,data){
    override fun convert(helper: BaseViewHolder, item: ThirdDeliverItem) {
        helper.setText(R.id.tv_name,item.context.trim())
        helper.setText(R.id.tv_time,item.time.trim())
        // The first row gets the green point and no top line, and the last row has no bottom line,
        // so the timeline starts and ends cleanly.
        helper.setGone(R.id.point_green,helper.adapterPosition == 0)
        helper.setGone(R.id.line_top,helper.adapterPosition != 0)
        helper.setGone(R.id.line_bottom,helper.adapterPosition != data.size -1)


    }

}
