/*
 * Holds two immutable strings in a Serializable data class.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class PayInfo(
        val t: String,
        val m: String
):Serializable
