/*
 * Edits a list of coupon tiers in place. Each row shows a CouponsItem's required amount, discount
 * and issue quantity in editable fields, and typing writes the trimmed text back into the same
 * item in the adapter's data list. The add and delete icons are only registered as child click
 * targets here, so the hosting screen acts on them through the adapter's child-click listener.
 */
package com.selnedex.Business.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnedex.Business.R
import com.selnedex.Business.entity.CouponsItem

class WholesalersCouponsAdapter(list: List<CouponsItem>) : BaseQuickAdapter<CouponsItem, BaseViewHolder>(R.layout.item_wholesalers_coupons, list) {


    override fun convert(helper: BaseViewHolder, item: CouponsItem) {
        helper.apply {
            // Labels are one-based, so the row at adapter position 0 reads "面额 1".
            setText(R.id.tvPosition, "面额 ${helper.adapterPosition + 1}")
            setText(R.id.etConsumeMoney, item.requireAmount.trim())
            setText(R.id.etCouponMoney, item.discountAmount.trim())
            setText(R.id.etCouponNum, item.issueQuantity.trim())
            // The flag passed to setGone means visible, so the delete icon shows on every row
            // except the first, which therefore cannot be removed from this row.
            setGone(R.id.iv_delete,helper.adapterPosition != 0)
            addOnClickListener(R.id.iv_add)
            addOnClickListener(R.id.iv_delete)
            getView<EditText>(R.id.etConsumeMoney).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The item is looked up by adapterPosition when the text changes rather than
                    // captured at bind time, so the edit reaches the item at the row's current
                    // position.
                    mData[helper.adapterPosition].requireAmount = s.toString().trim()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            getView<EditText>(R.id.etCouponMoney).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    mData[helper.adapterPosition].discountAmount = s.toString().trim()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            getView<EditText>(R.id.etCouponNum).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    mData[helper.adapterPosition].issueQuantity = s.toString().trim()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
    }

}
