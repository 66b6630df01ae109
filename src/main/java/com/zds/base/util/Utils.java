package com.zds.base.util;

import android.content.Context;

import com.zds.base.SelfAppContext;

public class Utils {

    /** The application context that MyApplication stored in SelfAppContext. */
    public static Context getContext() {
        return SelfAppContext.appContext;
    }
}
