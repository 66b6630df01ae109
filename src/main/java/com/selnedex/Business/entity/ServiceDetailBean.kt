/*
 * Holds one service record as a single value, grouping action details, firm and contact fields,
 * goods, images, map coordinates kept as strings, and service option lists.
 */
package com.selnedex.Business.entity

/**
 * As a data class, equals, hashCode, toString and copy cover all 28 properties; only
 * serviceAreaName may be null, and images is the one MutableList, so its contents can change
 * without building a new instance.
 */
data class ServiceDetailBean(
    val actionId: String,
    val actionImages: String,
    val actionOption: List<String>,
    val actionOptionNames: List<String>,
    val actionPlace: String,
    val actionType: String,
    val actionTypeName: String,
    val contactPost: String,
    val firmContact: String,
    val firmDepa: String,
    val firmId: String,
    val firmName: String,
    val goods: List<GoodsPageData>,
    val images: MutableList<String>,
    val latitude: String,
    val longitude: String,
    val remark: String,
    val serviceArea: String,
    val serviceAreaName: String?,
    val serviceChannel: List<String>,
    val serviceChannelName: List<String>,
    val serviceContact: String,
    val serviceDate: String,
    val serviceMode: List<String>,
    val serviceModeName: List<String>,
    val serviceObjectType: String,
    val serviceObjectTypeName: String,
    val state: String
)
