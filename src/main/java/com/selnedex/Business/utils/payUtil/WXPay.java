package com.selnedex.Business.utils.payUtil;

/**
 * The WeChat payment order a web page hands to BaseAndroidJs.appDoWechatPayment, parsed from its
 * JSON and passed to WeChatPayService, which reads nothing from it yet.
 */
public class WXPay {
}
