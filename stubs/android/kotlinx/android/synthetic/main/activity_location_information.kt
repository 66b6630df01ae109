// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_location_information:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_location_information

import android.app.Activity
import com.selnedex.Business.R

val Activity.ivBack: android.widget.ImageView get() = findViewById(R.id.ivBack)!!
val Activity.tv_new: android.widget.TextView get() = findViewById(R.id.tv_new)!!
val Activity.tv_address: android.widget.TextView get() = findViewById(R.id.tv_address)!!
val Activity.tv_sure: android.widget.TextView get() = findViewById(R.id.tv_sure)!!
val Activity.rllayout_navigation: android.widget.LinearLayout get() = findViewById(R.id.rllayout_navigation)!!
val Activity.mv_map: com.amap.api.maps.MapView get() = findViewById(R.id.mv_map)!!
