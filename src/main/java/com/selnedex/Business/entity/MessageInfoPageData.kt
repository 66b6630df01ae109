/*
 * Immutable data class holding three non-null strings, with generated equals, hashCode and copy.
 */
package com.selnedex.Business.entity

data class MessageInfoPageData(
    val msgContent: String,
    val msgTime: String,
    val msgTitle: String
)
