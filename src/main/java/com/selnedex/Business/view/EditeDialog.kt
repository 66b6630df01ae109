/*
 * Shows a dialog with a title, a hinted text field, an alert line and two buttons, then reports
 * the typed text to an OnEditDialogCallBackListener. The Builder holds default texts and hands
 * every value to the constructor, and show() inflates the layout and fills it. The left button
 * accepts only non-blank text: otherwise it shows a toast and keeps the dialog open. The right
 * button passes the dialog and the text to onRightBtnClick without dismissing, so that listener
 * decides when the dialog closes.
 */
package com.selnedex.Business.view

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.view.LayoutInflater
import com.selnedex.Business.R
import com.selnedex.Business.interfaces.OnEditDialogCallBackListener

class EditeDialog(
     context: Activity?, title: String?,  leftText: String?,
     rightText: String?,  hindText: String?,  alertText: String?,  callBack: OnEditDialogCallBackListener?) {
    var title: String?= null
    private var leftText: String?= null
    private var rightText: String?= null
    private var hindText: String?= null
    private var alertText: String?= null
    private var context: Activity?= null
    private var callBack: OnEditDialogCallBackListener?= null
    init {
        this.context = context
        this.title = title
        this.leftText = leftText
        this.rightText = rightText
        this.hindText = hindText
        this.alertText = alertText
        this.callBack = callBack
    }
    fun show() {
        // context!! makes show() throw when the Builder was never given an Activity.
        var inflate = LayoutInflater.from(context!!).inflate(R.layout.dialog_editetext, null)
        inflate.findViewById<TextView>(R.id.tv_title).setText(title)
        inflate.findViewById<TextView>(R.id.tv_left).setText(leftText)
        inflate.findViewById<TextView>(R.id.tv_right).setText(rightText)
        inflate.findViewById<EditText>(R.id.et_context).setHint(hindText)
        inflate.findViewById<TextView>(R.id.tv_showAlert).setText(alertText)
        // The left button is wired through the cancel listener, yet it is the one that validates
        // and submits the text.
        BaseDialog.getUnInstance().isCancelable(true).setLayoutView(inflate, context!!)
                .setWindow(0.90, 0.40)
                .setOnCancelClickListener(inflate.findViewById(R.id.tv_left),
                        {
                            dialog->

                            if (inflate.findViewById<EditText>(R.id.et_context).text.toString().isBlank()){
                                Toast.makeText(context!!,"请输入审核意见",Toast.LENGTH_SHORT)
                                        .show()
                            }
                            else{
                                callBack?.onLeftBtnClick(inflate.findViewById<EditText>(R.id.et_context).text.toString())
                                // Dismissal happens only after onLeftBtnClick has received the
                                // non-blank text.
                                dialog.dismiss()
                            }

                        }).setOnClickListener(inflate.findViewById(R.id.tv_right),
                        { v, dialog ->
                            callBack?.onRightBtnClick(dialog,inflate.findViewById<EditText>(R.id.et_context).text.toString())
                        }).show()

    }


    /**
     * Each setter returns the Builder for chaining, and any text left unset keeps the default
     * below.
     */
    class Builder {
        private var context: Activity? = null
        private var callBack: OnEditDialogCallBackListener?= null
        private var title = "温馨提示"
        private var leftText = "取消"
        private var rightText = "确定"
        private var hindText = "请再次输入原因"
        private var alertText =""
        /**
         * This must be called before show(), since the dialog unwraps the context with !!.
         */
        fun context(context: Activity):Builder{
            this.context=context
            return  this
        }
        fun callBack(callBack: OnEditDialogCallBackListener):Builder{
            this.callBack=callBack
            return  this
        }
        fun setTitle(title:String):Builder{
            this.title=title
            return  this
        }
        fun setLeftText(leftText:String):Builder{
            this.leftText=leftText
            return this
        }
        fun setRightText(rightText:String):Builder{
            this.rightText=rightText
            return this
        }
        fun setHindText(hindText:String):Builder{
            this.hindText=hindText
            return this
        }
        fun setAlertText(alertText:String):Builder{
            this.alertText=alertText
            return this
        }
        /**
         * The callback may still be null here; both buttons then do nothing with the text, though
         * the left one still dismisses.
         */
        fun build():EditeDialog{
            return EditeDialog(context,title,leftText,rightText,hindText,alertText,callBack)
        }

    }
}
