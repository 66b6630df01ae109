/*
 * A Builder gathers texts, limits, the start count and a callback; build() passes them to the
 * constructor, and each show() inflates dialog_edite_num afresh and wraps it in a new BaseDialog.
 * The minus and plus buttons and the right button all read the field's text on each click, so
 * typed and stepped values are handled alike. The range is not enforced while typing; it is
 * checked only when the right button is pressed.
 */
package com.selnedex.Business.view

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.selnedex.Business.R
import com.selnedex.Business.interfaces.OnEditDialogCallBackListener

/**
 * Number dialog: a count between min and max, starting at num, changed by typing or by the minus
 * and plus buttons. The left button cancels; the right button hands the dialog and the count to
 * the callback (only a count within min..max), which decides when to close it.
 */
class EditeNumDialog(
    private val context: Context?, private val title: String, private val leftText: String,
    private val rightText: String, private val hindText: String, private val alertText: String,
    private val min: Int, private val max: Int, private val num: Int,
    private val callBack: OnEditDialogCallBackListener?
) {
    /**
     * The context must be set through Builder.context before show(), or the !! throws a
     * NullPointerException. Two calls give two independent dialogs.
     */
    fun show() {
        val inflate = LayoutInflater.from(context!!).inflate(R.layout.dialog_edite_num, null)
        val editText = inflate.findViewById<EditText>(R.id.et_num)
        inflate.findViewById<TextView>(R.id.tv_title).text = title
        inflate.findViewById<TextView>(R.id.tv_left).text = leftText
        inflate.findViewById<TextView>(R.id.tv_right).text = rightText
        inflate.findViewById<TextView>(R.id.tv_showAlert).text = alertText
        editText.hint = hindText
        // A plain number keyboard offers no minus sign, but digits beyond the Int range can still
        // be typed; toIntOrNull turns those into null.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.setText(num.toString())
        inflate.findViewById<TextView>(R.id.tv_minus).setOnClickListener {
            // Empty or unparsable text counts as min, so with min 0 and an empty field the result
            // is maxOf(0, -1) = 0.
            val n = editText.text.toString().toIntOrNull() ?: min
            editText.setText(maxOf(min, n - 1).toString())
        }
        inflate.findViewById<TextView>(R.id.tv_plus).setOnClickListener {
            // For example, text "5" with max 5 stays at minOf(5, 6) = 5, and an empty field with
            // min 0 becomes 1.
            val n = editText.text.toString().toIntOrNull() ?: min
            editText.setText(minOf(max, n + 1).toString())
        }
        // getUnInstance keeps this dialog from closing one held by the shared builder.
        // isCancelable runs before setLayoutView, so the new Dialog picks the flag up. The window
        // is 90% of the screen's width and 40% of its height.
        BaseDialog.getUnInstance().isCancelable(true).setLayoutView(inflate, context)
            .setWindow(0.90, 0.40)
            .setOnCancelClickListener(inflate.findViewById(R.id.tv_left)) { dialog ->
                callBack?.onLeftBtnClick(editText.text.toString())
                // The callback gets the raw text first, then the dialog closes whatever the
                // callback did.
                dialog.dismiss()
            }
            .setOnClickListener(inflate.findViewById(R.id.tv_right)) { _, dialog ->
                val n = editText.text.toString().trim().toIntOrNull()
                // With min 1 and max 10: "12" and "" both toast, and " 7 " is trimmed and passes
                // as 7.
                if (n == null || n < min || n > max) {
                    Toast.makeText(context, "请输入${min}到${max}之间的数量", Toast.LENGTH_SHORT).show()
                } else {
                    // The dialog stays open here. n.toString() normalises the text, so "007"
                    // reaches the callback as "7".
                    callBack?.onRightBtnClick(dialog, n.toString())
                }
            }
            .show()
    }

    class Builder {
        private var context: Context? = null
        private var callBack: OnEditDialogCallBackListener? = null
        private var title = "温馨提示"
        private var leftText = "取消"
        private var rightText = "确定"
        private var hindText = "请输入数量"
        private var alertText = ""
        private var min = 0
        /**
         * With the defaults min 0 and max Int.MAX_VALUE, any count that fits in an Int and is at
         * least 0 passes the right button.
         */
        private var max = Int.MAX_VALUE
        private var num = 0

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

        fun setHindText(hindText: String): Builder {
            this.hindText = hindText
            return this
        }

        fun setAlertText(alertText: String): Builder {
            this.alertText = alertText
            return this
        }

        /** The smallest and largest count allowed, and the count shown at first. */
        fun setNum(min: Int, max: Int, num: Int): Builder {
            this.min = min
            this.max = max
            this.num = num
            return this
        }

        /**
         * No field is validated here. A missing context fails only later, in show().
         */
        fun build(): EditeNumDialog {
            return EditeNumDialog(context, title, leftText, rightText, hindText, alertText, min, max, num, callBack)
        }
    }
}
