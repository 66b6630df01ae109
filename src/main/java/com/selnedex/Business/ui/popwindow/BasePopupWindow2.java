package com.selnedex.Business.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of the given width showing one inflated layout, as tall as its content; touching
 * outside closes it. Subclasses look their views up in getRootView() from initView().
 */
public abstract class BasePopupWindow2 extends PopupWindow {
    private View rootView;

    public BasePopupWindow2(Context context, int width, int layout) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(rootView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public View getRootView() {
        return rootView;
    }

    abstract void initView();
}
