/*
 * Read-only money and count strings; Serializable so instances can be passed whole.
 */
package com.selnedex.Business.entity

import java.io.Serializable

data class StatisticsDataInfo(
    val money: String,
    val num: String,
    val purCount: String
) : Serializable
