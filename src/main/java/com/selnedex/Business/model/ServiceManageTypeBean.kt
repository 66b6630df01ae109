package com.selnedex.Business.model

/**
 * 营销服务活动类别: key is sent as actionType, value is the name shown.
 */
data class ServiceManageTypeBean(
        var key: String = "",
        var value: String = ""
)
