/*
 * Shows one editable goods row per item in an order-adding list and keeps each item's chosen
 * price, quantity and row total in its bean. Each bind runs in a fixed order. Product details are
 * shown first. The previous text watchers are then detached and both fields cleared. Next the unit
 * price and a clamped minPrice are chosen from saleType and written with the stored minNum, fresh
 * watchers are attached, and minNum × minPrice is computed. The watchers hold back typed values
 * that go over the price or quantity limits, store the result in bean.minPrice or bean.minNum,
 * then call notifyXItemChanged(position).
 */
package com.selnedex.Business.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo
import com.selnedex.Business.utils.GlideLoadImageUtils
import java.math.BigDecimal

/**
 * Rows use R.layout.adapter_select_add_goods, and all reads and writes go through the bean's
 * minPrice, minNum and allMoney fields.
 */
class NewAddOrderListAdapter : BaseAdapter<ServiceGoodsInfo.PageDataBean, BaseAdapter.MyViewHolder>() {
    override fun initContentView(ViewType: Int): Int {
        return R.layout.adapter_select_add_goods
    }

    override fun onBaseBindViewHolder(
        position: Int,
        bean: ServiceGoodsInfo.PageDataBean,
        viewHolder: BaseAdapter.MyViewHolder
    ) {
        // The row is found through getLayoutView() rather than viewHolder; when it is null nothing
        // is bound and the click listener is not added either.
        val view = getLayoutView()
        view?.let {
            showUI(position, bean, view)//  显示在ui上
            // Watchers must be removed before priceLogicJudgment calls setText, or that
            // programmatic text would run the watchers, rewrite the bean and call
            // notifyXItemChanged again.
            inputBoxStart(position, bean, view)//  计算操作
            priceLogicJudgment(position, bean, view)//  单价逻辑判断
            // Attached only after the fields hold their bound values, so just user edits reach the
            // watchers.
            inputBoxEnd(position, bean, view)//  计算开启
            // Runs last so the total uses the minPrice that priceLogicJudgment may have lowered.
            imputedPrice(position, bean, view)//  计算金额
            addViewAllClickListener(position, R.id.root_all)
        }

    }

    /**
     * Each watcher is also stored in its EditText's tag, which is how inputBoxStart finds and
     * removes it on the next bind.
     */
    private fun inputBoxEnd(
        position: Int,
        bean: ServiceGoodsInfo.PageDataBean,
        view: View
    ) {
        /**
         * 单价的监听
         */
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
              
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            // Deleting from the Editable here runs this method again, so repeated leading zeros go
            // one per nested call, e.g. "05" becomes "5" and "0.5" becomes ".5".
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (s.startsWith("0")) s.delete(0, 1)
                    //  限制销售价
                    try {
                        val textContent = s.toString()
                        // The limit is read back from tv_price after the full-width colon; with
                        // "单价￥：12.5", typing "13" drops the last digit, leaving "1". Text that
                        // fails to parse, such as ".", is only printed.
                        if (BigDecimal(textContent) > BigDecimal(view.findViewById<TextView>(R.id.tv_price).text.split("：")[1])) {
                            if (s.length == 1) {
                                s.delete(0, 1)
                            } else {
                                s.delete(s.length - 1, s.length)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // An emptied field is stored as "0", so the next total becomes 0.
                bean.minPrice = if (s.toString().isEmpty()) "0" else s.toString()

                notifyXItemChanged(position)
            }
        }
        view.findViewById<EditText>(R.id.et_search_price).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(R.id.et_search_price).tag = textWatcher

        /**
         * 数量的监听
         */
        val textWatcher2: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            // Quantity limits depend on saleType, and any saleType other than "2", "3" or "4" only
            // loses a leading zero. Text that is not an Int, including values past Int range,
            // throws and is only printed, leaving the text as typed.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (s.startsWith("0")) s.delete(0, 1)
                    //  限制购买数量
                    when (bean.saleType) {
                        // 零售
                        "4" -> {
                            view.findViewById<TextView>(R.id.tv_unit).text =
                                if (bean.chargeUnit.isNullOrEmpty()) "盒" else bean.chargeUnit
                            try {
                                val textContent = s.toString()
                                // In retail mode the count is in chargeUnit (default "盒") and
                                // capped at stock.
                                if (textContent.toInt() > bean.stock) { //     与库存比较
                                    if (s.length == 1) {
                                        s.delete(0, 1)
                                    } else {
                                        s.delete(s.length - 1, s.length)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        //  整件
                        "2" -> {
                            view.findViewById<TextView>(R.id.tv_unit).text = "件"
                            try {
                                val textContent = s.toString()
                                // In whole-piece mode the count is in pieces ("件") and capped at
                                // wholeSaleQuantity.
                                if (textContent.toInt() > bean.wholeSaleQuantity) { //     与库存比较
                                    if (s.length == 1) {
                                        s.delete(0, 1)
                                    } else {
                                        s.delete(s.length - 1, s.length)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        //  整件拆零
                        "3" -> {
                            try {
                                val textContent = s.toString()
                                // Below the pack size the count is retail units capped by stock;
                                // at or above it, pieces capped by wholeSaleQuantity. With
                                // pkgPackingNum "10" and wholeSaleQuantity 5, "12" shows "件" and
                                // is cut back to "1".
                                if (textContent.toInt() < bean.pkgPackingNum.toInt()) {
                                    if (textContent.toInt() > bean.stock) {
                                        if (s.length == 1) {
                                            s.delete(0, 1)
                                        } else {
                                            s.delete(s.length - 1, s.length)
                                        }
                                    }
                                    view.findViewById<TextView>(R.id.tv_unit).text =
                                        if (bean.chargeUnit.isNullOrEmpty()) "盒" else bean.chargeUnit
                                } else {
                                    view.findViewById<TextView>(R.id.tv_unit).text = "件"
                                    if (textContent.toInt() > bean.wholeSaleQuantity) { //     与库存比较
                                        if (s.length == 1) {
                                            s.delete(0, 1)
                                        } else {
                                            s.delete(s.length - 1, s.length)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        else -> {}
                    }
                }
                // Stored as a string; "0" when emptied, matching the price field.
                bean.minNum = if (s.toString().isEmpty()) "0" else s.toString()

                notifyXItemChanged(position)
            }
        }
        view.findViewById<EditText>(R.id.et_search_num).addTextChangedListener(textWatcher2)
        view.findViewById<EditText>(R.id.et_search_num).tag = textWatcher2
    }

    /**
     * Computes the row total and tells the listener on every bind.
     */
    private fun imputedPrice(
        position: Int,
        bean: ServiceGoodsInfo.PageDataBean,
        view: View
    ) {
        try {
            // BigDecimal keeps the product exact before conversion, e.g. "3" × "12.5" gives 37.5.
            // A null or non-numeric field throws and leaves allMoney at its previous value.
            val all = BigDecimal(bean.minNum).multiply(
                BigDecimal(bean.minPrice)
            )
            bean.allMoney = all.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.findViewById<TextView>(R.id.tv_money).text = "￥${bean.allMoney}"
        // The callback passes no values and fires even when the product failed.
        result?.result()
    }

    /**
     * The `is` check is also false for a null tag, so a freshly created row simply has nothing to
     * remove.
     */
    private fun inputBoxStart(
        position: Int,
        bean: ServiceGoodsInfo.PageDataBean,
        view: View
    ) {
        val price = view.findViewById<EditText>(R.id.et_search_price)
        if(price.tag != null && price.tag is TextWatcher) {
            price.removeTextChangedListener(price.tag as TextWatcher)
        }
        val num = view.findViewById<EditText>(R.id.et_search_num)
        if(num.tag != null && num.tag is TextWatcher) {
            num.removeTextChangedListener(num.tag as TextWatcher)
        }
        // Clearing happens after removal, so these setText calls trigger no watcher.
        view.findViewById<EditText>(R.id.et_search_num).setText("")
        view.findViewById<EditText>(R.id.et_search_price).setText("")
    }

    private fun showUI(
        position: Int,
        bean: ServiceGoodsInfo.PageDataBean,
        view: View
    ) {
        GlideLoadImageUtils.glideLoadImage(
            baseContext,
            bean.goodsImg,
            view.findViewById<ImageView>(R.id.iv_img)
        )
        val cb = view.findViewById<CheckBox>(R.id.cb_check)
        cb.isChecked = bean.selected
        view.findViewById<TextView>(R.id.tv_goods_title).setText(
            if (bean.goodsName.isNullOrEmpty()) "" else bean.goodsName
        )
        view.findViewById<TextView>(R.id.tv_spec).setText(
            if (bean.packingSpec.isNullOrEmpty()) "" else bean.packingSpec
        )
        // The approval-number label is always shown, with the number appended only when present.
        view.findViewById<TextView>(R.id.tv_batchId).setText(
            if (bean.certifiNum.isNullOrEmpty()) "批准文号：" else "批准文号：" + bean.certifiNum
        )
        view.findViewById<TextView>(R.id.tv_procurer).setText(
            if (bean.manufactory.isNullOrEmpty()) "" else bean.manufactory
        )
        // Stock is shown as a number followed by chargeUnit when that is set.
        view.findViewById<TextView>(R.id.tv_repertory_num).setText(
            "库存：" + bean.stock + if (bean.chargeUnit.isNullOrEmpty()) "" else " ${bean.chargeUnit}"
        )
        view.findViewById<TextView>(R.id.tv_effect_time).setText(
            if (bean.effectTime.isNullOrEmpty()) "" else "有效期：" + bean.effectTime
        )
        view.findViewById<TextView>(R.id.tv_dozen_num).setText(
            "件装量：" + (if (bean.pkgPackingNum.isNullOrEmpty()) "" else bean.pkgPackingNum) + " " + (if (bean.chargeUnit.isNullOrEmpty()) "" else bean.chargeUnit) + "/件"
        )
    }

    /**
     * A saleType outside "2", "3" and "4" leaves tv_price untouched and both fields empty, as
     * cleared by inputBoxStart.
     */
    private fun priceLogicJudgment(
        position: Int,
        bean: ServiceGoodsInfo.PageDataBean,
        view: View
    ) {
        //    销售类型 2整件 3 整件拆零 4 零售
        when (bean.saleType) {
            "2" -> wholeSale(position, bean, view)  //  如果是整件，则不考虑下面的逻辑
            "3" -> { //    整件拆零类型的话，判断所选商品的数量，与件装量做比较
                // A missing or unparseable minNum counts as 0 and a missing pack size as
                // Int.MAX_VALUE, so such items fall back to retail pricing; minNum "12" with
                // pkgPackingNum "10" uses wholeSale.
                if ((bean.minNum?.toIntOrNull() ?: 0) < (bean.pkgPackingNum?.toIntOrNull() ?: Int.MAX_VALUE)) {
                    resale(position, bean, view)
                } else {
                    wholeSale(position, bean, view)
                }
            }
            "4" -> {
                resale(position, bean, view)//    零售
            }
        }
    }

    /**
     * Uses zeroNotaxPrice as both the displayed unit price and the upper bound for minPrice.
     */
    private fun resale(position: Int, bean: ServiceGoodsInfo.PageDataBean, view: View) {
        view.findViewById<TextView>(R.id.tv_price).text =
            if (bean.zeroNotaxPrice.isNullOrEmpty()) "单价￥：0.0" else "单价￥：${bean.zeroNotaxPrice}" //    最低零售价
        // An empty minPrice takes the list price, or "0.0" when there is none. A larger one is
        // lowered, e.g. "15" against "12" becomes "12". A parse failure leaves it unchanged.
        if (bean.minPrice.isNullOrEmpty()) {
            bean.minPrice = if (bean.zeroNotaxPrice.isNullOrEmpty()) "0.0" else bean.zeroNotaxPrice
        } else {
            try {
                if (BigDecimal(bean.minPrice) > BigDecimal(bean.zeroNotaxPrice)) bean.minPrice =
                    bean.zeroNotaxPrice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<EditText>(R.id.et_search_price).setText("${bean.minPrice}") //   手动改动之后的最小价格
        // Cursor moves to the end so typing continues after the restored value.
        view.findViewById<EditText>(R.id.et_search_price)
            .setSelection(if (bean.minPrice.isNullOrEmpty()) 0 else bean.minPrice.length)
        view.findViewById<TextView>(R.id.tv_unit).text =
            if (bean.chargeUnit.isNullOrEmpty()) "盒" else bean.chargeUnit
        view.findViewById<EditText>(R.id.et_search_num).setText("${bean.minNum}")
        view.findViewById<EditText>(R.id.et_search_num)
            .setSelection(if (bean.minNum.isNullOrEmpty()) 0 else bean.minNum.length)
    }

    /**
     * Same flow as resale but bounded by wholePrice, with the unit fixed to pieces.
     */
    private fun wholeSale(position: Int, bean: ServiceGoodsInfo.PageDataBean, view: View) {
        view.findViewById<TextView>(R.id.tv_price).text =
            if (bean.wholePrice.isNullOrEmpty()) "单价￥：0.0" else "单价￥：${bean.wholePrice}" //    最低整件价
        view.findViewById<TextView>(R.id.tv_unit).text = "件"
        if (bean.minPrice.isNullOrEmpty()) {
            bean.minPrice = if (bean.wholePrice.isNullOrEmpty()) "0.0" else bean.wholePrice
        } else {
            try {
                if (BigDecimal(bean.minPrice) > BigDecimal(bean.wholePrice)) bean.minPrice =
                    bean.wholePrice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<EditText>(R.id.et_search_price).setText("${bean.minPrice}")
        view.findViewById<EditText>(R.id.et_search_price)
            .setSelection(if (bean.minPrice.isNullOrEmpty()) 0 else bean.minPrice.length)
        view.findViewById<EditText>(R.id.et_search_num).setText("${bean.minNum}")
        view.findViewById<EditText>(R.id.et_search_num)
            .setSelection(if (bean.minNum.isNullOrEmpty()) 0 else bean.minNum.length)
    }

    /**
     * Set by the owner of the adapter to receive a call after each row total is recomputed.
     */
    var result: OnCalculateTotalAmountResult? = null

    /**
     * Subclasses override result(); the default does nothing.
     */
    abstract class OnCalculateTotalAmountResult {
        open fun result() {
        }
    }
}
