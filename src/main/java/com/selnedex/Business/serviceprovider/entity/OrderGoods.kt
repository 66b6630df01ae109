/*
 * Describes one goods line of an order entirely in strings, including quantity and prices, so any
 * arithmetic needs parsing first; only marketingMixVO may be null.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * returnAmount and returnNum are var, so they can change after construction, which also changes
 * this object's equals and hashCode.
 */
data class OrderGoods(
        val applyState: String,
        val batchId: String,
        val brandName: String,
        val chargeUnit: String,
        val goodsId: String,
        val goodsImg: String,
        val goodsTitle: String,
        val isOtc: String,
        val marketingMixVO: MarketingMixVO?,
        val orderGoodsId: String,
        val packingSpec: String,
        val quantity: String, // 数量
        var returnAmount: String,
        var returnNum: String,
        val returnType: String,
        val sellPrice: String,
        val snapshotId: String
) : Serializable
