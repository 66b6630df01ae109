/*
 * Supplier firm summary with order counts and amounts as strings; only regTime can be reassigned.
 */
package com.selnedex.Business.entity

data class SupplierBean(
    val orderAmount: String,
    val orderNum: String,
    val purNum: String,
    val suppierFirmContact: String,
    val suppierFirmId: String,
    val suppierFirmName: String,
    var regTime:String
)
