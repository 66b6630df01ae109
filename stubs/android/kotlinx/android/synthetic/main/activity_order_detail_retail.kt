// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_order_detail_retail: one property
// per view id the Kotlin screens read, looked up on the Activity by findViewById.
package kotlinx.android.synthetic.main.activity_order_detail_retail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R

/**
 * Every property read repeats the findViewById lookup, unlike the plugin's accessors, which cache
 * each found view per Activity after the first read.
 */
val Activity.tv_express: TextView
    get() = findViewById(R.id.tv_express)

val Activity.ll_refund: LinearLayout
    get() = findViewById(R.id.ll_refund)

val Activity.tvGray: TextView
    get() = findViewById(R.id.tvGray)

val Activity.tvBlue: TextView
    get() = findViewById(R.id.tvBlue)

val Activity.line: View
    get() = findViewById(R.id.line)

val Activity.ll_btns: LinearLayout
    get() = findViewById(R.id.ll_btns)

val Activity.tv_goodsTotalAmount: TextView
    get() = findViewById(R.id.tv_goodsTotalAmount)

val Activity.tv_logisticsAmount: TextView
    get() = findViewById(R.id.tv_logisticsAmount)

val Activity.tv_interestTotal: TextView
    get() = findViewById(R.id.tv_interestTotal)

val Activity.tv_orderTotalPrice: TextView
    get() = findViewById(R.id.tv_orderTotalPrice)

val Activity.tv_payTotalPrice: TextView
    get() = findViewById(R.id.tv_payTotalPrice)

val Activity.tv_orderStateCN: TextView
    get() = findViewById(R.id.tv_orderStateCN)

val Activity.tv_address: TextView
    get() = findViewById(R.id.tv_address)

val Activity.tv_orderId: TextView
    get() = findViewById(R.id.tv_orderId)

val Activity.tv_createTime: TextView
    get() = findViewById(R.id.tv_createTime)

val Activity.tv_payTime: TextView
    get() = findViewById(R.id.tv_payTime)

val Activity.tv_sendTime: TextView
    get() = findViewById(R.id.tv_sendTime)

val Activity.tv_orderTips: TextView
    get() = findViewById(R.id.tv_orderTips)

val Activity.tv_type: TextView
    get() = findViewById(R.id.tv_type)

val Activity.tv_amount: TextView
    get() = findViewById(R.id.tv_amount)

val Activity.tv_reason: TextView
    get() = findViewById(R.id.tv_reason)

val Activity.tv_state: TextView
    get() = findViewById(R.id.tv_state)

val Activity.rv_orderGoods: RecyclerView
    get() = findViewById(R.id.rv_orderGoods)
