/*
 * Shows whether storage, camera, location and microphone access are granted and links each row to
 * the app's system settings page. Each explanatory line opens ShowDetailsPermissionsActivity with
 * a type code. checkPermissions runs from initLogic and again on every onResume, so the labels
 * update after the user returns from system settings. initView builds one clickable span per
 * explanatory line through initTextUI.
 */
package com.selnedex.Business.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.utils.PermissionsMUtil

class PrivateSettingActivity : BaseActivity() {
    override fun initBundle(bundle: Bundle?) {
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_private_setting)
    }

    override fun initView() {
        // Type codes per line: 0 camera, 1 location, 2 storage, 3 microphone. Each is passed
        // unchanged in the bundle under "type".
        initTextUI(2, "查看详细 文件存储和访问权限使用规则", findViewById(R.id.tv_saveDetails))
        initTextUI(0, "查看详细 相机权限使用规则", findViewById(R.id.tv_cameraDetails))
        initTextUI(1, "查看详细 位置信息使用规则", findViewById(R.id.tv_locationDetails))
        initTextUI(3, "查看详细 麦克风权限使用规则", findViewById(R.id.tv_macDetails))
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on each resume picks up changes made on the settings page this screen opens.
        checkPermissions()
    }

    override fun initLogic() {
        // The close icon just finishes the activity, with no result set.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
        checkPermissions()
    }

    //点击权限项时跳转到应用详情设置页
    fun onClick(view: View) {
        // The view is compared against the four permission row views; any other view does nothing.
        if (view == findViewById<View>(R.id.tv_camera) || view == findViewById(R.id.tv_location) || view == findViewById(
                R.id.tv_save
            ) || view == findViewById(R.id.tv_mac)
        ) {
            val intent = Intent()
            // Opens this app's page in system settings, identified by a "package" scheme URI built
            // from its own package name.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data =
                Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    private fun checkPermissions() {
        val isSave = PermissionsMUtil.checkPermissions(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val isCamera = PermissionsMUtil.checkPermissions(
            this,
            Manifest.permission.CAMERA
        )
        // Location is checked through haveLocation rather than a single permission name.
        val isLocation = PermissionsMUtil.haveLocation(
            this
        )
        val isMac = PermissionsMUtil.checkPermissions(
            this,
            Manifest.permission.RECORD_AUDIO
        )
        // Each label shows "已开启" when granted and "已关闭" otherwise.
        findViewById<TextView>(R.id.tv_isSave).text = if (isSave) "已开启" else "已关闭"
        findViewById<TextView>(R.id.tv_isCamera).text = if (isCamera) "已开启" else "已关闭"
        findViewById<TextView>(R.id.tv_isLocation).text = if (isLocation) "已开启" else "已关闭"
        findViewById<TextView>(R.id.tv_isMac).text = if (isMac) "已开启" else "已关闭"
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) {
    }

    private fun initTextUI(
        type: Int,
        str: String,
        textView: TextView
    ) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putInt("type", type)
                startActivity(ShowDetailsPermissionsActivity::class.java, bundle)
            }
        }
        val builder = SpannableStringBuilder(str)
        // The span starts at index 4, after "查看详细", so only the space and the rule name respond to
        // taps. For example, in "查看详细 相机权限使用规则" the first four characters are not clickable.
        builder.setSpan(clickableSpan, 4, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
        // A fully transparent highlight removes the tinted background shown while the span is
        // pressed.
        textView.highlightColor = Color.parseColor("#00000000")
    }
}
