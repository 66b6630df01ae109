/*
 * Holds one settlement detail: its ids, settle time, and this settlement's income, tax and
 * received amounts.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class BeanSecondItem (
        var id: String,
        var recId: String,
        var settleTime: String,
        var incomeAmount: String,
        var thisTaxAmount: String,
        var thisRecAmount: String
): Serializable
