/*
 * Records one progress step as four read-only strings, with value equality from the data class.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class Progress(
        val operator: String,
        val operatorCN: String,
        val operatorTime: String,
        val results: String
) : Serializable
