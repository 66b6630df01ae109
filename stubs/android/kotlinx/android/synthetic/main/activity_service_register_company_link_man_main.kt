// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_register_company_link_man_main:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_register_company_link_man_main

import android.app.Activity
import com.selnedex.Business.R

val Activity.ivBack: android.widget.ImageView get() = findViewById(R.id.ivBack)!!
val Activity.iv_imgIDUp: android.widget.ImageView get() = findViewById(R.id.iv_imgIDUp)!!
val Activity.iv_imgIDDown: android.widget.ImageView get() = findViewById(R.id.iv_imgIDDown)!!
val Activity.iv_legalPerson: android.widget.ImageView get() = findViewById(R.id.iv_legalPerson)!!
val Activity.ed_name: android.widget.EditText get() = findViewById(R.id.ed_name)!!
val Activity.ed_ID: android.widget.EditText get() = findViewById(R.id.ed_ID)!!
