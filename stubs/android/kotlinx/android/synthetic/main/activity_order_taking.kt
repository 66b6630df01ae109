// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_order_taking: one property
// per view id the Kotlin screens read, looked up on the Activity by findViewById.
package kotlinx.android.synthetic.main.activity_order_taking

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnedex.Business.R

val Activity.tv_orderNum: TextView
    get() = findViewById(R.id.tv_orderNum)

val Activity.tv_address: TextView
    get() = findViewById(R.id.tv_address)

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

val Activity.rv_orderGoods: RecyclerView
    get() = findViewById(R.id.rv_orderGoods)

val Activity.tv_returnAmount: TextView
    get() = findViewById(R.id.tv_returnAmount)

val Activity.et_reason: EditText
    get() = findViewById(R.id.et_reason)

val Activity.tv_refuse: TextView
    get() = findViewById(R.id.tv_refuse)

val Activity.tv_accept: TextView
    get() = findViewById(R.id.tv_accept)
