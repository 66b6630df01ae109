package com.selnedex.Business.ui.activity

import com.zds.base.Toast.ToastUtil

/**
 * Shows the text as a short toast, as BaseActivity.toast does.
 */
fun String.toast() {
    ToastUtil.toast(this)
}
