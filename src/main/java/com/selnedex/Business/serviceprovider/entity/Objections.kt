/*
 * Bundles an objection's goods, process steps and type into one serializable record.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class Objections(
    val goods: List<Good>,
    val processes: List<Progress>,
    val objectionType: String,
    val objectionTypeCN: String
): Serializable
