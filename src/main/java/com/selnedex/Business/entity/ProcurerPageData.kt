/*
 * Immutable except regTime, a var that can be reassigned after construction; equals and hashCode
 * still include it.
 */
package com.selnedex.Business.entity

data class ProcurerPageData(
    val purchaserFirmContact: String,
    val purchaserFirmId: String,
    val purchaserFirmName: String,
    var regTime: String
)
