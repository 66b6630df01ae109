/*
 * Collects the shipping details for an order in a dialog and passes them to a listener as a
 * SendGoodsDTO. show() inflates the layout and uses the radio group to swap which input rows are
 * visible. Two pickers write the chosen send time and express company into labels. The confirm
 * button then validates those labels and inputs before building the DTO. The express company list
 * arrives as a JSON string, used by the company picker and again to look up the company code on
 * submit.
 */
package com.selnedex.Business.view

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.selnedex.Business.R
import com.selnedex.Business.entity.ExpressCompanyInfo
import com.selnedex.Business.uploadVo.SendGoodsDTO
import com.zds.base.json.FastJsonUtil

/**
 * The constructor only stores values; nothing is inflated until show(), and each call to show()
 * inflates a fresh view with empty fields.
 */
class SendGoodsDialog(private var context: Activity, var title:String, var expressCompaniesJson:String, private var callBack: OnSendGoodsDialogListener?) {

    /**
     * Set by the radio listener to whether rbSelf is the checked option.
     */
    var isOwn=true
    fun show(){
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_send_goods, null)
        view.findViewById<TextView>(R.id.tv_title).text=title
        // rbSelf shows only the phone row, rbThird shows only the number and company rows, and any
        // other id hides all three.
        view.findViewById<RadioGroup>(R.id.rgWay).setOnCheckedChangeListener { group, checkedId ->
            view.findViewById<View>(R.id.viewPhone).visibility=if (checkedId==R.id.rbSelf) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.viewLogisticsNumber).visibility=if (checkedId==R.id.rbThird) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.viewLogisticsCompany).visibility=if (checkedId==R.id.rbThird) View.VISIBLE else View.GONE
            isOwn= checkedId==R.id.rbSelf
        }
        view.findViewById<TextView>(R.id.tvSendTime).setOnClickListener {
            showSelectDateDailog(view.findViewById<TextView>(R.id.tvSendTime))
        }
        view.findViewById<TextView>(R.id.tvLogisticsCompany).setOnClickListener {
            showExpressCompanyDialog(view.findViewById<TextView>(R.id.tvLogisticsCompany))
        }
        // Every failed check inside the confirm handler shows a toast and returns early, so the
        // dialog stays open for correction.
        BaseDialog.getUnInstance()
            .isCancelable(true)
            .setLayoutView(view,context)
            .setWindow(0.9, 0.8)
            .setOnCancelClickListener(view.findViewById<TextView>(R.id.tvBtnLeft)) {
                it.dismiss()
            }
            .setOnClickListener(view.findViewById<TextView>(R.id.tvBtnRight)) { _, dialog ->
                if (!view.findViewById<RadioButton>(R.id.rbSelf).isChecked&&!view.findViewById<RadioButton>(R.id.rbThird).isChecked){
                    Toast.makeText(context,"请选择物流方式",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                var sendGoodsDTO=SendGoodsDTO()
                // In the third-party branch the checks run in order (company empty, company still
                // the prompt literal, then number empty), and only the first failure is reported.
                if (!view.findViewById<RadioButton>(R.id.rbSelf).isChecked){
                    if (view.findViewById<TextView>(R.id.tvLogisticsCompany).text.trim().isBlank()){
                        Toast.makeText(context,"请选择物流公司",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // A label still equal to the fixed prompt literal counts as no company chosen.
                    if (view.findViewById<TextView>(R.id.tvLogisticsCompany).text.trim().toString()=="请选择"){
                        Toast.makeText(context,"请选择物流公司",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (view.findViewById<EditText>(R.id.etLogisticsNumber).text.trim().isBlank()){
                        Toast.makeText(context,"请输入物流单号",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // isOwn is sent as the string "0" for third-party shipping and "1" for self
                    // delivery.
                    sendGoodsDTO.isOwn="0"
                    sendGoodsDTO.logisticsNo=view.findViewById<EditText>(R.id.etLogisticsNumber).text.trim().toString()
                    sendGoodsDTO.logisticeName=view.findViewById<TextView>(R.id.tvLogisticsCompany).text.trim().toString()
                    // The JSON is parsed again on each submit, and logisticeCode comes from the
                    // entry whose logisticsName equals the label. With duplicate names the last
                    // match wins; with no match the code is not assigned here.
                    var expressCompanies=FastJsonUtil.getList(expressCompaniesJson,ExpressCompanyInfo::class.java)
                    expressCompanies.forEach {
                        if (it.logisticsName==view.findViewById<TextView>(R.id.tvLogisticsCompany).text.trim().toString()){
                            sendGoodsDTO.logisticeCode=it.code
                        }
                    }
                }else{
                    if (view.findViewById<EditText>(R.id.etPhone).text.trim().isBlank()){
                        Toast.makeText(context,"请输入联系电话",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    sendGoodsDTO.isOwn="1"
                    sendGoodsDTO.contact=view.findViewById<EditText>(R.id.etPhone).text.trim().toString()
                }
                // Send time is checked after the method-specific fields, so their errors are
                // reported first.
                if (view.findViewById<TextView>(R.id.tvSendTime).text.trim().isBlank()||view.findViewById<TextView>(R.id.tvSendTime).text.trim().toString()=="请选择"){
                    Toast.makeText(context,"请选择发货时间",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                sendGoodsDTO.sendTime=view.findViewById<TextView>(R.id.tvSendTime).text.trim().toString()
                // The dialog is not dismissed here; the listener receives it and decides. With a
                // null callBack a valid submit does nothing visible.
                callBack?.callBack(sendGoodsDTO,dialog)
            }
            .show()
    }

    private fun showSelectDateDailog(tvTime : TextView) {
        TimeSelectDialog.Builder()
            .setTitle("发货时间")
            .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
            .setContext(context)
            .isTimeCheck(false)
            .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
                override fun onModeTopGonText(time: String, dialog: Dialog) {
                    super.onModeTopGonText(time, dialog)
                    // The picked time string is stored unchanged in the label, which is later
                    // copied into sendTime.
                    tvTime.text = time
                    dialog.dismiss()
                }
            })
            .build()
            .show()
    }

    private fun showExpressCompanyDialog(tv:TextView){
        ExpressCompanySelectDialog.Builder()
            .setTitle("快递公司选择")
            .setExpressCompaniesJson(expressCompaniesJson)
            .setAddCustomExpress(false)
            .setContext(context)
            .setItemClickListener(object : ExpressCompanySelectDialog.OnItemClickListener() {
                override fun onItemClick(item: String?, dialog: Dialog?) {
                    // A null or empty item leaves the label unchanged, but the picker is still
                    // dismissed.
                    item?.let {
                        if (it.isNotEmpty()) {
                            tv.text = item
                        }
                    }
                    dialog?.dismiss()
                }
            })
            .build()
            .show()
    }

    /**
     * Called only after every validation in the confirm handler has passed.
     */
    interface OnSendGoodsDialogListener{
        fun callBack(sendGoodsDTO: SendGoodsDTO, baseDialog: Dialog)
    }

    class Builder {
        /**
         * Calling build() before context() throws UninitializedPropertyAccessException.
         */
        private lateinit var context : Activity
        private var title="温馨提示"
        private var callBack: OnSendGoodsDialogListener? = null
        private var expressCompaniesJson = ""

        fun context(context: Activity): Builder {
            this.context = context
            return this
        }

        fun callBack(callBack: OnSendGoodsDialogListener) : Builder {
            this.callBack = callBack
            return this
        }

        fun setTitle(title:String) : Builder { this.title=title; return this }
        fun setExpressCompaniesJson(expressCompaniesJson:String) : Builder { this.expressCompaniesJson=expressCompaniesJson; return this }


        fun build(): SendGoodsDialog {
            // Each build() returns a new, unshown instance; show() must be called on it.
            return SendGoodsDialog(context,title,expressCompaniesJson, callBack)
        }
    }
}
