/*
 * Lists the monthly results of the tax calculator: each row shows the month label, income before
 * tax, taxable income, tax, rate and quick deduction.
 */
package com.selnedex.Business.serviceprovider.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.uploadVo.CalculatorVO
import com.selnedex.Business.utils.NumberUntil

class ServiceCalculatorAdapter(data: List<CalculatorVO>?) : BaseQuickAdapter<CalculatorVO, BaseViewHolder>(R.layout.adapter_service_calculator, data) {
    override fun convert(helper: BaseViewHolder, item: CalculatorVO) {
        // The month value is followed by a fixed take-home income label.
        helper.setText(R.id.tv_show0, item.month + "月到手收入")
        // Money fields go through NumberUntil.StringNumberFormatSaveTwo before they are displayed.
        helper.setText(R.id.tv_taxBefore, NumberUntil.StringNumberFormatSaveTwo(item.beforeTaxIncome))
        helper.setText(R.id.tv_taxIncome, NumberUntil.StringNumberFormatSaveTwo(item.taxIncome))
        helper.setText(R.id.tv_show3, NumberUntil.StringNumberFormatSaveTwo(item.tax))
        // The tax rate is the only value shown without that formatting.
        helper.setText(R.id.tv_taxRate,item.taxRate)
        helper.setText(R.id.tv_quickDeduction, NumberUntil.StringNumberFormatSaveTwo(item.quickDeduction))
    }
}
