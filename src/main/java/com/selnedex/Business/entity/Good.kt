/*
 * Models one goods record as immutable values; implementing Serializable lets Java serialization
 * write it whole.
 */
package com.selnedex.Business.entity

import java.io.Serializable

/**
 * Amounts, prices and quantity are all Strings, so callers must parse any number themselves.
 */
data class Good (
  val batchNum: String ,
  val certifiNum: String ,
  val chargeUnit: String ,
  val check: Check ,
  val effectTime: String ,
  val goodsImg: String ,
  val goodsName: String ,
  val hasDelivery: String ,
  val logisticsId: String ,
  val manufactory: String ,
  val orderGoodsId: String ,
  val orderPrice: String ,
  val packingSpec: String ,
  val payableAmount: String ,
  val priceType: String ,
  val quantity: String ,
  val realPrice: String) : Serializable
