// Stands in for the kotlin-android-extensions synthetic plugin's output for layout activity_service_bill:
// one property per view id, looked up on the Activity with findViewById.
package kotlinx.android.synthetic.main.activity_service_bill

import com.selnedex.Business.R
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each read repeats findViewById and throws through !! when the id is missing, while the plugin
 * caches found views per Activity and yields null rather than throwing.
 */
val Activity.sl_layout: SmartRefreshLayout
    get() = findViewById(R.id.sl_layout)!!

val Activity.iv_screen: ImageView
    get() = findViewById(R.id.iv_screen)!!

val Activity.view: View
    get() = findViewById(R.id.view)!!

val Activity.tvReset: TextView
    get() = findViewById(R.id.tvReset)!!

val Activity.tvConfirm: TextView
    get() = findViewById(R.id.tvConfirm)!!

val Activity.ll_settle_status: LinearLayout
    get() = findViewById(R.id.ll_settle_status)!!

val Activity.ll_billStatus: LinearLayout
    get() = findViewById(R.id.ll_billStatus)!!

val Activity.ll_screen_popwindow: LinearLayout
    get() = findViewById(R.id.ll_screen_popwindow)!!

val Activity.tv_billStatus: TextView
    get() = findViewById(R.id.tv_billStatus)!!

val Activity.tv_settleStatus: TextView
    get() = findViewById(R.id.tv_settleStatus)!!

val Activity.tv_bill_no: EditText
    get() = findViewById(R.id.tv_bill_no)!!

val Activity.tv_settle_no: EditText
    get() = findViewById(R.id.tv_settle_no)!!

val Activity.rv: RecyclerView
    get() = findViewById(R.id.rv)!!

val Activity.tv_amountNum: TextView
    get() = findViewById(R.id.tv_amountNum)!!

val Activity.tv_orderAmount: TextView
    get() = findViewById(R.id.tv_orderAmount)!!

val Activity.tv_settleAmount: TextView
    get() = findViewById(R.id.tv_settleAmount)!!

val Activity.ll_no_data: LinearLayout
    get() = findViewById(R.id.ll_no_data)!!
