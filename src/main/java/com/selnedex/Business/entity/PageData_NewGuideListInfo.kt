/*
 * Holds the same seven string fields as NewGuideDetailsInfo but in a different order, so
 * positional constructor arguments don't line up between the two.
 */
package com.selnedex.Business.entity

data class PageData_NewGuideListInfo(
    val helpCatId: String,
    val helpCatName: String,
    val helpContent: String,
    val helpTitle: String,
    val createTime: String,
    val helpImg:String,
    val id: String
)
