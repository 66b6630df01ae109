/*
 * Holds a tax calculation result as nullable strings: the income and month sent in, plus the quick
 * deduction, tax, taxable income and rate; every field has a default, so a no-argument constructor
 * exists.
 */
package com.selnedex.Business.uploadVo

data class CalculatorVO(
        /**
        月收入
         */
        var beforeTaxIncome:String? = "",
        /**
        月
         */
        var month:String? = "",
        /**
        速算扣除数
         */
        var quickDeduction:String? = "",
        /**
        税金
         */
        var tax:String? = "",
        /**
        纳税工资
         */
        var taxIncome:String? = "",
        /**
        税率
         */
        var taxRate:String? = ""
)
