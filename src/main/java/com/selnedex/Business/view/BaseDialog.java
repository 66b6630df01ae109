package com.selnedex.Business.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds a dialog around a view the caller inflated. getInstance() shares one builder, so a new
 * dialog from it replaces the last; getUnInstance() gives a builder of its own.
 */
public class BaseDialog {
    private static BaseDialog instance;
    private Dialog dialog;
    private boolean cancelable = true;
    private double widthScale = 0.8;
    private double heightScale = -1;

    public interface OnSureClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnCancelClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnBaseClickListener {
        void onClick(View view, Dialog dialog);
    }

    public static synchronized BaseDialog getInstance() {
        if (instance == null) {
            instance = new BaseDialog();
        }
        return instance;
    }

    public static BaseDialog getUnInstance() {
        return new BaseDialog();
    }

    /** A new dialog holding the view; the builder's last dialog is closed. */
    public BaseDialog setLayoutView(View view, Context context) {
        dissmissDialog();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        return this;
    }

    public BaseDialog isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    /** Width and height as shares of the screen's; a share of 0 or less wraps the content. */
    public BaseDialog setWindow(double widthScale, double heightScale) {
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        return this;
    }

    public BaseDialog dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return this;
    }

    public BaseDialog setOnSureClickListener(View view, final OnSureClickListener listener) {
        view.setOnClickListener(v -> listener.onClick(dialog));
        return this;
    }

    /** A click on the view closes the dialog. */
    public BaseDialog setOnCancelClickListener(View view) {
        view.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public BaseDialog setOnCancelClickListener(View view, final OnCancelClickListener listener) {
        view.setOnClickListener(v -> listener.onClick(dialog));
        return this;
    }

    public BaseDialog setOnClickListener(View view, final OnBaseClickListener listener) {
        view.setOnClickListener(v -> listener.onClick(v, dialog));
        return this;
    }

    public void show() {
        show(Gravity.CENTER, widthScale);
    }

    /** Shows the dialog along the bottom, the screen's full width. */
    public void bottomShow() {
        show(Gravity.BOTTOM, 1);
    }

    private void show(int gravity, double width) {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * width);
            params.height = heightScale > 0 && gravity == Gravity.CENTER ? (int) (metrics.heightPixels * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
