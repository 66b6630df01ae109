/*
 * Holds one delivery's contact, logistics and send details, each as a string.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 * Serializable, so the whole record can be stored or passed as one object.
 */
data class Delivery(
    val contact: String,
    val isOwn: String,
    val logisticeName: String,
    val logisticsId: String,
    val logisticsNo: String,
    val sendNo: String,
    val sendTime: String
) : Serializable
