// Stands in for the kotlin-android-extensions synthetic plugin's output for layout activity_service_supplier:
// one property per view id, looked up on the Activity with findViewById.
package kotlinx.android.synthetic.main.activity_service_supplier

import com.selnedex.Business.R
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

val Activity.rv: RecyclerView
    get() = findViewById(R.id.rv)!!

val Activity.cl_empty: ConstraintLayout
    get() = findViewById(R.id.cl_empty)!!
