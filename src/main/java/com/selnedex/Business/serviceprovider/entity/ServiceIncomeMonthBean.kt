/*
 * Carries one page of BeanSecondItem results with its paging counters, all held as mutable Strings
 * and kept Serializable.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class ServiceIncomeMonthBean(
        var pageData: List<BeanSecondItem>,
        var currentPage: String,
        var totalPage: String,
        var pageSize: String,
        var totalRows: String
) : Serializable
