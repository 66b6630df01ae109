/*
 * Holds one ordered goods line, with its prices, amounts and batch data all kept as strings;
 * Objections carries a list of these.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Only quantity, realPrice and isChecked can change after construction, and isChecked starts
 * false.
 */
data class Good(
    val batchNum: String,
    val certifiNum: String,
    val chargeUnit: String,
    val check: Check,
    val effectTime: String,
    val goodsImg: String,
    val goodsName: String,
    val hasDelivery: String,
    val manufactory: String,
    val orderGoodsId: String,
    val orderPrice: String,
    val packingSpec: String,
    val payableAmount: String,
    val priceType: String,
    var quantity: String,
    var realPrice: String,
    val logisticsId:String,
    var isChecked: Boolean =false
): Serializable
