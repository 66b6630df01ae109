/*
 * Holds a shipment's logistics firm name, logistics number and isSeparate flag, all as strings.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class Deliver(
    val isSeparate: String,
    val logisticsFirmName: String,
    val logisticsNo: String
) : Serializable
