/*
 * Carries one page of goods results together with its paging counters, serializable as a whole.
 */
package com.selnedex.Business.entity

import java.io.Serializable

data class SelectGoodsBean(
        val currentPage: Int,
        val pageData: List<GoodsPageData>,
        val pageSize: Int,
        val totalPage: Int,
        val totalRows: Int
) : Serializable{

}
