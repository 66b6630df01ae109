package com.selnedex.Business.entity

/**
 * 图形验证码: the image's address, and the token and userId the SMS and register requests send back.
 */
data class ImageCodeInfo(
        var imgCode: String? = "",
        var token: String? = "",
        var userId: String? = ""
)
