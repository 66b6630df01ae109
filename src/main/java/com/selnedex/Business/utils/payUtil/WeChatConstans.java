/*
 * Holds the WeChat app ID and app secret as shared compile-time string constants for payment code.
 */
package com.selnedex.Business.utils.payUtil;

/**
 * Description: 微信基本常量
 *
 */
public class WeChatConstans {
    /**
     * 微信APP_ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APPSecret = "YOUR_WECHAT_APP_SECRET";

}
