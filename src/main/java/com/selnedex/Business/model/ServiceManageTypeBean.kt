package com.selnedex.Business.model

/**
 * 营销服务活动类型: key is the type code sent as actionType, value the name shown.
 */
class ServiceManageTypeBean {
    var key: String = ""
    var value: String = ""
}
