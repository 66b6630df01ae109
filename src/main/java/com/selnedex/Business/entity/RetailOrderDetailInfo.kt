/*
 * Holds one retail order's details as read-only values, with amounts, times and states kept as
 * strings beside nested lists of deliveries and goods.
 */
package com.selnedex.Business.entity

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the Delivery and Good objects in its lists
 * are serializable too.
 */
data class RetailOrderDetailInfo(
        val actDiscount: String,
        val deliverys: List<Delivery>,
        val evalState: String,
        val goods: List<Good>,
        val goodsTotalAmount: String,
        val lastDeliverTime: String,
        val leaveMsg: String,
        val logisticsAmount: String,
        val orderNo: String,
        val orderState: String,
        val orderStateCN: String,
        val orderTime: String,
        val payTime: String,
        val paymentAmount: String,
        val purchaserFirmName: String,
        val receiverAddr: String,
        val suppierFirmId: String,
        val suppierFirmLogo: String,
        val suppierFirmName: String,
        val suppierUserId: String,
        val tradeType: String
) : Serializable
