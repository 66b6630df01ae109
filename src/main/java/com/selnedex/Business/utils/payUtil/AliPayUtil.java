/*
 * Runs a payment step on a new background thread so the calling thread is not blocked; the
 * runnable's body is empty.
 */
package com.selnedex.Business.utils.payUtil;

import android.content.Context;

public class AliPayUtil {


    public static void AliPay(final Context context, final String orderInfo){

        Runnable payRunnable = new Runnable()  {
            @Override
            public void run() {
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
