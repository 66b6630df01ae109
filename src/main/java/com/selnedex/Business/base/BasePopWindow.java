/*
 * Builds and shows a drop-down popup from one shared object: callers chain setters to record the
 * activity, content view, anchor, offset, width ratio and optional list, then call show(). show()
 * builds a new PopupWindow each time, sized from the activity's display and placed below the
 * anchor. It then runs isShowing(), which fires the showing callback and hooks the dismiss
 * callback. addView must come before show(), because show() reads the display size through the
 * stored activity without a null check.
 */
package com.selnedex.Business.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * One shared instance serves every caller, and its settings and listeners carry over between uses
 * until they are set again or the activity they were added with is destroyed.
 */
public class BasePopWindow {
    /**
     * Created by getInstance and read by release and dismiss.
     */
    private static BasePopWindow basePopWindow;
    /**
     * Sizes the window from its display; release matches against it by identity.
     */
    private Activity mActivity;
    private View viewId;
    /**
     * Replaced on every show(); null before the first show and after release.
     */
    private PopupWindow window;
    /**
     * Horizontal pixel offset passed to showAsDropDown; the vertical offset is always 0.
     */
    private int xOff = 0;
    private boolean outsideTouchable = true;
    private View dropDownView;


    /**
     * Public, so callers may also assign it directly; release clears both callbacks.
     */
    public OnPopWindowShowing OnPopWindowShowing;
    public OnPopWindowDismiss OnPopWindowDismiss;

    public BasePopWindow() {
    }

    /**
     * 设置窗口宽度与activity的占比
     */
    private double windowWith = 0.4;
    /**
     * Only its size is read: more than four items caps the height at 40% of the display.
     */
    private List dataList;
    private View parentView;
    private View fillView;

    /**
     * The listener reads window at click time, so a click before any show() passes null, and later
     * clicks get the newest window.
     */
    public BasePopWindow addClickListener(View id, final BasePopWindowClick click) {
        id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(window, v);
            }
        });

        return this;
    }

    public BasePopWindow addFillView(View fillView) {
        this.fillView = fillView;

        return this;
    }

    public BasePopWindow addParentView(View parentView) {
        this.parentView = parentView;

        return this;
    }

    public BasePopWindow setXOff(int xOff) {
        this.xOff = xOff;

        return this;
    }

    /**
     * Fraction of the display width, e.g. 0.4 on a 1080-pixel display gives 432 pixels.
     */
    public BasePopWindow setWindowWith(double windowWith) {
        this.windowWith = windowWith;

        return this;
    }


    public BasePopWindow addList(List dataList) {
        this.dataList = dataList;

        return this;
    }

    /**
     * Created on the first call only; later calls return the same object, so earlier settings
     * remain.
     */
    public static BasePopWindow getInstance() {
        if (basePopWindow == null) {
            synchronized (BasePopWindow.class) {
                if (basePopWindow == null) {
                    basePopWindow = new BasePopWindow();
                }
            }
        }
        return basePopWindow;
    }

    /**
     * MyApplication calls this for every destroyed activity: a window added with that activity is
     * dismissed and everything it held is let go.
     */
    public static void release(Activity activity) {
        BasePopWindow pop = basePopWindow;
        // Any other activity leaves the state untouched; dataList, xOff, windowWith and
        // outsideTouchable are kept even on a match.
        if (pop == null || pop.mActivity != activity) {
            return;
        }
        if (pop.window != null) {
            pop.window.dismiss();
        }
        pop.window = null;
        pop.mActivity = null;
        pop.viewId = null;
        pop.dropDownView = null;
        pop.parentView = null;
        pop.fillView = null;
        pop.OnPopWindowShowing = null;
        pop.OnPopWindowDismiss = null;
    }

    public BasePopWindow addView(Activity activity, View viewId) {
        mActivity = activity;
        this.viewId = viewId;

        return this;
    }

    public BasePopWindow addDropDownView(View dropDownView) {
        this.dropDownView = dropDownView;

        return this;
    }

    /**
     * 点击窗口外框是否取消窗口
     */
    public BasePopWindow setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;

        return this;
    }

    public BasePopWindow show() {
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The final argument makes the window focusable; the MATCH_PARENT width is always
        // overwritten below.
        window = new PopupWindow(viewId, params.width, params.height, true);

        // E.g. five items on a 2000-pixel-high display give an 800-pixel height; four or fewer
        // keep WRAP_CONTENT.
        if (dataList != null && dataList.size() > 4) {
            int windowHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            window.setHeight((int) (windowHeight * 0.4));
        }


        int windowWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        window.setWidth((int) (windowWidth * windowWith));
        ColorDrawable dw = new ColorDrawable();
        window.setBackgroundDrawable(dw);
        //显示在空白部分关闭窗体
        window.setOutsideTouchable(outsideTouchable);
        window.setTouchable(true);
        window.showAsDropDown(dropDownView, xOff, 0);

        // Runs after showAsDropDown, so the showing callback fires once the window is already on
        // screen.
        isShowing();

        return this;
    }

    private BasePopWindow bgColor() {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(lp);
            }
        });

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);

        return this;
    }

    /**
     * 通知显示回调并注册关闭回调
     */
    public BasePopWindow isShowing() {
        if (OnPopWindowShowing != null) {
            OnPopWindowShowing.isShowing();
        }

        // Replaces any earlier dismiss listener; the field is read at dismiss time, so a callback
        // set after show() still fires.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (OnPopWindowDismiss != null) {
                    OnPopWindowDismiss.isDismiss();
                }
            }
        });

        return this;
    }

    public BasePopWindow addPopWindowShowing(OnPopWindowShowing OnPopWindowShowing) {
        this.OnPopWindowShowing = OnPopWindowShowing;

        return this;
    }

    public BasePopWindow addPopWindowDismiss(OnPopWindowDismiss OnPopWindowDismiss) {
        this.OnPopWindowDismiss = OnPopWindowDismiss;

        return this;
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Does nothing before the first show() or after release.
        if (basePopWindow != null) {
            if (window != null) {
                window.dismiss();
            }
        }
    }

    public interface OnPopWindowShowing {
        void isShowing();
    }

    public interface OnPopWindowDismiss {
        void isDismiss();
    }

    /**
     * addClickListener uses this raw and passes the clicked View.
     */
    public interface BasePopWindowClick<T> {
        void onClick(PopupWindow window, T view);
    }
}
