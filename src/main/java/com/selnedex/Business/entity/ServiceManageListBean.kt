/*
 * One page of service records, with the paging counts for the whole result.
 */
package com.selnedex.Business.entity

data class ServiceManageListBean(
    val currentPage: Int,
    val pageData: List<ServicePageData>,
    val pageSize: Int,
    val totalPage: Int,
    val totalRows: Int
)
