/*
 * Has the same String fields as Check in the same order, but does not implement Serializable.
 */
package com.selnedex.Business.entity

data class CheckDeliver(
    val checkCount: String,
    val checkState: String,
    val checkTime: String,
    val differImg: String,
    val differReason: String,
    val handlingResult: String,
    val handlingResultCN: String,
    val isGoodsReceipt: String,
    val objectionCount: String,
    val refundAmount: String
)
