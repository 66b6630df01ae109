// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_bind_bank:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_bind_bank

import android.app.Activity
import com.selnedex.Business.R

val Activity.ed_name: android.widget.EditText get() = findViewById(R.id.ed_name)!!
val Activity.ed_number: android.widget.EditText get() = findViewById(R.id.ed_number)!!
val Activity.ed_phone: android.widget.EditText get() = findViewById(R.id.ed_phone)!!
val Activity.ed_imgCode: android.widget.EditText get() = findViewById(R.id.ed_imgCode)!!
val Activity.ed_smsCode: android.widget.EditText get() = findViewById(R.id.ed_smsCode)!!
val Activity.tv_getSmsCode: android.widget.TextView get() = findViewById(R.id.tv_getSmsCode)!!
val Activity.btn_getImgCode: android.widget.ImageButton get() = findViewById(R.id.btn_getImgCode)!!
