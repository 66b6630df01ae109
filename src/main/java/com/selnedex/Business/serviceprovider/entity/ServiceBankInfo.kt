package com.selnedex.Business.serviceprovider.entity

import java.io.Serializable

/**
 *@function 服务商银行卡资料
 */
data class ServiceBankInfo(
    val id: String,//数据Id
    val bankName: String,//银行卡名字
    val bankCardNum: String,//银行卡卡号
    val cellphone: String,//手机号
    var isDefault: String,//是否默认
    val serviceId: String//服务商id
) : Serializable
