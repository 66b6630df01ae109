/*
 * Coupon batch record whose five mutable string fields all default to empty.
 */
package com.selnedex.Business.entity

data class CouponsItem(
    var batchId: String="",
    var discountAmount: String="",
    var goodsId: String="",
    var issueQuantity: String="",
    var requireAmount: String=""
)
