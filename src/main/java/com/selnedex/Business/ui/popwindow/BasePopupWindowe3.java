package com.selnedex.Business.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing one inflated layout, full width (or the given width) and as tall as its
 * content; touching outside closes it. Subclasses look their views up in getRootView() from
 * initView().
 */
public abstract class BasePopupWindowe3 extends PopupWindow {
    private View rootView;

    public BasePopupWindowe3(Context context, int layout) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, layout);
    }

    public BasePopupWindowe3(Activity activity, int width, int layout) {
        this((Context) activity, width, layout);
    }

    private BasePopupWindowe3(Context context, int width, int layout) {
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
