/*
 * Pairs a user's id and nickname with an unread count kept as a string.
 */
package com.selnedex.Business.chat.bean

data class UnReadMsgItem(
    val nickName: String,
    val num: String,
    val userId: String
)
