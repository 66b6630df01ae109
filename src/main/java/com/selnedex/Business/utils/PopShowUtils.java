/*
 * Shows a PopupWindow below an anchor view. On API 24 and above it first sets the popup's height
 * to the space between the anchor's bottom and the screen's bottom.
 */
package com.selnedex.Business.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class PopShowUtils {


    public static void showAsDropDown(PopupWindow popupWindow,View view){

        if (Build.VERSION.SDK_INT < 24){
            popupWindow.showAsDropDown(view);
        }else {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Example: a display height of 1920 and an anchor bottom at 400 give a popup height of
            // 1520.
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(view);
        }

    }

}
