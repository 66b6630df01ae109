/*
 * Holds the details of one service order as a Serializable data record; only goods can be
 * reassigned, while all the lists can still be changed in place.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Amounts and times are kept as raw strings, so callers must parse them. Java serialization of an
 * instance succeeds only if every Delivery, Good, PayInfo and Objections element is itself
 * serializable.
 */
data class ServiceOrderDetailsInfo(val actDiscount: String, val deliverys: MutableList<Delivery>, val evalState: String, var goods: MutableList<Good>, val goodsTotalAmount: String, val leaveMsg: String, val logisticsAmount: String, val lastDeliverTime: String, val orderNo: String, val orderState: String, val orderStateCN: String, val orderTime: String, val payProve: List<String> , val payTime: String, val paymentAmount: String, val purchaserFirmName: String, val receiverAddr: String, val suppierFirmId: String, val suppierFirmLogo: String, val suppierFirmName: String, val suppierUserId: String, val tradeType: String,val payInfo:MutableList<PayInfo>,val objections: MutableList<Objections>) : Serializable
// Delivery, Good, PayInfo and Objections are the classes of the same names beside this file.

