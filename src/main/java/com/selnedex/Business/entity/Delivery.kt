/*
 * Immutable shipment record implementing java.io.Serializable, so instances can go through Java
 * object serialization.
 */
package com.selnedex.Business.entity

import java.io.Serializable

data class Delivery(
    val contact: String,
    val isOwn: String,
    val logisticeName: String,
    val logisticsId: String,
    val logisticsNo: String,
    val sendNo: String,
    val sendTime: String
):Serializable
