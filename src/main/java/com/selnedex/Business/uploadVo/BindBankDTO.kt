package com.selnedex.Business.uploadVo

/**
 * @Des :绑定银行卡
 */
data class BindBankDTO(
        var bankCardNum:String? = "",
        var bankName:String? = "",
        var cellphone:String? = "",
        var isDefault:String? = "",
        var smsCode:String? = ""
)
