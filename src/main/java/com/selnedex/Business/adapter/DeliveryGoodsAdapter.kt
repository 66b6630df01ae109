package com.selnedex.Business.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.entity.GoodDeliver

class DeliveryGoodsAdapter(data: MutableList<GoodDeliver>) : BaseQuickAdapter<GoodDeliver,BaseViewHolder>(R.layout.adapter_delivery_goods,data){
    override fun convert(helper: BaseViewHolder, item: GoodDeliver) {
        // The title is shown as "name(spec)", with both parts trimmed.
        helper.setText(R.id.goodsTitle,item.goodsName.trim()+"("+item.packingSpec.trim()+")")
        helper.setText(R.id.manufactory,item.manufactory.trim())
        helper.setText(R.id.effectTime,"有效期："+item.effectTime.trim())
        // The 0.1f thumbnail shows a tenth-size preview until the full image has loaded.
        Glide.with(helper.itemView.context).load(item.goodsImg)
                .thumbnail(0.1f)
                .into(helper.getView<ImageView>(R.id.iv_goods))

    }
}
