/*
 * Holds one retail objection application record, with goods details, amounts, reason, images and
 * state, as non-null strings that this file never parses or checks.
 */
package com.selnedex.Business.serviceprovider.entity

/**
 * As a data class it gets value-based equals, hashCode and copy, so two records match only when
 * every string, including the amount fields, is identical text.
 */
data class RetailObjectionInfo(
        val applyAmount: String,
        val applyId: String,
        val applyState: String,
        val chargeUnit: String,
        val goodsId: String,
        val goodsImg: String,
        val goodsTitle: String,
        val imgs: String,
        val manufactory: String,
        val packingSpec: String,
        val payableAmount: String,
        val quantity: String,
        val reasonDesc: String,
        val reasonText: String,
        val returnAmount: String,
        val returnType: String,
        val sellerRemark: String,
        val totalAmount: String
)
