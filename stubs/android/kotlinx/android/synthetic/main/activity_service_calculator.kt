// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_service_calculator:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_service_calculator

import android.app.Activity
import com.selnedex.Business.R

/**
 * Reads repeat findViewById and throw through !! on a missing id, while the plugin caches views
 * and yields null instead.
 */
val Activity.llayout_title_1: android.widget.LinearLayout get() = findViewById(R.id.llayout_title_1)!!
val Activity.view_bar_height: android.view.View get() = findViewById(R.id.view_bar_height)!!
val Activity.ed_total: android.widget.EditText get() = findViewById(R.id.ed_total)!!
val Activity.ed_1: android.widget.EditText get() = findViewById(R.id.ed_1)!!
val Activity.ed_2: android.widget.EditText get() = findViewById(R.id.ed_2)!!
val Activity.ed_3: android.widget.EditText get() = findViewById(R.id.ed_3)!!
val Activity.ed_4: android.widget.EditText get() = findViewById(R.id.ed_4)!!
val Activity.ed_5: android.widget.EditText get() = findViewById(R.id.ed_5)!!
val Activity.ed_6: android.widget.EditText get() = findViewById(R.id.ed_6)!!
val Activity.ed_7: android.widget.EditText get() = findViewById(R.id.ed_7)!!
val Activity.ed_8: android.widget.EditText get() = findViewById(R.id.ed_8)!!
val Activity.ed_9: android.widget.EditText get() = findViewById(R.id.ed_9)!!
val Activity.ed_10: android.widget.EditText get() = findViewById(R.id.ed_10)!!
val Activity.ed_11: android.widget.EditText get() = findViewById(R.id.ed_11)!!
val Activity.ed_12: android.widget.EditText get() = findViewById(R.id.ed_12)!!
