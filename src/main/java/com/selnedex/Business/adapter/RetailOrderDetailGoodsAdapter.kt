/*
 * Renders the goods rows of a retail order detail: title, spec, image, a return summary, price and
 * count, and a button that opens RetailHandleObjectionActivity. setType stores the order type and
 * order number used in binding. Type "3" or "4" adds a tag to the title. The order number is
 * passed on to the started activity.
 */
package com.selnedex.Business.adapter

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.serviceprovider.entity.OrderGoods
import com.selnedex.Business.ui.activity.RetailHandleObjectionActivity
import com.selnedex.Business.utils.GlideLoadImageUtils
import com.selnedex.Business.utils.NumberUntil
import com.selnedex.Business.widget.TagTextView

class RetailOrderDetailGoodsAdapter(data: List<OrderGoods>): BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.adapter_order_details_goods_retail,data) {
    private var orderType:String = ""
    private var orderNumber:String = ""

    fun setType(type: String,orderNumber: String) {
        orderType = type
        this.orderNumber = orderNumber
    }
    override fun convert(helper: BaseViewHolder, bean: OrderGoods) {
        helper.setText(R.id.tv_promotion_title,bean.goodsTitle)
        helper.setText(R.id.tv_specification,bean.packingSpec)
        helper.setText(R.id.tv_specification,bean.packingSpec)
        GlideLoadImageUtils.glideLoadImage(mContext,bean.goodsImg,helper.itemView.findViewById(R.id.iv_goods_img))
        // returnNum is parsed leniently, so a null or non-numeric value counts as 0 and hides the
        // return line.
        helper.setGone(R.id.tv_returnInfo,(bean.returnNum?.toIntOrNull() ?: 0)>0)
        if((bean.returnNum?.toIntOrNull() ?: 0)>0){
            // For example, returnNum "2", chargeUnit "箱" and returnAmount "30" give "退2箱,共30元".
            helper.setText(R.id.tv_returnInfo,"退${bean.returnNum}${bean.chargeUnit},共${bean.returnAmount}元")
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
        // When marketingMixVO is null, the plain price, count and an empty mix tip are shown.
        helper.setText(R.id.tv_mixTips, "")
        helper.setText(R.id.tv_price, "¥" + NumberUntil.NumberTwoNull(bean.sellPrice))
        helper.setText(R.id.tv_goods_num, "x" + bean.quantity)
        bean.marketingMixVO?.let { data->
            if (data.mixNum.isNullOrEmpty()){
                helper.setText(R.id.tv_mixTips, "")
                helper.setText(R.id.tv_price, "¥" + NumberUntil.NumberTwoNull(bean.sellPrice))
                helper.setText(R.id.tv_goods_num, "x" + bean.quantity)
            }else{
                helper.setText(R.id.tv_mixTips, data.mixNum + bean.chargeUnit + "装")
                helper.setText(R.id.tv_price, "¥" + NumberUntil.NumberTwoNull(data.price))
                // quantity and mixNum are divided as integers, so both must be integer strings.
                // For example, quantity "12" with mixNum "6" shows "x2", and any remainder is
                // dropped.
                helper.setText(R.id.tv_goods_num, "x" + bean.quantity.toInt() / data.mixNum.toInt())
            }
        }
        helper.setGone(R.id.tv_blueBtn,(bean.returnNum?.toIntOrNull() ?: 0)>0)
        // Each branch below sets the button's visibility again. The result is hidden for a blank
        // returnNum, and otherwise shown unless applyState is "0".
        if (bean.returnNum.isNullOrBlank()){
            //没有退货记录  不显示
            helper.setGone(R.id.tv_blueBtn,false)
        }else{
            helper.setGone(R.id.tv_blueBtn,bean.applyState!="0")
            if(bean.applyState=="1") {
                helper.setText(R.id.tv_blueBtn, "处理异议")
            }else{
                helper.setText(R.id.tv_blueBtn, "查看进度")
            }
            // The click listener is replaced on every bind and uses the bean of the current bind.
            helper.getView<TextView>(R.id.tv_blueBtn).setOnClickListener {
                // The Type extra comes from the button's label. "处理异议", set when applyState is
                // "1", gives "0", and any other label gives "1".
                val type = when(helper.getView<TextView>(R.id.tv_blueBtn).text){
                    "处理异议"->"0"
                    else->"1"
                }
                mContext.startActivity(Intent(mContext, RetailHandleObjectionActivity::class.java).putExtra("OrderGoodsId",bean.orderGoodsId).putExtra("OrderNumber",orderNumber).putExtra("Type",type))
            }
        }
    }
}
