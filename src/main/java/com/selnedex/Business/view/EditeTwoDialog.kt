/*
 * A Builder stores the title and three string pairs: labels, hints and alert lines. build() passes
 * them on, and show() inflates dialog_edite_two, writing element 0 of each pair to the first
 * field's views and element 1 to the second's. Both field texts go to the callback raw, in that
 * same order, on either button.
 */
package com.selnedex.Business.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.interfaces.OnEditTwoDialogCallBackListener

/**
 * Two-field dialog: each field has a label, a hint and an alert line under it. The left button
 * cancels; the right button hands the dialog and both texts to the callback, which checks them
 * and decides when to close it.
 */
class EditeTwoDialog(
    private val context: Context?, private val title: String, private val showText: Array<String>,
    private val hindText: Array<String>, private val alertText: Array<String>,
    private val callBack: OnEditTwoDialogCallBackListener?
) {
    /**
     * The arrays are read at indexes 0 and 1. The Builder always makes two-element arrays, but a
     * direct constructor call with shorter ones throws ArrayIndexOutOfBoundsException. The context
     * must be set, or the !! throws a NullPointerException.
     */
    fun show() {
        val inflate = LayoutInflater.from(context!!).inflate(R.layout.dialog_edite_two, null)
        val editOne = inflate.findViewById<EditText>(R.id.et_context1)
        val editTwo = inflate.findViewById<EditText>(R.id.et_context2)
        inflate.findViewById<TextView>(R.id.tv_title).text = title
        inflate.findViewById<TextView>(R.id.tv_showOne).text = showText[0]
        inflate.findViewById<TextView>(R.id.tv_showTwo).text = showText[1]
        inflate.findViewById<TextView>(R.id.tv_alertOne).text = alertText[0]
        inflate.findViewById<TextView>(R.id.tv_alertTwo).text = alertText[1]
        editOne.hint = hindText[0]
        editTwo.hint = hindText[1]
        // A fresh, non-shared BaseDialog is used. The height share is 0.50, above the one-field
        // dialog's 0.40, to fit the second field.
        BaseDialog.getUnInstance().isCancelable(true).setLayoutView(inflate, context)
            .setWindow(0.90, 0.50)
            .setOnCancelClickListener(inflate.findViewById(R.id.tv_left)) { dialog ->
                callBack?.onLeftBtnClick(editOne.text.toString(), editTwo.text.toString())
                // The dialog closes after the left callback returns, so that callback cannot keep
                // it open.
                dialog.dismiss()
            }
            .setOnClickListener(inflate.findViewById(R.id.tv_right)) { _, dialog ->
                callBack?.onRightBtnClick(dialog, editOne.text.toString(), editTwo.text.toString())
            }
            .show()
    }

    class Builder {
        private var context: Context? = null
        private var callBack: OnEditTwoDialogCallBackListener? = null
        private var title = "温馨提示"
        /**
         * Empty defaults leave any pair that is never set blank in the layout.
         */
        private var showText = arrayOf("", "")
        private var hindText = arrayOf("", "")
        private var alertText = arrayOf("", "")

        fun context(context: Context): Builder {
            this.context = context
            return this
        }

        fun callBack(callBack: OnEditTwoDialogCallBackListener): Builder {
            this.callBack = callBack
            return this
        }

        /**
         * This setter writes the dialog title; the Builder has no other title setter.
         */
        fun setTitle_2(title: String): Builder {
            this.title = title
            return this
        }

        /** The two fields' labels. */
        fun setShowText(one: String, two: String): Builder {
            showText = arrayOf(one, two)
            return this
        }

        /**
         * The first argument becomes the first field's hint and the second argument the second
         * field's.
         */
        fun setHindText(one: String, two: String): Builder {
            hindText = arrayOf(one, two)
            return this
        }

        fun setAlertText(one: String, two: String): Builder {
            alertText = arrayOf(one, two)
            return this
        }

        fun build(): EditeTwoDialog {
            return EditeTwoDialog(context, title, showText, hindText, alertText, callBack)
        }
    }
}
