/*
 * Mutable logistics firm entry; all four fields are required strings with no defaults.
 */
package com.selnedex.Business.entity

data class  ExpressItem(
    var logisticsFirmCode: String,
    var logisticsFirmName: String,//物流公司名称
    var initialLetter: String,
    var logisClass: String
)
