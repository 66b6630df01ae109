/*
 * Order number, audit result and reason, each null until assigned.
 */
package com.selnedex.Business.uploadVo

class OrderManageDTO {
    var auditResult: String? = null
    var orderNo: String? = null
    var reason: String? = null
}
