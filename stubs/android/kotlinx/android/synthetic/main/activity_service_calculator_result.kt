// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_calculator_result:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_calculator_result

import android.app.Activity
import com.selnedex.Business.R

val Activity.llayout_title_1: android.widget.LinearLayout get() = findViewById(R.id.llayout_title_1)!!
val Activity.view_bar_height: android.view.View get() = findViewById(R.id.view_bar_height)!!
val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)!!
val Activity.tv_total: android.widget.TextView get() = findViewById(R.id.tv_total)!!
val Activity.tv_tax: android.widget.TextView get() = findViewById(R.id.tv_tax)!!
val Activity.tv_real: android.widget.TextView get() = findViewById(R.id.tv_real)!!
val Activity.tv_showTax: android.widget.TextView get() = findViewById(R.id.tv_showTax)!!
val Activity.tv_showTotal: android.widget.TextView get() = findViewById(R.id.tv_showTotal)!!
