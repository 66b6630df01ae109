/*
 * Immutable share payload of title, content and URL, compared by value.
 */
package com.selnedex.Business.entity

data class ShareBean(
    val content: String,
    val title: String,
    val url: String
)
