package com.selnedex.Business.entity

import java.io.Serializable

/**
 * One payment of a purchase order paid in parts: t the time, m the amount.
 */
data class PayTimeInfo(
    var t: String,
    var m: String
) : Serializable
