package com.selnedex.Business.entity

/**
 * The parts of a new purchase order sent as JSON text: payments (t time, m amount) and send
 * batches (t time, logistics name and code, waybill no, contact cw, goods as goodsId+batchId).
 */
class NewAddIndentParams {
    data class PayInfoListBean(var t: String, var m: String)

    data class SendInfoListBean(
        var t: String,
        var name: String,
        var code: String,
        var no: String,
        var cw: String,
        var goods: MutableList<String>
    )
}
