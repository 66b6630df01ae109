// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

/** What the builders collect and the picker dialogs read. */
public class PickerOptions {
    public final Context context;
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleSize = 18;
    public int titleColor = Color.BLACK;
    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int titleBgColor = 0xfff5f5f5;
    public int bgColor = Color.WHITE;
    public boolean outsideCancelable = true;
    public boolean isDialog;
    public boolean cyclic;
    public int dividerColor = 0xffd5d5d5;
    public int textColorCenter = 0xff2a2a2a;
    public int contentTextSize = 18;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
