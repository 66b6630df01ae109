package com.zds.base.util;

import android.content.Context;
import android.content.res.Resources;

public class BarUtils {

    /** The system status bar height in px, 0 when the platform does not define it. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
