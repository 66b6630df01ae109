/*
 * Holds one ordered goods line as an immutable record, keeping every price, quantity and time as a
 * String rather than a number.
 */
package com.selnedex.Business.entity

/**
 * Data class equality and copy cover all seventeen properties, including the nested check value.
 */
data class GoodDeliver(
        val batchNum:String,
        val certifiNum:String,
        val chargeUnit:String,
        val check: CheckDeliver,
        val effectTime:String,
        val goodsImg:String,
        val goodsName:String,
        val hasDelivery:String,
        val logisticsId:String,
        val manufactory:String,
        val orderGoodsId:String,
        val orderPrice:String,
        val packingSpec:String,
        val payableAmount:String,
        val priceType:String,
        val quantity:String,
        val realPrice:String
)
