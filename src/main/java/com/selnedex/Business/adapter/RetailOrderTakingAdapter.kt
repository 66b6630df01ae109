/*
 * Renders the goods rows of a retail order being taken: title, spec, image, due versus actual
 * shipped quantity, and price and count for mixed packs. Type "3" or "4" set through setType adds
 * a tag to the title. The blue button's click goes through the quick adapter's child click
 * mechanism, so the host handles it.
 */
package com.selnedex.Business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.serviceprovider.entity.OrderGoods
import com.selnedex.Business.utils.GlideLoadImageUtils
import com.selnedex.Business.utils.NumberUntil
import com.selnedex.Business.widget.TagTextView

class RetailOrderTakingAdapter(data: List<OrderGoods>) : BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.adapter_order_taking_retail,data) {
    private var orderType = ""
    private var orderNumber = ""
    fun setType(type: String,orderNumber: String) {
        orderType = type
        this.orderNumber = orderNumber
    }

    override fun convert(helper: BaseViewHolder, bean: OrderGoods) {
        helper.setText(R.id.tv_promotion_title,bean.goodsTitle)
        helper.setText(R.id.tv_specification,bean.packingSpec)
        helper.setText(R.id.tv_specification,bean.packingSpec)
        GlideLoadImageUtils.glideLoadImage(mContext,bean.goodsImg,helper.itemView.findViewById(R.id.iv_goods_img))
        // returnNum is parsed strictly with toInt, so it must be a non-null integer string here.
        helper.setGone(R.id.tv_returnInfo,bean.returnNum.toInt()>0)
        if(bean.returnNum.toInt()>0){
            // For example, quantity "10", returnNum "3" and chargeUnit "件" give "应发10件,实发7件".
            helper.setText(R.id.tv_returnInfo,"应发${bean.quantity}${bean.chargeUnit},实发${bean.quantity.toInt()-bean.returnNum.toInt()}${bean.chargeUnit}")
        }
        val tagList: MutableList<String> = ArrayList()
        if (orderType == "3") {
            tagList.add("秒杀")
        } else if (orderType == "4") {
            tagList.add("拼团")
        }
        if (tagList.isNotEmpty()) {
            helper.itemView.findViewById<TagTextView>(R.id.tv_promotion_title).setContentAndTag(bean.goodsTitle,tagList)
        }
        // The mix tip, price and count are written only when marketingMixVO is non-null.
        bean.marketingMixVO?.let { data->
            if (data.mixNum.isNullOrEmpty()){
                helper.setText(R.id.tv_mixTips, "")
                helper.setText(R.id.tv_price, "¥" + NumberUntil.NumberTwoNull(bean.sellPrice))
                helper.setText(R.id.tv_goods_num, "x" + bean.quantity)
            }else{
                helper.setText(R.id.tv_mixTips, data.mixNum + bean.chargeUnit + "装")
                helper.setText(R.id.tv_price, "¥" + NumberUntil.NumberTwoNull(data.price))
                helper.setText(R.id.tv_goods_num, "x" + bean.quantity.toInt() / data.mixNum.toInt())
            }
        }
        // Taps reach the host's item child click listener together with the row position.
        helper.addOnClickListener(R.id.tv_blueBtn)
    }

}
