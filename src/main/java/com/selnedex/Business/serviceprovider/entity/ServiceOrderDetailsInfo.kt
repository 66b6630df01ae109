package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Amounts and times are held as Strings, so arithmetic or ordering on them must parse first. Only
 * goods can be reassigned; the other list references are fixed once built.
 */
data class ServiceOrderDetailsInfo(val actDiscount: String, val deliverys: MutableList<Delivery>, val evalState: String, var goods: MutableList<Good>, val goodsTotalAmount: String, val leaveMsg: String, val logisticsAmount: String, val lastDeliverTime: String, val orderNo: String, val orderState: String, val orderStateCN: String, val orderTime: String, val payProve: List<String> , val payTime: String, val paymentAmount: String, val purchaserFirmName: String, val receiverAddr: String, val suppierFirmId: String, val suppierFirmLogo: String, val suppierFirmName: String, val suppierUserId: String, val tradeType: String,val payInfo:MutableList<PayInfo>,val objections: MutableList<Objections>) : Serializable


data class Delivery(var deliveryCode: String, var deliveryCom: String, var deliveryNum: String, var deliveryState: String, var deliveryStateCN: String, var deliveryTime: String)

/**
 * buyCount and buyPrice are Strings, so a line total needs both parsed, e.g. "2" and "3.50" give
 * 7.00.
 */
data class Good(var buyCount: String, var buyPrice: String, var goodsGuiGe: String, var goodsId: String, var goodsLogo: String, var goodsName: String)

data class PayInfo(var payType: String, var payTypeCN: String, var payTypeId: String)

data class Objections(var objectionState: String, var objectionStateCN: String, var objectionTid: String)
