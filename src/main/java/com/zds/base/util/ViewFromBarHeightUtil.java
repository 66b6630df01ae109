package com.zds.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ViewFromBarHeightUtil {

    /** Makes view as tall as the status bar, for screens drawn under a translucent bar. */
    public static void setHeight(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = BarUtils.getStatusBarHeight(activity);
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
