/*
 * Fills one settlement bill row with its numbers, dates, settlement and invoice states, and
 * amounts prefixed with the yuan sign. It also derives the total income and the amount actually
 * paid from the amount strings.
 */
package com.selnedex.Business.serviceprovider.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.serviceprovider.entity.ServiceBillInfo
import com.selnedex.Business.utils.StringUtil

class ServiceBillAdapter(data: List<ServiceBillInfo.PageBean.PageDataBean>) : BaseQuickAdapter<ServiceBillInfo.PageBean.PageDataBean, BaseViewHolder>(R.layout.adapter_service_bill_item, data) {
    override fun convert(helper: BaseViewHolder, item: ServiceBillInfo.PageBean.PageDataBean) {
        helper.setText(R.id.tv_settleNo,item.settleNo)
        helper.setText(R.id.tv_billNo,item.billNo)
        helper.setText(R.id.tv_payApplyTime,item.payApplyTime)
        helper.setText(R.id.tv_billApplyTime,item.billApplyTime)
        // The states are shown as they come, after fixed labels for settlement and invoice.
        helper.setText(R.id.tv_settleState,"结算：" +item.settleState)
        helper.setText(R.id.tv_billState,"发票：" +item.billState)
        helper.setText(R.id.tv_orderAmount,"￥"+item.orderAmount)
        helper.setText(R.id.tv_recAmount,"￥"+item.recAmount)
        helper.setText(R.id.tv_rewardAmount,"￥"+item.rewardAmount)
        helper.setText(R.id.tv_settleAmount,"￥"+item.settleAmount)
        helper.setText(R.id.tv_taxAmount,"￥"+item.taxAmount)
        // The total is recAmount plus rewardAmount, each parsed as a Double, so a non-numeric
        // string throws NumberFormatException; e.g. "100.5" plus "20" gives 120.5 before
        // formatting.
        helper.setText(R.id.tv_sum,"￥"+StringUtil.getFormatValue2(
                item.recAmount.toDouble() + item.rewardAmount.toDouble()))
        // The paid amount subtracts taxAmount from the same sum, e.g. 120.5 minus 10 gives 110.5.
        helper.setText(R.id.tv_realPayAmount,"￥"+StringUtil.getFormatValue2(
                (item.recAmount.toDouble() + item.rewardAmount.toDouble())-item.taxAmount.toDouble()))
    }
}
