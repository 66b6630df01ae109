package com.selnedex.Business.uploadVo

/**
 * Delays an order's delivery, with the reason. Fields start null.
 */
class DelayDeliveryOrderDTO {
    var orderNo: String? = null
    var reason: String? = null
}
