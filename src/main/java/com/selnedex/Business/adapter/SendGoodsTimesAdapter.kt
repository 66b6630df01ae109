/*
 * Edits a list of shipment rows, each holding a send date, express company, tracking number and
 * phone. Binding fills the fields and installs fresh click handlers and text watchers tied to that
 * row's position; every edit is reported through OnAddSendGoodsListener, while date and company
 * picks also change the row data or views directly. The company list comes from
 * expressCompaniesJson, which has to be set before a company is picked so that name lookup and the
 * picker dialog use the same data.
 */
package com.selnedex.Business.adapter

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.selnedex.Business.R
import com.selnedex.Business.base.BaseAdapter
import com.selnedex.Business.entity.ExpressCompanyInfo
import com.selnedex.Business.entity.SendGoodsTimeInfo
import com.selnedex.Business.view.ExpressCompanySelectDialog
import com.selnedex.Business.view.TimeSelectDialog
import com.zds.base.json.FastJsonUtil

class SendGoodsTimesAdapter : BaseAdapter<SendGoodsTimeInfo, BaseAdapter.MyViewHolder>(){

    /**
     * Replaced whenever expressCompaniesJson is assigned; used only to map a picked company name
     * back to its record.
     */
    private var expressList: MutableList<ExpressCompanyInfo> = mutableListOf()
    /**
     * Holds the last company resolved by initSelectExpressItem and is shared by all rows, not kept
     * per row.
     */
    var selectedItem: ExpressCompanyInfo? = null
    /**
     * The text watchers and add button dereference this with !!, so it has to be set before users
     * can type or tap in any row.
     */
    var listener: OnAddSendGoodsListener? = null
    var expressCompaniesJson:String = ""
       set(value){
        field = value
        expressList = FastJsonUtil.getList(value,ExpressCompanyInfo::class.java)
    }

    override fun initContentView(viewType: Int): Int {
        return R.layout.adapter_send_goods_times
    }

    override fun onBaseBindViewHolder(position: Int, bean: SendGoodsTimeInfo, viewHolder: MyViewHolder) {
        getLayoutView()?.apply {
            findViewById<TextView>(R.id.tv_showPayTime).text = "第 ${position+1} 次发货日期："
            findViewById<TextView>(R.id.tv_sendTime).text = bean.sendTime
            findViewById<TextView>(R.id.tv_code).text = bean.express.logisticsName
            // Old watchers are detached before setText, because setText fires afterTextChanged and
            // a recycled row's watcher would report the new text under the previous row's
            // position.
            removeWatcher(findViewById<EditText>(R.id.tv_number))
            removeWatcher(findViewById<EditText>(R.id.tv_phone))
            findViewById<EditText>(R.id.tv_number).setText(bean.expressNum)
            findViewById<EditText>(R.id.tv_phone).setText(bean.expressPhone)
            setListener(position,bean,this)
        }
    }

    /**
     * Each EditText keeps its watcher as a tag under the R.id.tv_number key, so a later bind can
     * find and remove the one it added; clearing the tag makes a repeat call do nothing.
     */
    private fun removeWatcher(editText: EditText) {
        (editText.getTag(R.id.tv_number) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setTag(R.id.tv_number, null)
    }

    private fun setListener(position: Int, bean: SendGoodsTimeInfo, it: View){
        it.findViewById<TextView>(R.id.tv_sendTime).setOnClickListener{v->
            showTimeDialog(position, bean, v)
        }
        // The watcher captures this bind's position, so typed text is reported for the row the
        // view shows now.
        val numberWatcher = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                listener!!.inputExpressNumber(position,s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        it.findViewById<EditText>(R.id.tv_number).setTag(R.id.tv_number, numberWatcher)
        it.findViewById<EditText>(R.id.tv_number).addTextChangedListener(numberWatcher)
        val phoneWatcher = object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                listener!!.inputExpressPhone(position,s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        it.findViewById<EditText>(R.id.tv_phone).setTag(R.id.tv_number, phoneWatcher)
        it.findViewById<EditText>(R.id.tv_phone).addTextChangedListener(phoneWatcher)
        it.findViewById<TextView>(R.id.tv_add_goods).setOnClickListener{v->
           listener!!.addSendGoods(position,bean)
        }
        it.findViewById<TextView>(R.id.tv_code).setOnClickListener{v->
            showExpressCompanyDialog(position, bean)
        }
    }

    private fun showTimeDialog(position: Int, bean: SendGoodsTimeInfo, v: View) {
        TimeSelectDialog.Builder()
                .setTitle("时间选择")
                .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
                .setItemHVisible(true)
                .setItemMVisible(true)
                .setItemSVisible(true)
                .setContext(baseContext)
                .isTimeCheck(false)
                .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {
                    // Runs when a time is confirmed: the value is checked for clashes, reported
                    // with the previous time, then written to the label and the row data.
                    override fun onModeTopGonText(time: String?, dialog: Dialog?) {
                        val month = time

                        // Send times must be unique across all rows
                        for (info: SendGoodsTimeInfo? in mListData!!){
                            // The scan includes the current row, so re-picking the same time also
                            // shows the toast; returning here leaves the dialog open and nothing
                            // changed.
                            if (info?.sendTime == time){
                                Toast.makeText(baseContext,"发货时间不可重复！",Toast.LENGTH_SHORT).show()
                                return
                            }
                        }

                        // Read before the row is overwritten below, so the listener gets both the
                        // old and new time.
                        val oldTime = mListData!![position]!!.sendTime
                        if (listener != null){
                            listener!!.selectTSendTime(position, oldTime, month!!)
                        }
                        v.findViewById<TextView>(R.id.tv_sendTime).text = month
                        mListData!![position]!!.sendTime = month!!
                        dialog?.dismiss()
                    }
                })
                .build()
                .show()
    }

    private fun showExpressCompanyDialog(position: Int, bean: SendGoodsTimeInfo){
        ExpressCompanySelectDialog.Builder()
            .setTitle("快递公司选择")
            .setExpressCompaniesJson(expressCompaniesJson)
            .setContext(baseContext)
            .setItemClickListener(object : ExpressCompanySelectDialog.OnItemClickListener(){
                // A non-empty pick updates the company label; the name, even when null or empty,
                // is still passed on to be resolved.
                override fun onItemClick(item: String?, dialog: Dialog?) {
                    //快递公司选择
                    if (!item.isNullOrEmpty()){
                        getLayoutView()?.findViewById<TextView>(R.id.tv_code)?.text = item
                    }
                    initSelectExpressItem(item, position,bean)
                    dialog?.dismiss()
                }
            })
            .build()
            .show()
    }

    private fun initSelectExpressItem(name: String?,position: Int,bean: SendGoodsTimeInfo) {
        //自有物流判定
        if (name.equals("自有物流", false)){
            getLayoutView()?.findViewById<TextView>(R.id.tv_showPhone)?.text = "联系方式"
            getLayoutView()?.findViewById<TextView>(R.id.tv_showNumber)?.visibility = View.INVISIBLE
            getLayoutView()?.findViewById<EditText>(R.id.tv_number)?.visibility = View.INVISIBLE
            selectedItem = ExpressCompanyInfo("-1", "自有物流", "", "")
        }else{
            getLayoutView()?.findViewById<TextView>(R.id.tv_showPhone)?.text = "收件人或寄件人手机号"
            getLayoutView()?.findViewById<TextView>(R.id.tv_showNumber)?.visibility = View.VISIBLE
            getLayoutView()?.findViewById<EditText>(R.id.tv_number)?.visibility = View.VISIBLE
            // Names must match exactly and the last match wins; if nothing matches, selectedItem
            // keeps the record from an earlier pick.
            for (info: ExpressCompanyInfo in expressList) {
                if (info.logisticsName == name) {
                    selectedItem = info
                }
            }
        }
        // These codes make the phone hint say required; picking the in-house option sets code -1,
        // so the hint becomes 联系方式(必填).
        when (selectedItem?.code) {
            "shunfengkuaiyun", "shunfeng", "-1","fengwang" -> {
                getLayoutView()?.findViewById<EditText>(R.id.tv_phone)?.hint = "联系方式(必填)"
            }
            else -> {
                getLayoutView()?.findViewById<EditText>(R.id.tv_phone)?.hint = "联系方式(选填)"
            }
        }
        // No callback is sent while selectedItem is still null, as after a first pick whose name
        // matched nothing.
        if(selectedItem!=null){//选定快递公司回调
            if (listener != null){
                listener!!.selectExpressCompany(position,bean,selectedItem!!)
            }
        }
    }

    /**
     * Row edit callbacks, each keyed by the row position captured when the row was bound.
     */
    interface OnAddSendGoodsListener{
        fun selectTSendTime(position: Int, oldTime: String, newTime: String)
        fun addSendGoods(position: Int, bean: SendGoodsTimeInfo)
        fun selectExpressCompany(position: Int, bean: SendGoodsTimeInfo, expressItem: ExpressCompanyInfo)
        fun inputExpressNumber(position: Int, number: String)
        fun inputExpressPhone(position: Int, phone: String)
    }
}
