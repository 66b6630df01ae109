/*
 * A service user's ids, names and firm, with a state kept as a string.
 */
package com.selnedex.Business.entity

data class ServiceUserInfo(
        val serviceId: String,
    val loginName: String,
        val realName: String,
        val serviceFirmName: String,
        val state: String
)
