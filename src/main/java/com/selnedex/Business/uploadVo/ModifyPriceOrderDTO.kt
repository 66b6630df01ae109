/*
 * Order number with order and logistics amounts, all required non-null strings.
 */
package com.selnedex.Business.uploadVo

data class ModifyPriceOrderDTO(
        var orderNo: String,
        var orderAmount: String,
        var logisticsAmount: String
)
