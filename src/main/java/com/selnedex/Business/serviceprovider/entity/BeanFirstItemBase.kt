/*
 * Holds one month's income, tax and received totals together with that month's detail items.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class BeanFirstItemBase(
        var month:String,
        var recAmount:String,
        var taxAmount:String,
        var incomeAmount:String,
        var beanSecondItem: List<BeanSecondItem>
) : Serializable
