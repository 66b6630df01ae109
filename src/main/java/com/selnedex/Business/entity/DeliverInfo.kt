/*
 * Immutable shipment record combining logistics strings with lists of GoodDeliver and
 * ThirdDeliverItem entries.
 */
package com.selnedex.Business.entity

data class DeliverInfo(
    val contact: String,
    val goods: List<GoodDeliver>,
    val isOwn: String,
    val logisticeName: String,
    val logisticsNo: String,
    val sendNo: String,
    val sendTime: String,
    val logistics:List<ThirdDeliverItem>,
)
