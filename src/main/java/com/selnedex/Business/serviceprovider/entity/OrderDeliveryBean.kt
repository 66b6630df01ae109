/*
 * Holds one delivery's logistics details as read-only strings; as a Serializable data class it
 * gets value equality and Java serialization.
 */
package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

data class OrderDeliveryBean(
        val logisticsNo: String,
        val logisticsFirmName: String,
        val logisticsTime: String,
        val logisticsState: String,
        val logisticsInfo: String,//查看物流出现的内容
        val logisticsFirmCode: String,
        val deliveryId: String,
        val ids: String
):Serializable
