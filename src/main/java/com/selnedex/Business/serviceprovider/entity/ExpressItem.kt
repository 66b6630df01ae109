/*
 * Pairs one time string with its context text as a single Serializable entry.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class ExpressItem(
        val time: String,
        val context: String): Serializable
