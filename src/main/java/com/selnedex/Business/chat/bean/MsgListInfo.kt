/*
 * Holds one page of chat messages, with its paging counts kept as strings.
 */
package com.selnedex.Business.chat.bean

data class MsgListInfo(
    val pageSize: String,
    val totalPage: String,
    val totalRows: String,
    val pageData: List<MsgItem>
)
