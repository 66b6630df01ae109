/*
 * Serializable goods entry with nullable fields; the mutable select flag defaults to false and
 * takes part in equality.
 */
package com.selnedex.Business.entity

import java.io.Serializable

data class GoodsPageData(
        val certifiNum:String?,
        val goodsId:String?,
        val goodsName:String?,
        val manufactory:String?,
        val packingSpec:String?,
        var select:Boolean = false

): Serializable
