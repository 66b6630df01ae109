// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_order_detail:
// each view the code names, looked up by its id on the activity.
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.selnedex.Business.R

/**
 * Each read here calls findViewById again, while the plugin caches each found view per Activity,
 * so repeated reads there cost a single lookup.
 */
val Activity.rv_sendMsg: RecyclerView get() = findViewById(R.id.rv_sendMsg)
val Activity.myViewPage: ViewPager get() = findViewById(R.id.myViewPage)
val Activity.mXTabLayout: XTabLayout get() = findViewById(R.id.mXTabLayout)
val Activity.ll_btns: LinearLayout get() = findViewById(R.id.ll_btns)
val Activity.btn_payTime: TextView get() = findViewById(R.id.btn_payTime)
val Activity.tvGray: TextView get() = findViewById(R.id.tvGray)
val Activity.tvBlue: TextView get() = findViewById(R.id.tvBlue)
val Activity.tv_orderStateCN: TextView get() = findViewById(R.id.tv_orderStateCN)
val Activity.tv_address: TextView get() = findViewById(R.id.tv_address)
val Activity.tv_tradeType: TextView get() = findViewById(R.id.tv_tradeType)
val Activity.cl_layout: View get() = findViewById(R.id.cl_layout)
val Activity.tv_orderNumber: TextView get() = findViewById(R.id.tv_orderNumber)
val Activity.tv_orderTime: TextView get() = findViewById(R.id.tv_orderTime)
val Activity.tv_payTime: TextView get() = findViewById(R.id.tv_payTime)
val Activity.tv_lastDeliverTime: TextView get() = findViewById(R.id.tv_lastDeliverTime)
val Activity.tv_goodsTotalAmount: TextView get() = findViewById(R.id.tv_goodsTotalAmount)
val Activity.tv_logisticsAmount: TextView get() = findViewById(R.id.tv_logisticsAmount)
val Activity.tv_actDiscount: TextView get() = findViewById(R.id.tv_actDiscount)
val Activity.tv_paymentAmount: TextView get() = findViewById(R.id.tv_paymentAmount)
