package com.selnedex.Business.uploadVo

/**
 * 注册服务商: captcha is the SMS code; token and userId are those of the image code.
 */
data class ServiceRegisterDTO(
        var loginName: String? = "",
        var loginPwd: String? = "",
        var phone: String? = "",
        var captcha: String? = "",
        var token: String? = "",
        var userId: String? = ""
)
