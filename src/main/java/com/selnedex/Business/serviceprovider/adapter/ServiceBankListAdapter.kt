/*
 * Shows bank-card rows: each card number is masked, the bank name goes on a second line, and a
 * default badge and a more-button click hook are set per row.
 */
package com.selnedex.Business.serviceprovider.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.serviceprovider.entity.ServiceBankInfo

class ServiceBankListAdapter(data: List<ServiceBankInfo>?) : BaseQuickAdapter<ServiceBankInfo, BaseViewHolder>(R.layout.adapter_service_bank, data) {
    override fun convert(helper: BaseViewHolder, item: ServiceBankInfo) {
        // Masks a 19-digit run as the first four digits, four stars and the last four, e.g.
        // 1234567890123456789 becomes 1234****6789; shorter numbers do not match and stay
        // unchanged.
        helper.setText(R.id.tv_show0, item.bankCardNum.replace("(\\d{4})\\d{11}(\\d{4})".toRegex(), "$1****$2") + "\n" + item.bankName)
        // The badge shows only when isDefault is exactly the string "1".
        helper.setVisible(R.id.tv_default, "1" == item.isDefault)
        // Clicks on img_more reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.img_more)
    }
}
