package com.selnedex.Business.entity

import com.selnedex.Business.serviceprovider.entity.Good

/**
 * One send batch of an order with the goods it carried.
 */
data class SendGoodsInfo(
    var sendNo: String,
    var sendTime: String,
    var logisticsId: String,
    var goodsList: MutableList<Good>
)
