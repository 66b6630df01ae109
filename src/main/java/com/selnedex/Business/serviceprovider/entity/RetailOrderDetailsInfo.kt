/*
 * Holds one retail order's details as an immutable value that Java serialization can write.
 * Amounts, times and states are kept as raw strings, while delivery data and the goods list are
 * nested objects.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Serialization writes every property, so it succeeds only if Deliver, OrderDeliveryBean and each
 * OrderGoods are serializable too. The data class's equals and copy cover all fields, and copy
 * shares the goods list rather than duplicating it. Amounts must be parsed before any arithmetic.
 */
data class RetailOrderDetailsInfo(
    val actDiscount: String,
    val buyerCellPhone: String,
    val closedDesc: String,
    val closedType: String,
    val couponsIssue: String,
    val deductibleAmount: String,
    val deliver: Deliver,
    val orderDeliveryBean: OrderDeliveryBean,
    val deliverTime: String,
    val evalState: String,
    val finishTime: String,
    val goodsDiscount: String,
    val goodsTotalAmount: String,
    val isBuyerDlyRecvGoods: String,
    val isRecOrder: String,
    val joinState: String,
    val leaveMsg: String,
    val lockFlag: String,
    val logisticsAmount: String,
    val logisticsDiscount: String,
    val modifyTime: String,
    val objectionFlag: String,
    val oprEtime: String,
    val oprState: String,
    val orderGoodsList: List<OrderGoods>,
    val orderNo: String,
    val orderRefundReason: String,
    val orderState: String,
    val orderStateStr: String,
    val orderTime: String,
    val orderType: String,
    val payTime: String,
    val payUrl: String,
    val payableAmount: String,
    val prescriptionImg: String,
    val receiverAddr: String,
    val receiverCellphone: String,
    val receiverName: String,
    val refundState: String,
    val returnType: String,
    val refundStateStr: String,
    val refundStateTs: String,
    val returnApplyTime: String,
    val returnTotalAmount: String,
    val returnReason: String,
    val rpState: String,
    val sellerFirmId: String,
    val sellerFirmImg: String,
    val sellerFirmName: String,
    val sellerFirmUserId: String
) : Serializable
