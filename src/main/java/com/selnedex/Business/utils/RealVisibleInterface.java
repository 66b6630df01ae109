/*
 * Contract for measuring how much of registered child or parent views is really on screen.
 * calculateRealVisible does the measuring, and each registered listener receives the result as an
 * integer ratio.
 */
package com.selnedex.Business.utils;

import android.view.View;

public interface RealVisibleInterface {

    /**
     * 注册child view
     */
    void registerView(View view, OnRealVisibleListener onRealVisibleListener);

    /**
     * 注册parent view
     */
    void registerParentView(View parent, OnRealVisibleListener onRealVisibleListener);


    void clearRealVisibleTag();


    /**
     * 计算view真实显示位置以及比例
     */
    void calculateRealVisible();

    interface OnRealVisibleListener {
        /**
         * 回调view真实可见情况
         */
        void onRealVisible(int ratio);
    }

}
