package com.selnedex.Business.ui.activity

import com.zds.base.Toast.ToastUtil

/** Shows the text as a toast (ServiceManageActivity calls it on messages). */
fun String.toast() = ToastUtil.toast(this)
