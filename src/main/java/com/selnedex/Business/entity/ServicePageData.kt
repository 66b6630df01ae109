/*
 * One service record covering the firm, the action's time span and place, coordinates, images and
 * chosen options, with times and coordinates kept as strings.
 */
package com.selnedex.Business.entity

/**
 * isSelect is the only mutable field, and as a constructor property it takes part in equals and
 * hashCode, so flipping it changes equality; serviceContact is the only nullable field.
 */
data class ServicePageData(
    val actionEndTime: String,
    val actionId: String,
    val actionPlace: String,
    val actionStartTime: String,
    val actionType: String,
    val actionTypeName: String,
    val firmContact: String,
    val firmDepa: String,
    val firmId: String,
    val firmName: String,
    val serviceDate: String,
    val images: List<String>,
        val actionOption: List<String>,
        val actionOptionNames: List<String>,
    val latitude: String,
    val longitude: String,
    val remark: String,
        val serviceContact: String?,
        val serviceObjectType: String,
        val serviceObjectTypeName: String,
        val state: String,
    var isSelect: Boolean
)
