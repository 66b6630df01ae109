/*
 * Pairs an optional key and value with a mutable selection flag.
 */
package com.selnedex.Business.entity

data class ServiceContentBean(
        val key: String?,
        val value: String?,
        var select: Boolean
)
