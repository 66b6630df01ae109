/*
 * Mutable logistics company entry; all four fields are required, non-null strings.
 */
package com.selnedex.Business.entity

data class ExpressCompanyInfo (
    var code: String,
    var logisticsName: String,
    var initialLetter: String,
    var isOftenUse: String
)
