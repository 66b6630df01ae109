/*
 * Holds shipment details for one ordered item as nullable strings, each defaulting to empty, so an
 * instance can be built with only some fields set.
 */
package com.selnedex.Business.uploadVo

data class SendGoodsDTO(var contact:String?="",
                        var isOwn:String?="",
                        var logisticeCode:String?="",
                        var logisticeName:String?="",
                        var logisticsNo:String?="",
                        var orderGoodsId:String?="",
                        var orderNo:String?="",
                        var sendTime:String?="")
