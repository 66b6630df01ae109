// Stands in for the kotlinx.android.synthetic plugin's output for layout activity_add_service_manage:
// one property per view the code uses, looked up by id on the Activity.
package kotlinx.android.synthetic.main.activity_add_service_manage

import android.app.Activity
import com.selnedex.Business.R

/**
 * Each property here calls findViewById on every read, and the !! makes the read throw at once
 * when the id is not in the current content view. The plugin's accessors instead cache each found
 * view per Activity and give a null platform value rather than throwing.
 */
val Activity.img_back: android.widget.ImageView get() = findViewById(R.id.img_back)!!
val Activity.tv_titles: android.widget.TextView get() = findViewById(R.id.tv_titles)!!
val Activity.tv_service_type: android.widget.TextView get() = findViewById(R.id.tv_service_type)!!
val Activity.tv_service_firm: android.widget.TextView get() = findViewById(R.id.tv_service_firm)!!
val Activity.tv_service_object_1: android.widget.TextView get() = findViewById(R.id.tv_service_object_1)!!
val Activity.tv_service_object_2: android.widget.TextView get() = findViewById(R.id.tv_service_object_2)!!
val Activity.tv_service_object_3: android.widget.TextView get() = findViewById(R.id.tv_service_object_3)!!
val Activity.cl_client_select: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_client_select)!!
val Activity.et_client_name: android.widget.EditText get() = findViewById(R.id.et_client_name)!!
val Activity.tv_service_linkman: android.widget.TextView get() = findViewById(R.id.tv_service_linkman)!!
val Activity.et_service_business: android.widget.EditText get() = findViewById(R.id.et_service_business)!!
val Activity.tv_service_start_time: android.widget.TextView get() = findViewById(R.id.tv_service_start_time)!!
val Activity.tv_service_end_time: android.widget.TextView get() = findViewById(R.id.tv_service_end_time)!!
val Activity.et_firm_service_linkman: android.widget.EditText get() = findViewById(R.id.et_firm_service_linkman)!!
val Activity.et_service_duty: android.widget.EditText get() = findViewById(R.id.et_service_duty)!!
val Activity.tv_service_address: android.widget.EditText get() = findViewById(R.id.tv_service_address)!!
val Activity.et_service_remark: android.widget.EditText get() = findViewById(R.id.et_service_remark)!!
val Activity.nv_grid: com.selnedex.Business.view.NineGridView get() = findViewById(R.id.nv_grid)!!
val Activity.cl_upload_tip: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_upload_tip)!!
val Activity.tv_upload_tip: android.widget.TextView get() = findViewById(R.id.tv_upload_tip)!!
val Activity.cl_service_content: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_service_content)!!
val Activity.rc_service_content: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rc_service_content)!!
val Activity.cl_service_from: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_service_from)!!
val Activity.rc_service_from: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rc_service_from)!!
val Activity.cl_market_channel: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_market_channel)!!
val Activity.rc_market_channel: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rc_market_channel)!!
val Activity.cl_market_area: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_market_area)!!
val Activity.tv_market_area: android.widget.TextView get() = findViewById(R.id.tv_market_area)!!
val Activity.cl_goods_detail: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_goods_detail)!!
val Activity.tv_goods_detail: android.widget.TextView get() = findViewById(R.id.tv_goods_detail)!!
val Activity.rc_service_goods: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rc_service_goods)!!
val Activity.btn_save: android.widget.Button get() = findViewById(R.id.btn_save)!!
