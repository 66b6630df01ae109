/*
 * Immutable record of check fields, all kept as Strings even for counts and the refund amount, and
 * Serializable so instances can be serialized whole.
 */
package com.selnedex.Business.entity

import java.io.Serializable

data class Check (
    val checkCount:String,
    val checkState:String,
    val checkTime:String,
    val differImg:String,
    val differReason:String,
    val handlingResult:String,
    val handlingResultCN:String,
    val isGoodsReceipt:String,
    val objectionCount:String,
    val refundAmount:String
):Serializable
