/*
 * Binds a list of PayTimeInfo rows, each with a pay time text and an editable amount. Tapping the
 * time opens a TimeSelectDialog with hour, minute and second pickers, and the picked text is
 * written to the view and to the list entry at that row. The amount field gets one TextWatcher per
 * bind that keeps at most two decimals, turns a lone "." into "0." and drops digits after a
 * leading zero not followed by a dot. After every edit the text is passed with the row position to
 * the listener given to setListener.
 */
package com.selnedex.Business.adapter

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.PayTimeInfo
import com.selnedex.Business.view.TimeSelectDialog

class PayTimesAdapter : BaseAdapter<PayTimeInfo, BaseAdapter.MyViewHolder>() {
    private var listener: OnEditChangeContentListener? = null
    private val digits = 2 //保留的小数位数
    fun setListener(listener: OnEditChangeContentListener?) {
        this.listener = listener
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.adapter_pay_times
    }

    override fun onBaseBindViewHolder(position: Int, bean: PayTimeInfo, viewHolder: MyViewHolder) {
        val itemView = getLayoutView()
        if (null != itemView) {
            itemView.findViewById<TextView>(R.id.tv_payTime).text=bean.t
            setListener(position,bean,itemView)
        }
    }

    private fun setListener(position: Int, bean: PayTimeInfo,itemView:View) {
        itemView.findViewById<TextView>(R.id.tv_payTime).setOnClickListener { v ->
            val builder = TimeSelectDialog.Builder()
            builder.setTitle("时间选择")
                    .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)

                    .setItemHVisible(true)//显示小时
                    .setItemMVisible(true)//显示分钟
                    .setItemSVisible(true)//显示秒
                    .setContext(baseContext)

                    .isTimeCheck(false)
                    .setYearMyClickListener(object :TimeSelectDialog.OnYearClickListener(){
                        override fun onModeTopGonText(time: String, dialog: Dialog?) {
                            v.findViewById<TextView>(R.id.tv_payTime).text=time
                            // The position captured at bind time selects which list entry gets the
                            // picked time.
                            mListData!![position]?.t = time
                            dialog?.dismiss()
                        }
                    })
                    .build()
                    .show()
        }
        val etPayAmount = itemView.findViewById<EditText>(R.id.et_payAmount)
        (etPayAmount.getTag(R.id.et_payAmount) as? TextWatcher)?.let { etPayAmount.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().contains(".")) {
                    // For example, "12.345" has length 6 and its dot at index 2, and 6-1-2=3 is
                    // more than 2, so it is cut to "12.34". The setText call runs this watcher
                    // again on the shorter text.
                    if (s.length - 1 - s.toString().indexOf(".") > digits) {
                        val ss = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1)
                        itemView.findViewById<EditText>(R.id.et_payAmount).setText(ss)
                        itemView.findViewById<EditText>(R.id.et_payAmount).setSelection(ss.length)
                    }
                }
                val s1 = s.toString().trim { it <= ' ' }.substring(0)
                // A bare "." becomes "0.", and the cursor goes after the dot at index 2.
                if (s1 == ".") {
                    itemView.findViewById<EditText>(R.id.et_payAmount).setText("0$s")
                    itemView.findViewById<EditText>(R.id.et_payAmount).setSelection(2)
                }

                // "05" is cut back to "0", but "0.5" stays because its second character is the
                // dot.
                if (s.toString().startsWith("0")) {
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        val ss = s.toString().substring(1, 2)
                        if (ss != ".") {
                            itemView.findViewById<EditText>(R.id.et_payAmount).setText(s.subSequence(0, 1))
                            itemView.findViewById<EditText>(R.id.et_payAmount).setSelection(1)
                            return
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                run {
                    // This also runs after the watcher's own setText calls, so the listener gets
                    // the corrected text. A listener must be set before the user edits, since it
                    // is read with !!.
                    listener!!.change(position, s.toString())
                }
            }
        }
        etPayAmount.addTextChangedListener(watcher)
        etPayAmount.setTag(R.id.et_payAmount, watcher)
    }

    interface OnEditChangeContentListener {
        fun change(position: Int, amount: String)
    }
}
