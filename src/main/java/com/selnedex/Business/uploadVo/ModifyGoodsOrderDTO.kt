package com.selnedex.Business.uploadVo

/**
 * Changes one order line's price and quantity. Fields start null.
 */
class ModifyGoodsOrderDTO {
    var orderNo: String? = null
    var orderGoodsId: String? = null
    var price: String? = null
    var quantity: String? = null
}
