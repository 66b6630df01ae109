package com.selnedex.Business.entity

/**
 * A label and its value, one row of a detail table.
 */
data class KeyValueBean(val key: String, val value: String)
