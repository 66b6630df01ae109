/*
 * Keeps the context and WXPay instance given at construction for a WeChat payment flow; pay() and
 * sendPayReq() have empty bodies, and the order fields are never assigned.
 */
package com.selnedex.Business.utils.payUtil;

import android.content.Context;

public class WeChatPayService {

    private String body;
    private String out_trade_no;
    private String total_fee;
    private int type;
    private static final String TAG = "WeChatPayService";

    private Context context;
    private WXPay wxPay;
    public WeChatPayService(Context context,WXPay wxPay) {
        this.context = context;
        this.wxPay=wxPay;
    }

    private void sendPayReq() {
    }



    public void pay() {
    }




}
