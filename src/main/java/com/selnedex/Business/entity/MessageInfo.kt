/*
 * One page of message results: the page's items plus paging counts, each held as a String.
 */
package com.selnedex.Business.entity

data class MessageInfo(
        val currentPage: String,
        val pageData: List<MessageInfoPageData>,
        val pageSize: String,
        val totalPage: String,
        val totalRows: String
)
