/*
 * Wraps a list of PageData_NewGuideListInfo items with four paging values kept as strings, not
 * Int.
 */
package com.selnedex.Business.entity

data class NewGuideListInfo(
    val currentPage: String,
    val pageData: List<PageData_NewGuideListInfo>,
    val pageSize: String,
    val totalPage: String,
    val totalRows: String
)
