package com.selnedex.Business.uploadVo

/**
 * 获取短信验证码: the phone, the typed image code, and the token and userId of the image code.
 */
data class SmsCodeDTO(
        var phoneNumber: String? = "",
        var captcha: String? = "",
        var token: String? = "",
        var userId: String? = ""
)
