/*
 * Mutable holder of a coupon type, two time ranges and a CouponsItem list.
 */
package com.selnedex.Business.entity

data class AddCouponsParams(var couponType: String,var  startTime: String,var  endTime: String,
                            var releaseStartTime: String, var releaseEndTime:
                            String,var  itemList: List<CouponsItem>)
