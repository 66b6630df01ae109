/*
 * A Builder collects texts and a callback, build() hands them to the constructor, and show()
 * inflates dialog_edite_one. show() fills in the title, buttons, alert line and hint, then wraps
 * the view in a fresh BaseDialog. The text reaches the callback unchecked, so it may be empty or
 * only spaces, and it is not trimmed.
 */
package com.selnedex.Business.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.interfaces.OnEditDialogCallBackListener

/**
 * One-field text dialog. The left button cancels (its callback gets the text); the right button
 * hands the dialog and the text to the callback, which decides when to close it.
 */
class EditeOneDialog(
    private val context: Context?, private val title: String, private val leftText: String,
    private val rightText: String, private val hindText: String, private val alertText: String,
    private val callBack: OnEditDialogCallBackListener?
) {
    /**
     * Builder.context must have been called, or the !! throws a NullPointerException. Each call
     * inflates a new view and a new dialog.
     */
    fun show() {
        val inflate = LayoutInflater.from(context!!).inflate(R.layout.dialog_edite_one, null)
        val editText = inflate.findViewById<EditText>(R.id.et_context)
        inflate.findViewById<TextView>(R.id.tv_title).text = title
        inflate.findViewById<TextView>(R.id.tv_left).text = leftText
        inflate.findViewById<TextView>(R.id.tv_right).text = rightText
        inflate.findViewById<TextView>(R.id.tv_showAlert).text = alertText
        editText.hint = hindText
        // getUnInstance gives this dialog a builder of its own, so showing it never dismisses a
        // dialog held by the shared instance. The window takes 90% of the screen's width and 40%
        // of its height.
        BaseDialog.getUnInstance().isCancelable(true).setLayoutView(inflate, context)
            .setWindow(0.90, 0.40)
            .setOnCancelClickListener(inflate.findViewById(R.id.tv_left)) { dialog ->
                callBack?.onLeftBtnClick(editText.text.toString())
                // The dialog closes after the left callback returns, so that callback cannot keep
                // it open.
                dialog.dismiss()
            }
            .setOnClickListener(inflate.findViewById(R.id.tv_right)) { _, dialog ->
                callBack?.onRightBtnClick(dialog, editText.text.toString())
            }
            .show()
    }

    class Builder {
        private var context: Context? = null
        private var callBack: OnEditDialogCallBackListener? = null
        private var title = "温馨提示"
        private var leftText = "取消"
        private var rightText = "确定"
        /**
         * This hint shows unless setHindText replaces it.
         */
        private var hindText = "请输入原因"
        private var alertText = ""

        fun context(context: Context): Builder {
            this.context = context
            return this
        }

        fun callBack(callBack: OnEditDialogCallBackListener): Builder {
            this.callBack = callBack
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setLeftText(leftText: String): Builder {
            this.leftText = leftText
            return this
        }

        fun setRightText(rightText: String): Builder {
            this.rightText = rightText
            return this
        }

        fun setHindText(hindText: String): Builder {
            this.hindText = hindText
            return this
        }

        fun setAlertText(alertText: String): Builder {
            this.alertText = alertText
            return this
        }

        /**
         * No field is validated here; a missing context only fails in show().
         */
        fun build(): EditeOneDialog {
            return EditeOneDialog(context, title, leftText, rightText, hindText, alertText, callBack)
        }
    }
}
