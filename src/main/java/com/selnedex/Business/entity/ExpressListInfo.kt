package com.selnedex.Business.entity

/**
 * 快递信息
 */
data class ExpressListInfo(
  val logisClass: String ,
  val logisList: List<ExpressItem>
)
