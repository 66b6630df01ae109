/*
 * Collects shipping details for a retail order in a cancelable dialog: a company picked from a
 * list built from the express-company JSON, a typed tracking number and a send time from a time
 * picker. On confirm, the fields are checked in order (company, number, time). The company name is
 * then mapped to its code by scanning the parsed JSON list, and a SendGoodsDTO is handed to the
 * listener together with the dialog. This code never dismisses the dialog after a successful
 * confirm, so the listener decides when it closes. The Builder fills in a default title and an
 * empty JSON string.
 */
package com.selnedex.Business.view

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.view.LayoutInflater
import com.selnedex.Business.R
import com.selnedex.Business.entity.ExpressCompanyInfo
import com.selnedex.Business.uploadVo.SendGoodsDTO
import com.zds.base.json.FastJsonUtil

/**
 * 零售商发货
 */
class RetailSendGoodsDialog(private val context: Activity?, var title: String?, var expressCompaniesJson: String?, private val callBack: OnSendGoodsDialogListener?) {
    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_send_goods_retail, null)
        view.findViewById<TextView>(R.id.tv_title).text = title

        // Both fields open a picker that writes the choice back into the same TextView, and the
        // confirm handler later reads that text as the selected value.
        view.findViewById<TextView>(R.id.tvSendTime).setOnClickListener { showSelectDateDailog(view.findViewById(R.id.tvSendTime)) }
        view.findViewById<TextView>(R.id.tvLogisticsCompany).setOnClickListener { showExpressCompanyDialog(view.findViewById(R.id.tvLogisticsCompany)) }

        BaseDialog.getUnInstance().isCancelable(true)
                .setLayoutView(view, context)
                .setWindow(0.9, 0.8)
                .setOnCancelClickListener(view.findViewById(R.id.tvBtnLeft), BaseDialog.OnCancelClickListener { dialog -> dialog.dismiss() })
                .setOnClickListener(view.findViewById(R.id.tvBtnRight), BaseDialog.OnBaseClickListener { v, baseDialog ->
                    //物流公司、物流单号、发货时间
                    val sendGoodsDTO = SendGoodsDTO()
                    // "请选择" is the unselected placeholder and counts as empty, like blank text;
                    // returning from the labeled lambda shows a toast and keeps the dialog open
                    // for correction.
                    if (view.findViewById<TextView>(R.id.tvLogisticsCompany).text.toString().trim().isBlank() || view.findViewById<TextView>(R.id.tvLogisticsCompany).text.toString().trim() == "请选择") {
                        Toast.makeText(context, "请选择物流公司", Toast.LENGTH_SHORT).show()
                        return@OnBaseClickListener
                    }
                    if (view.findViewById<EditText>(R.id.etLogisticsNumber).text.toString().trim().isBlank()) {
                        Toast.makeText(context, "请输入物流单号", Toast.LENGTH_SHORT).show()
                        return@OnBaseClickListener
                    }
                    // Number and name are stored before the send time is checked; if the time is
                    // missing, this partly filled DTO is simply discarded on return.
                    sendGoodsDTO.logisticsNo = view.findViewById<EditText>(R.id.etLogisticsNumber).text.toString().trim()
                    sendGoodsDTO.logisticeName = view.findViewById<TextView>(R.id.tvLogisticsCompany).text.toString().trim()
                    // The JSON is parsed again on every confirm. If names repeat, the last
                    // matching entry's code wins; if no name matches, logisticeCode keeps whatever
                    // value SendGoodsDTO starts with.
                    for (item in FastJsonUtil.getList(expressCompaniesJson, ExpressCompanyInfo::class.java)) {
                        if (item.logisticsName == view.findViewById<TextView>(R.id.tvLogisticsCompany).text.toString().trim()) {
                            sendGoodsDTO.logisticeCode = item.code
                        }
                    }
                    if (view.findViewById<TextView>(R.id.tvSendTime).text.toString().trim().isBlank() || view.findViewById<TextView>(R.id.tvSendTime).text.toString().trim() == "请选择") {
                        Toast.makeText(context, "请选择发货时间", Toast.LENGTH_SHORT).show()
                        return@OnBaseClickListener
                    }
                    sendGoodsDTO.sendTime = view.findViewById<TextView>(R.id.tvSendTime).text.toString().trim()
                    // The dialog goes to the listener without being dismissed here, so a failed
                    // submission can leave it open with the input intact.
                    callBack?.let { it.callBack(sendGoodsDTO, baseDialog) }

                }).show()
    }

    /**
     * 发货时间
     */
    private fun showSelectDateDailog(tvTime: TextView) {
        // The picker shows hour, minute and second items with time checking turned off; the chosen
        // time string is copied into tvTime and the picker closes.
        val timeSelectDialog = TimeSelectDialog.Builder()
                .setTitle("发货时间")
                .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
                .setItemHVisible(true)
                .setItemMVisible(true)
                .setItemSVisible(true)
                .setContext(context)
                .isTimeCheck(false)
                .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
                    override fun onModeTopGonText(time: String, dialog: Dialog) {
                        super.onModeTopGonText(time, dialog)
                        tvTime.text = time
                        dialog.dismiss()
                    }
                })
                .build()
        timeSelectDialog.show()
    }

    /**
     * @desc 快递公司选择
     */
    private fun showExpressCompanyDialog(tv: TextView) {
        // Custom companies are turned off, so only names from the JSON list can come back; a null
        // or empty item leaves the previous text, but the picker still closes.
        val dialog = ExpressCompanySelectDialog.Builder()
                .setTitle("快递公司选择")
                .setExpressCompaniesJson(expressCompaniesJson)
                .setAddCustomExpress(false)
                .setContext(context)
                .setItemClickListener(object : ExpressCompanySelectDialog.OnItemClickListener() {
                    override fun onItemClick(item: String?, dialog: Dialog?) {
                        if (!item.isNullOrEmpty()) {
                            tv.text = item
                        }
                        dialog?.dismiss()
                    }
                })
                .build()
        dialog.show()
    }

    /**
     * Defaults are a fixed title, an empty JSON string and null context and callback, all passed
     * unchanged to the constructor.
     */
    class Builder {
        private var context: Activity? = null
        private var title: String = "温馨提示"
        private var expressCompaniesJson: String = ""
        private var callBack: OnSendGoodsDialogListener? = null

        fun context(context: Activity): Builder {
            this.context = context
            return this
        }

        fun callBack(callBack: OnSendGoodsDialogListener): Builder {
            this.callBack = callBack
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setExpressCompaniesJson(expressCompaniesJson: String): Builder {
            this.expressCompaniesJson = expressCompaniesJson
            return this
        }

        fun build(): RetailSendGoodsDialog {
            return RetailSendGoodsDialog(context, title, expressCompaniesJson, callBack)
        }
    }

    /**
     * 点击事件回调接口
     */
    interface OnSendGoodsDialogListener {
        /**
         * Gets the validated DTO and the open dialog so the receiver can close it when it is done.
         */
        fun callBack(sendGoodsDTO: SendGoodsDTO, baseDialog: Dialog)
    }
}
