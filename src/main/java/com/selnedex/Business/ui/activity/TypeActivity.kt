/*
 * Lets the user pick one of three options and saves the choice as 0, 1 or 2 under the "selPos"
 * preference key. It then opens the login screen and closes itself.
 */
package com.selnedex.Business.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.zds.base.util.Preference

class TypeActivity : BaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_type)
    }

    override fun initView() {
    }

    override fun initLogic() {

    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun onEventComing(center: EventCenter<*>) {
    }

    /**
     * The clicked view is matched by identity against btn_0 to btn_2. Any other view saves nothing
     * but still goes on to login.
     */
    fun onClick(view: View) {
        if (view == findViewById<Button>(R.id.btn_0)) {
            Preference.saveIntPreferences(context, "selPos", 0)
        } else if (view == findViewById<Button>(R.id.btn_1)) {
            Preference.saveIntPreferences(context, "selPos", 1)
        } else if (view == findViewById<Button>(R.id.btn_2)) {
            Preference.saveIntPreferences(context, "selPos", 2)
        }

        startActivity(LoginActivity::class.java)

        // Finishing after the start removes this screen from the back stack, so pressing back from
        // login does not return here.
        finish()
    }
}
