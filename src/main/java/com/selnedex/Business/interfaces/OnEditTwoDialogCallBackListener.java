/*
 * Two-text edit dialog callbacks; only the right handler also receives the Dialog.
 */
package com.selnedex.Business.interfaces;

import android.app.Dialog;

/**
 * 编辑对话框
 */

public interface OnEditTwoDialogCallBackListener {
    void onRightBtnClick(Dialog dialog, String text1, String text2);
    void onLeftBtnClick(String text1, String text2);
}
