/*
 * Holds a pre-tax income and a month as nullable strings.
 */
package com.selnedex.Business.uploadVo

data class CalculatorDTO(
        var beforeTaxIncome:String? = "",
        var month:String? = ""
)
