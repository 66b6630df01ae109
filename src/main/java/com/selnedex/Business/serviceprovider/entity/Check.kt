/*
 * Carries one check record with every field held as a string.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Counts and amounts such as checkCount and refundAmount are strings, so callers parse them before
 * any arithmetic.
 */
data class Check(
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
) : Serializable
