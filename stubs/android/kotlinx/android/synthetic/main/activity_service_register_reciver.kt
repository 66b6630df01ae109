// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_register_reciver:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_register_reciver

import android.app.Activity
import com.selnedex.Business.R

val Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)!!
val Activity.tv_address: android.widget.TextView get() = findViewById(R.id.tv_address)!!
val Activity.ed_address: android.widget.EditText get() = findViewById(R.id.ed_address)!!
val Activity.ed_name: android.widget.EditText get() = findViewById(R.id.ed_name)!!
val Activity.ed_phone: android.widget.EditText get() = findViewById(R.id.ed_phone)!!
