/*
 * Mutable goods holder whose fields all start as empty Strings and are set after construction.
 */
package com.selnedex.Business.entity

class GoodsSendBean {
    var type = ""
    var goodsImage = ""
    var goodsId = ""

    var batchId = ""
    var goodsName = ""
    var price = ""
    var orderNo = ""
    var goodsCount = ""
    var totalPrice = ""
    var sendType = ""
}
