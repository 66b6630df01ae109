/*
 * Lets the user choose between company and individual service registration, opening
 * ServiceRegisterActivity with userType "2" or "1" and closing itself. It also closes when a
 * SUBMIT_SERVICE_SUCCESS event arrives.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.EventCode

class ServicerRegisterTypeActivity : BaseActivity() {
    override fun initBundle(bundle: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_servicer_register)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initLogic() {

    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
        // Any other event code, or a null event, is ignored.
        if (eventCenter?.getEventCode() == EventCode.SUBMIT_SERVICE_SUCCESS) {
            finish()
        }
    }

    /**
     * Takes the clicked view; ids other than the two buttons do nothing.
     */
    fun onClick(view: View) {
        val bundle = Bundle()
        when (view.id) {
            R.id.btn_serviceCompany -> {
                bundle.putString("userType", "2")
                startActivity(ServiceRegisterActivity::class.java, bundle)
                // Finishing removes this chooser, so going back from registration skips it.
                finish()
            }
            R.id.btn_servicePerson -> {
                bundle.putString("userType", "1")
                startActivity(ServiceRegisterActivity::class.java, bundle)
                finish()
            }
            else -> {
            }
        }
    }
}
