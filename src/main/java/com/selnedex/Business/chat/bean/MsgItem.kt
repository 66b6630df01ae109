/*
 * Holds one chat message with its content, time and type, plus the sender's and receiver's user,
 * firm and nickname, all as strings.
 */
package com.selnedex.Business.chat.bean

data class MsgItem(
    val id: String,
    val msgContent: String,
    val msgTime: String,
    val msgType: String,
    val recFirmId: String,
    val recNickname: String,
    val recUserId: String,
    val sendFirmId: String, val sendNickname: String,
    val sendUserId: String
)
