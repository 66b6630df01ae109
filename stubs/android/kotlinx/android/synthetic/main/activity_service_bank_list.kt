// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_bank_list:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_bank_list

import android.app.Activity
import com.selnedex.Business.R

val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)!!
val Activity.cl_empty: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_empty)!!
