package com.selnedex.Business.uploadVo

/**
 * @Des 争议处理
 */
data class OjectionDTO(
        var handlingResult:String? = "",
        var orderNo:String? = "",
        var reason:String? = ""
)
