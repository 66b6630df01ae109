/*
 * Same paging shape as NewGuideListInfo, but its counters are Int here, so values need conversion
 * between them.
 */
package com.selnedex.Business.entity

data class ProcurerBean(
    val currentPage: Int,
    val pageData: List<ProcurerPageData>,
    val pageSize: Int,
    val totalPage: Int,
    val totalRows: Int
)
