/*
 * Lists supplier firms as rows of name, contact, purchaser count, trade amount and trade count,
 * each shown after a fixed Chinese label.
 */
package com.selnedex.Business.serviceprovider.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo

class ServiceSupplierAdapter(data: List<MySupfirmInfo>?) : BaseQuickAdapter<MySupfirmInfo, BaseViewHolder>(R.layout.adapter_service_supplier, data) {
    override fun convert(helper: BaseViewHolder, item: MySupfirmInfo) {
        helper.setText(R.id.tv_show0,item.suppierFirmName)
        helper.setText(R.id.tv_suppierFirmContact,"联系人："+item.suppierFirmContact)
        helper.setText(R.id.tv_purNum,"采购商数量："+item.purNum)
        // The amount string is shown unformatted after the yuan sign.
        helper.setText(R.id.tv_orderAmount,"交易金额：￥"+item.orderAmount)
        helper.setText(R.id.tv_orderNum,"交易笔数："+item.orderNum)
    }
}
