/*
 * Immutable record of seven non-null strings; even the image and time fields are plain text rather
 * than parsed types.
 */
package com.selnedex.Business.entity

data class NewGuideDetailsInfo(
    val createTime: String,
    val helpCatId: String,
    val helpCatName: String,
    val helpContent: String,
    val helpImg: String,
    val helpTitle: String,
    val id: String
)
