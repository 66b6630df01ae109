/*
 * Android broadcast receiver whose onReceive accepts any delivered intent and performs no action
 * on it.
 */
package com.selnedex.Business.utils.payUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {
	@Override 
	public void onReceive(Context context, Intent intent) { 
	} 
}
