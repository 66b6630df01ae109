/*
 * Holds one settlement income record; implementing Serializable lets instances go through Java
 * object serialization.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Amounts, states and times all stay Strings, so callers must parse them before doing arithmetic
 * or comparisons.
 */
data class ServiceIncomeDetailBean(
        val billNo: String,
        val id: String,
        val incomeAmount: String,
        val payState: String,
        val recId: String,
        val settleNo: String,
        val settleTime: String,
        val taxState: String,
        val thisRecAmount: String,
        val thisTaxAmount: String,
        val totalRecAmount: String,
        val totalTaxAmount: String
) : Serializable
