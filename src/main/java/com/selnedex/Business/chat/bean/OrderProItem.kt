/*
 * Holds one product's id, image, content text and price, all as strings.
 */
package com.selnedex.Business.chat.bean

data class OrderProItem(
    val id: String,
    val img: String,
    val content: String,
    val price: String
)
