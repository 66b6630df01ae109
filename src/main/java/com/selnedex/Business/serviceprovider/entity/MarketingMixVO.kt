/*
 * Holds one mix entry's id, number, price and total price as strings.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class MarketingMixVO(
    val mixId: String,
    val mixNum: String,
    val price: String,
    val totalPrice: String
): Serializable
