// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_register_person_idactivity:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_register_person_idactivity

import android.app.Activity
import com.selnedex.Business.R

val Activity.iv_imgIDUp: android.widget.ImageView get() = findViewById(R.id.iv_imgIDUp)!!
val Activity.iv_imgIDDown: android.widget.ImageView get() = findViewById(R.id.iv_imgIDDown)!!
val Activity.ed_name: android.widget.EditText get() = findViewById(R.id.ed_name)!!
val Activity.ed_ID: android.widget.EditText get() = findViewById(R.id.ed_ID)!!
val Activity.ed_IDAddr: android.widget.EditText get() = findViewById(R.id.ed_IDAddr)!!
val Activity.ed_nameBank: android.widget.EditText get() = findViewById(R.id.ed_nameBank)!!
val Activity.ed_number: android.widget.EditText get() = findViewById(R.id.ed_number)!!
val Activity.ed_nameBankBrand: android.widget.EditText get() = findViewById(R.id.ed_nameBankBrand)!!
val Activity.btn_bottom: android.widget.Button get() = findViewById(R.id.btn_bottom)!!
