/*
 * Edit dialog button callbacks that receive the entered text; the right handler also gets the
 * Dialog.
 */
package com.selnedex.Business.interfaces;

import android.app.Dialog;

/**
 * 编辑对话框
 */

public interface OnEditDialogCallBackListener {
    void onRightBtnClick(Dialog dialog, String edit);
    void onLeftBtnClick(String edit);
}
