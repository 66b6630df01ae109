/*
 * Shows a personal-information notice whose button opens ServiceRegisterPersonIDActivity and
 * closes this screen.
 */
package com.selnedex.Business.serviceprovider.activity

import android.os.Bundle
import android.view.View
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.ui.activity.ServiceRegisterPersonIDActivity

class ServiceIDNotificationActivity : BaseActivity() {

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service_id_notification)
    }

    override fun initView() {
        setTitle("个人信息收集提示")
    }

    override fun initLogic() {
    }

    override fun onEventComing(center: EventCenter<*>?) {

    }

    fun onClick(view: View) {
        when {
            view.id == R.id.btn_next -> {
                // Calling finish() removes this notice from the back stack, so going back from
                // registration skips it.
                startActivity(ServiceRegisterPersonIDActivity::class.java)
                finish()
            }
            else -> {
            }
        }
    }

}
