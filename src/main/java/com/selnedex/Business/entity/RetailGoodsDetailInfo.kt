/*
 * Holds the full detail record of one retail goods item as a plain immutable value: prices, stock,
 * sales counts and dates are kept as text, while images and tag names are string lists, and
 * nothing here parses or checks them.
 */
package com.selnedex.Business.entity

import java.io.Serializable

/**
 * Every property is non-null, so each value must be supplied on construction. Numeric fields need
 * parsing before arithmetic. Java serialization also needs the concrete list objects passed in to
 * be serializable.
 */
data class RetailGoodsDetailInfo (
                          val  brandName:String,
                          val  catName:String,
                          val  certifiNum:String,
                          val  chargeUnit:String,
                          val  dosageForm:String,
                          val  effectMonths:String,
                          val  freight:String,
                          val  goodsCode:String,
                          val  goodsDesc:String,
                          val  goodsId:String,
                          val  goodsImg:String,
                          val  goodsIntro:String,
                          val  goodsName:String,
                          val  goodsState:String,
                          val  goodsTagNameList:List<String>,
                          val  goodsTitle:String,
                          val  goodsWeight:String,
                          val  imgList:List<String>,
                          val  isOtc:String,
                          val  manufactory:String,
                          val  manufactoryAddr:String,
                          val  marketPrice:String,
                          val  onShelfTime:String,
                          val  packingSpec:String,
                          val  prodType:String,
                          val  sellPrice:String,
                          val  sellerFirmId:String,
                          val  sellerFirmName:String,
                          val  totalSales:String,
                          val  totalStock:String

                          ):Serializable
