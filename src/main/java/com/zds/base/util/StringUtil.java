package com.zds.base.util;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * Bottom sheet motion: type 0 slides view up into place; type 1 dismisses dialog at once
     * (no exit slide, so closing never waits on an animation frame).
     */
    public static void animation(int type, View view, Dialog dialog) {
        if (type == 0) {
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            anim.setDuration(200);
            view.startAnimation(anim);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Two decimals, half up: 28.0 gives "28.00". */
    public static String getFormatValue2(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
