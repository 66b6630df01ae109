/*
 * Mutable holder for a servicer's login, identity, bank and receiving-address details, all kept as
 * strings.
 */
package com.selnedex.Business.entity

/**
 * A plain class rather than a data class, so equality is by reference; every field defaults to
 * empty except tempUserId, which callers must supply.
 */
class ServicerBean(
    var bankAccount: String = "",
    var bankName: String = "",
    var branchName: String = "",
    var idCardBackPic: String = "",
    var idCardFrontPic: String = "",
    var idCardNo: String = "",
    var loginName: String = "",
    var loginPwd: String = "",
    var phone: String = "",
    var realName: String = "",
    var receiveAddress: String = "",
    var receiveAreaId: String = "",
    var receiveAreaName: String = "",
    var receivePhone: String = "",
    var receiveUser: String = "",
    var tempUserId: String
)
