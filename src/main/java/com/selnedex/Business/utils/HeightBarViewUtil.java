/*
 * Sizes a spacer view to the status bar height reported by BarUtils, so layout content can start
 * below a bar drawn over it.
 */
package com.selnedex.Business.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zds.base.util.BarUtils;

public class HeightBarViewUtil {

    /** Makes view as tall as the status bar. */
    public static void barHeight(Context context, View view) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = BarUtils.getStatusBarHeight(context);
        if (lp == null) {
            // A view that was never laid out in a parent has no LayoutParams, so a full-width one
            // is created.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
