/*
 * Shows key/value pairs as rows of two text views, writing each KeyValueBean's key and value into
 * its row when the row is bound.
 */
package com.selnedex.Business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.entity.KeyValueBean

class WholesGoodsDetailTradeInfoAdapter(data: List<KeyValueBean>) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.item_wholesalers_goodsdetail_trade, data) {


    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {

        helper.setText(R.id.tv_key, item.key)
        helper.setText(R.id.tv_value, item.value)
    }

}
