// Stands in for the kotlin-android-extensions synthetic plugin's output for layout activity_service_markets:
// one property per view id, looked up on the Activity with findViewById.
package kotlinx.android.synthetic.main.activity_service_markets

import com.selnedex.Business.R
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each read repeats findViewById and throws through !! when the id is missing, while the plugin
 * caches found views per Activity and yields null rather than throwing.
 */
val Activity.sl_layout: SmartRefreshLayout
    get() = findViewById(R.id.sl_layout)!!

val Activity.ll_orderNumber: LinearLayout
    get() = findViewById(R.id.ll_orderNumber)!!

val Activity.iv_screen: ImageView
    get() = findViewById(R.id.iv_screen)!!

val Activity.tvReset: TextView
    get() = findViewById(R.id.tvReset)!!

val Activity.tvConfirm: TextView
    get() = findViewById(R.id.tvConfirm)!!

val Activity.llStart: LinearLayout
    get() = findViewById(R.id.llStart)!!

val Activity.llEnd: LinearLayout
    get() = findViewById(R.id.llEnd)!!

val Activity.view: View
    get() = findViewById(R.id.view)!!

val Activity.ll_screen_popwindow: LinearLayout
    get() = findViewById(R.id.ll_screen_popwindow)!!

val Activity.tvStart: TextView
    get() = findViewById(R.id.tvStart)!!

val Activity.tvEnd: TextView
    get() = findViewById(R.id.tvEnd)!!

val Activity.tv_procurer: EditText
    get() = findViewById(R.id.tv_procurer)!!

val Activity.mSpinner: Spinner
    get() = findViewById(R.id.mSpinner)!!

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
