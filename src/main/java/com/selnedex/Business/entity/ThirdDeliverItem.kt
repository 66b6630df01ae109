/*
 * One immutable delivery entry: area, time, text and status, all kept as strings.
 */
package com.selnedex.Business.entity

data class ThirdDeliverItem(
    val areaCode: String,
    val areaName: String,
    val time: String,
    val context: String,
    val status: String
)
