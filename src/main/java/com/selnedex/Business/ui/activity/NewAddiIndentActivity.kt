/*
 * Builds and submits a new order that a service provider enters for a procurer, with a supplier
 * picked in a spinner, a goods list, payment timing and one or more delivery batches. The network
 * callbacks from initLogic and initView fill the shared lists (upWindowInfoList, installment rows,
 * express company JSON), and screens opened for a result write the procurer, goods, proof image
 * and per-batch goods back in onActivityResult. Any change to supplier, procurer or goods
 * selection goes through initSendGoodsInfo, which rebuilds mSelectedGoodsList and resets the batch
 * list to one blank row. Submitting runs checkFrom, which trims blank installment and batch rows
 * in place, and then submit, which builds a ServiceOrderSubmitDTO, checks that the times are in
 * order and posts it to the server.
 */
package com.selnedex.Business.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SimpleAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.selnedex.Business.R
import com.selnedex.Business.adapter.NewAddOrderListAdapter
import com.selnedex.Business.adapter.PayTimesAdapter
import com.selnedex.Business.adapter.SendGoodsTimesAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ExpressCompanyInfo
import com.selnedex.Business.entity.NewAddIndentParams
import com.selnedex.Business.entity.PayTimeInfo
import com.selnedex.Business.entity.SendGoodsTimeInfo
import com.selnedex.Business.helper.RclViewHelp
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.serviceprovider.activity.SelectGoodsActivity
import com.selnedex.Business.serviceprovider.activity.SelectProcurerActivity
import com.selnedex.Business.serviceprovider.activity.SelectSendGoodsActivity
import com.selnedex.Business.serviceprovider.activity.ServiceOrderActivity
import com.selnedex.Business.serviceprovider.activity.UploadImgActivity
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo
import com.selnedex.Business.serviceprovider.entity.ServiceProcurerInfo
import com.selnedex.Business.serviceprovider.upmodel.ServiceOrderSubmitDTO
import com.selnedex.Business.utils.DateUtil
import com.selnedex.Business.utils.StringUtil
import com.selnedex.Business.view.TimeSelectDialog
import com.zds.base.Toast.ToastUtil
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import com.zds.base.util.DensityUtils
import com.zds.base.util.RegexUtils

import java.io.Serializable
import java.text.DecimalFormat
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

class NewAddiIndentActivity : BaseActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Arrival-time row; the rg_isOnOrder listener shows it only while isEndOrder is "1".
     */
    private lateinit var ll_showTime: LinearLayout

    private var mPayTimesAdapter: PayTimesAdapter? = null
    private var mSendGoodsTimesAdapter: SendGoodsTimesAdapter? = null
    private var mServiceAddGoodsAdapter: NewAddOrderListAdapter? = null

    /**
     * Goods returned by SelectGoodsActivity; the goods adapter is built over this exact list
     * instance, so it is cleared and refilled in place and never reassigned.
     */
    private var mServiceGoodsList: MutableList<ServiceGoodsInfo.PageDataBean>? = null
    /**
     * Procurer currently in effect; its purchaserFirmId is sent with goods selection and
     * submission.
     */
    private var mServiceProInfo: ServiceProcurerInfo.PageDataBean? = null
    /**
     * Procurer just returned by SelectProcurerActivity, held so it can be compared with
     * mServiceProInfo before replacing it.
     */
    private var mServiceProInfoCopy: ServiceProcurerInfo.PageDataBean? = null
    /**
     * Number of installment rows reported by the server; initPayTimesUI creates this many blank
     * rows.
     */
    private var payTimes = 0

    /**
     * Sum of allMoney over selected goods, recomputed from zero by calculateTotalAmount.
     */
    var totalMoney = 0.0
    /**
     * Supplier entries in server order; initCatalog builds the spinner rows in the same order, so
     * a spinner position indexes this list directly in onItemSelected and submit.
     */
    private var upWindowInfoList: MutableList<MySupfirmInfo>? = null
    /**
     * Payment proof image URL from UploadImgActivity; it is handed back to that screen when
     * reopened and sent as payProve, and stays empty until an upload returns.
     */
    private var upImgUrl = ""
    /**
     * Key used both when filling each spinner map and in the SimpleAdapter from-array, so the two
     * must match.
     */
    private val CATALOG_TYPE_KEY = "catalog_type"

    //供应商下拉选择框适配器
    private var catalogAdapter: SimpleAdapter? = null
    //供应商下拉选择框数据
    private var catalogList: MutableList<LinkedHashMap<String, String>>? = null

    /**
     * Supplier id currently in effect; it starts empty so the first spinner selection with a
     * non-empty id counts as a change, and it is sent as supId to the procurer and goods screens.
     */
    private var mSelectSupId = ""

    /** 选中第一项为 "1"，否则为 "2"；为 "1" 时需选择到货时间*/
    private var isEndOrder = "1"
    /** 交易类型 --> 选中第一项为 "3"，否则为 "2"*/
    private var tradeType = "3"
    /** 是否分次支付 0--> 不分次 ；1--> 分次*/
    private var isPayTimes = "0"
    /** 补价信息列表*/
    private var mPayTimeList = mutableListOf<PayTimeInfo>()
    /**
     * Delivery batches, each holding sendTime, express company, tracking number, phone and its
     * goods; the list always starts with one blank batch.
     */
    private var mSendGoodsTimeList = mutableListOf<SendGoodsTimeInfo>()
    /**
     * Selected subset of mServiceGoodsList, rebuilt from the selected flags by initSendGoodsInfo
     * or replaced by the SelectSendGoodsActivity result that carries each item's sendGoodsTime.
     */
    private var mSelectedGoodsList = mutableListOf<ServiceGoodsInfo.PageDataBean>()
    override fun initBundle(bundle: Bundle?) {

    }

    /**
     * ll_showTime is bound here because the rg_isOnOrder listener set up in initView writes its
     * visibility.
     */
    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_add_order)
        ll_showTime = this.findViewById(R.id.ll_showTime)
    }

    /**
     * Wires the back and upload buttons, then starts two asynchronous requests: the installment
     * count and the express company list.
     */
    override fun initLogic() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Opens the upload screen with request code 2 and passes the current URL so an earlier
        // upload is carried over.
        findViewById<TextView>(R.id.tvUpImg).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("imgUrl", upImgUrl)
                startActivityForResult(
                    Intent(
                        this,
                        UploadImgActivity::class.java
                    ).putExtras(bundle), 2
                )
        }

        getPayTimes()
        getExpressCompanies()
    }

    /**
     * Rebuilds the installment rows as payTimes blank PayTimeInfo entries, e.g. payTimes 3 gives
     * three empty rows and 0 gives none because 1..0 is empty. The list is cleared in place so the
     * adapter keeps its reference, and switching back to single payment calls this to discard
     * amounts already typed.
     */
    private fun initPayTimesUI() {
        mPayTimeList.clear()
        for (i in 1 .. payTimes) {
            mPayTimeList.add(PayTimeInfo("", ""))
        }
        mPayTimesAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the installment list and both batch sections, creates the lists and their adapters,
     * fills the supplier spinner asynchronously and attaches the remaining listeners.
     */
    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_isPayTimes).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_sendGoods).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_sendGoodsInfo).visibility = View.GONE

        //========================= 初始化 ========================
        upWindowInfoList = LinkedList()

        //初始化商品数据源
        mServiceGoodsList = LinkedList()

        // Seeds one blank batch so the batch list shows a first row to fill in.
        mSendGoodsTimeList.add(SendGoodsTimeInfo("", ExpressCompanyInfo("", "", "", ""), "", "", mutableListOf()))

        //初始化 下拉选择框数据源
        catalogList = LinkedList()
        // SimpleAdapter places each map's CATALOG_TYPE_KEY value into R.id.tvType of
        // adapter_item_spinner.
        catalogAdapter = SimpleAdapter(context, catalogList, R.layout.adapter_item_spinner,
            arrayOf(CATALOG_TYPE_KEY), intArrayOf(R.id.tvType))
        findViewById<Spinner>(R.id.mSpinner).adapter = catalogAdapter
        // The 40dp drop-down offset is converted to pixels for the current screen density.
        findViewById<Spinner>(R.id.mSpinner).setDropDownVerticalOffset(DensityUtils.dip2px(context, 40f))
        findViewById<Spinner>(R.id.mSpinner).onItemSelectedListener = this

        //初始化商品适配器
        mServiceGoodsList?.let {
            // The adapter is created only for a non-null list; the list was assigned just above,
            // so the following !! holds.
            mServiceAddGoodsAdapter = NewAddOrderListAdapter().init(this, it) as NewAddOrderListAdapter
        }
        RclViewHelp.initRcLmVertical(this, findViewById<RecyclerView>(R.id.recyclerView), mServiceAddGoodsAdapter!!)

        // Typed amounts are written into the row's m field; an empty string is ignored, so
        // clearing the field keeps the last non-empty amount in that row.
        mPayTimesAdapter = (PayTimesAdapter().init(this, mPayTimeList) as PayTimesAdapter).apply {
            setListener(object: PayTimesAdapter.OnEditChangeContentListener{
                override fun change(position: Int, amount: String) {
                    if (!StringUtil.isEmpty(amount)) {
                        mPayTimeList[position].m = amount
                    }
                }
            })
        }
        RclViewHelp.initRcLmVertical(this, findViewById<RecyclerView>(R.id.rv_isPayTimes), mPayTimesAdapter!!)

        mSendGoodsTimesAdapter = (SendGoodsTimesAdapter().init(this, mSendGoodsTimeList) as SendGoodsTimesAdapter).apply{
            listener = object: SendGoodsTimesAdapter.OnAddSendGoodsListener{
                override fun addSendGoods(position: Int, bean: SendGoodsTimeInfo) {
                    // Opening the batch goods screen needs at least one selected item;
                    // goToSelectSendGoodsActivity then also requires the batch to have a send
                    // time.
                    if (mSelectedGoodsList.size <=0) {
                        ToastUtil.toast("请先选择要采购的商品")
                        return
                    }
                    goToSelectSendGoodsActivity(bean.sendTime)
                }

                // When a batch date changes, every selected item that carried the old date is
                // moved to the new one, so its link to the batch survives. For example a batch
                // changed from time A to time B relabels items tagged A as B; untagged items and
                // an empty new time change nothing.
                override fun selectTSendTime(position: Int, oldTime: String, newTime: String) {
                    for (item in mSelectedGoodsList) {
                        if (item.sendGoodsTime.isNotEmpty() && !newTime.isNullOrEmpty()) {
                            if (item.sendGoodsTime == oldTime) {
                                item.sendGoodsTime = newTime
                            }
                        }
                    }

                    println("--vv---->$mSelectedGoodsList")
                }

                // Stores the chosen company on the row at position; the same pass clears
                // expressNum on every row whose company is "自有物流", not only the row just changed.
                override fun selectExpressCompany(position: Int, bean: SendGoodsTimeInfo, expressItem: ExpressCompanyInfo) {
                    mSendGoodsTimeList.forEachIndexed { index, item ->
                        if (index == position) {
                            item.express = expressItem
                        }
                        if (item.express.logisticsName == "自有物流") {
                            item.expressNum = ""
                        }

                    }
                }

                // Only the row at position receives the typed tracking number.
                override fun inputExpressNumber(position: Int, number: String) {
                    mSendGoodsTimeList.forEachIndexed { index, item ->
                        if (index == position) {
                            item.expressNum = number
                        }

                    }
                }

                // Only the row at position receives the typed phone.
                override fun inputExpressPhone(position: Int, phone: String) {
                    mSendGoodsTimeList.forEachIndexed { index, item ->
                        if (index == position) {
                            item.expressPhone = phone
                        }

                    }
                }

            }
        }
        RclViewHelp.initRcLmVertical(this, findViewById<RecyclerView>(R.id.rv_sendGoodsInfo), mSendGoodsTimesAdapter!!)

        // 查询上游窗口列表
        this.getUpWindowList()

        initListener()
    }

    /**
     * Resets the batches to a single blank row, rebuilds mSelectedGoodsList from the selected
     * flags and shows the batch sections only while something is selected. Every change of
     * supplier, procurer, goods or selection calls this, so batch dates, express data and goods
     * assigned so far are discarded.
     */
    private fun initSendGoodsInfo() {
        println("---------> 初始化了 initSendGoodsInfo")
        mSendGoodsTimeList.clear()
        mSendGoodsTimeList.add(SendGoodsTimeInfo("", ExpressCompanyInfo("", "", "", ""), "", "", mutableListOf()))
        mSendGoodsTimesAdapter?.notifyDataSetChanged()

        mSelectedGoodsList.clear()
        mServiceGoodsList?.let {
            for (service in it) {
                if (service.selected) {
                    mSelectedGoodsList.add(service)
                }
            }
        }

        if (mSelectedGoodsList.size == 0) {
            findViewById<LinearLayout>(R.id.ll_sendGoods).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_sendGoodsInfo).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_sendGoods).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_sendGoodsInfo).visibility = View.VISIBLE
        }

    }

    /**
     * Rebuilds the spinner rows from upWindowInfoList, keeping the same order. The displayed name
     * is the part after the first "}", e.g. "{x}Name" shows "Name"; without a "}" indexOf gives -1
     * and substring(0) keeps the whole name.
     */
    private fun initCatalog() {
        catalogList?.clear()
        upWindowInfoList?.let {
            for (mySupfirmInfo in it) {
                val suppierFirmName = mySupfirmInfo.suppierFirmName
                val str =
                    suppierFirmName.substring(suppierFirmName.indexOf("}", startIndex = 0) + 1)
                val catalogMap = LinkedHashMap<String, String>()
                catalogMap[CATALOG_TYPE_KEY] = str

                catalogList?.add(catalogMap)
            }
        }

        catalogAdapter?.notifyDataSetChanged()
    }

    /**
     * Acts only when the selected supplier id differs from mSelectSupId: goods, batches, the
     * select-all box and the procurer label are cleared. With the label empty, checkFrom reports a
     * missing procurer until one is chosen again.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        upWindowInfoList?.let {
            if (mSelectSupId != it[position].suppierFirmId) {
                mServiceGoodsList?.clear()
                mServiceAddGoodsAdapter?.notifyDataSetChanged()

                //切换供应商直接清除发货批次列表所有信息
                initSendGoodsInfo()

                //切换供应商，列表选择状态全部清除掉
                findViewById<CheckBox>(R.id.cb_all_check).isChecked = false
                findViewById<TextView>(R.id.tv_select_procurer).text = ""
                mSelectSupId = it[position].suppierFirmId
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Registers this activity as click handler for the rows and buttons handled in onClick, and
     * sets the callbacks of the goods adapter and the three radio groups.
     */
    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_select_procurer).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_start_time).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_pay_time).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_order_aog_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_addSendGoodsTimes).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_goods).setOnClickListener(this)
        findViewById<TextView>(R.id.submit_order).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cb_all_check).setOnClickListener(this)
        // The goods adapter calls this when amounts change, so the total follows edits.
        mServiceAddGoodsAdapter?.result = object : NewAddOrderListAdapter.OnCalculateTotalAmountResult(){
            override fun result() {
                calculateTotalAmount()
            }
        }

        // Toggles the tapped item, then checks the select-all box only if every item is selected;
        // a null or empty list also yields true. Finally it resets the batches because the
        // selection changed.
        mServiceAddGoodsAdapter?.setAllItemViewClickListener { position, _ ->
            val all = mServiceGoodsList?.let { list ->
                list[position].selected = !list[position].selected
                list.all {
                    it.selected
                }
            } ?: true
            //检查是否全选
            findViewById<CheckBox>(R.id.cb_all_check).isChecked = all
            mServiceAddGoodsAdapter?.notifyDataSetChanged()
            initSendGoodsInfo()

        }
        // The first radio child means "1", which needs an arrival time and shows its row; any
        // other child means "2".
        findViewById<RadioGroup>(R.id.rg_isOnOrder).setOnCheckedChangeListener { group, checkedId ->
            isEndOrder = if (checkedId == group.getChildAt(0).id) "1" else "2"
            ll_showTime.visibility = if(isEndOrder == "1") View.VISIBLE else View.GONE
        }

        // The first radio child gives tradeType "3", any other gives "2".
        findViewById<RadioGroup>(R.id.rg_tradeType).setOnCheckedChangeListener { group, checkedId ->
            tradeType = if (checkedId == group.getChildAt(0).id) "3" else "2"
        }

        // The first child means single payment ("0"): the pay-time row shows, the installment list
        // hides and its rows are reset. Any other child ("1") shows the installment list and
        // clears the single pay time.
        findViewById<RadioGroup>(R.id.rg_isPayTimes).setOnCheckedChangeListener { group, checkedId ->
            isPayTimes = if (checkedId == group.getChildAt(0).id) "0" else "1"
            findViewById<LinearLayout>(R.id.ll_order_pay_time).visibility = if (isPayTimes == "0") View.VISIBLE else View.GONE

            findViewById<RecyclerView>(R.id.rv_isPayTimes).visibility = if (isPayTimes == "1") View.VISIBLE else View.GONE

            if(isPayTimes == "0") {
                initPayTimesUI()
            } else {
                findViewById<TextView>(R.id.tv_order_pay_time).text = ""
            }



        }

    }

    /**
     * The shared bundle is used only by the procurer branch; the goods branch builds its own.
     */
    override fun onClick(v: View?) {
        val bundle= Bundle()
        when (v?.id) {
            R.id.ll_order_shipments_time -> {//发货时间
                showTimeDialog(2)
            }
            // Dialog codes map to fields: 0 order time, 1 pay time, 3 arrival time.
            R.id.ll_order_start_time -> {//下单时间
                showTimeDialog(0)
            }
            R.id.ll_order_pay_time -> {//付款时间
                showTimeDialog(1)
            }
            R.id.ll_order_aog_time -> {//到货时间
                showTimeDialog(3)
            }
            R.id.tv_add_goods -> {//添加商品
                // Goods can be added only after a procurer is chosen; the current list is passed
                // so the selection screen can show what is already picked, and the result returns
                // under request code 1.
                if (mServiceProInfo == null) {
                    toast("请选择采购商")
                } else {
                    val bundle = Bundle()
                    bundle.putString("supId", mSelectSupId)
                    bundle.putString("proId", mServiceProInfo?.purchaserFirmId)
                    // mServiceGoodsList is a LinkedList, which implements Serializable, so this
                    // cast holds.
                    bundle.putSerializable("mServiceGoodsList",
                        mServiceGoodsList as Serializable?
                    )
                    startActivityForResult(
                        Intent(
                            this,
                            SelectGoodsActivity::class.java
                        ).putExtras(bundle), 1
                    )
                }
            }

            R.id.ll_select_procurer -> {// 选择采购商
                bundle.putString("supId", mSelectSupId)
                // The procurer result returns under request code 0 and is handled in
                // onActivityResult.
                startActivityForResult(
                    Intent(
                        this,
                        SelectProcurerActivity::class.java
                    ).putExtras(bundle), 0
                )
            }

            R.id.submit_order -> {//提交订单
                // checkFrom can trim mPayTimeList and mSendGoodsTimeList before submit reads them.
                if (checkFrom()) {
                    submit()
                }
            }

            R.id.cb_all_check -> {//商品是否全选
                allSelect()
            }

            R.id.tv_addSendGoodsTimes -> {//添加发货批次
                // There must be fewer batches than selected items before another can be added:
                // with 3 items and 3 batches the add is refused, and with nothing selected the one
                // blank batch already blocks it.
                if (mSendGoodsTimeList.size >= mSelectedGoodsList.size) {
                    toast("发货批次数不可大于商品种类个数")
                    return
                }
                // Every existing batch needs both a send time and goods; the return leaves onClick
                // at the first incomplete batch, which is named by its 1-based index.
                mSendGoodsTimeList.forEachIndexed { index, item ->
                    if (item.sendTime.isNullOrEmpty()) {
                        toast("请先完善第${index + 1}批次发货日期")
                        return
                    }
                    if (item.goods.isNullOrEmpty()) {
                        toast("请完善 第${index + 1}批次 商品信息")
                        return
                    }
                }

                mSendGoodsTimeList.add(SendGoodsTimeInfo("", ExpressCompanyInfo("", "", "", ""), "", "", mutableListOf()))
                mSendGoodsTimesAdapter?.notifyDataSetChanged()
            }

        }
    }

    /**
     * Runs the form checks in order and stops at the first failure with a toast. As a side effect,
     * the installment list is cut to rows with a time and the batch list to complete batches; each
     * cut happens before the later checks, so it stays even when one of them fails.
     */
    private fun checkFrom(): Boolean {

        //检查是否添加了商品
        if (mServiceGoodsList != null && mServiceGoodsList!!.isEmpty()) {
            toast("请添加商品")
            return false
        }

        // The procurer label is what is checked; onItemSelected clears it when the supplier
        // changes.
        if (empty(findViewById<TextView>(R.id.tv_select_procurer))) {
            toast("请选择采购商")
            return false
        }

        if (empty(findViewById<TextView>(R.id.tv_order_start_time))) {
            toast("请选择下单时间")
            return false
        }

        if (isPayTimes == "0") {
            if (empty(findViewById<TextView>(R.id.tv_order_pay_time))) {
                toast("请选择支付时间")
                return false
            }
        } else {
            // Only installment rows with a non-empty time t count, and at least two are needed,
            // e.g. three rows with one dated fails.
            val payList = mPayTimeList.filter{it.t.length > 0}
            if (payList.size <= 1) {
                toast("多次支付情况下，支付信息为2个以上")
                return false
            }
            mPayTimeList.clear()
            mPayTimeList.addAll(payList)
        }

        // The arrival time is required only when isEndOrder is "1".
        if (isEndOrder == "1" && empty(findViewById<TextView>(R.id.tv_order_aog_time))) {
            toast("请选择到货时间")
            return false
        }

        // A batch counts only with both a send time and at least one item.
        val sendInfos = mSendGoodsTimeList.filter {
            it.sendTime.isNotEmpty() && it.goods.isNotEmpty()
        }
        if (sendInfos.isEmpty()) {
            toast("请完善发货信息")
            return false
        }

        mSendGoodsTimeList.clear()
        mSendGoodsTimeList.addAll(sendInfos)
        //遍历批次商品数量，与已选商品数对比，如果小于，则弹出提示。
        var batchNumber = 0
        // Adds up the goods across the kept batches, e.g. batches holding 1 and 2 items give 3,
        // which fails when 4 items are selected.
        sendInfos.forEach{
            batchNumber = batchNumber + it.goods.size
        }
        if (batchNumber < mSelectedGoodsList.size) {
            toast("请为所有的商品添加发货批次")
            return false
        }

        return true
    }

    /**
     * Opens a time picker with hour, minute and second columns and writes the chosen string into
     * the field picked by i; submit later parses these texts with DateUtil.stringToDate.
     */
    private fun showTimeDialog(i: Int) {
        TimeSelectDialog.Builder()
            .setTitle("时间选择")
            .setSelectTimeEnum(TimeSelectDialog.SelectTimeEnum.BETWEEN_TWO_GONS)
            .setItemHVisible(true)
            .setItemMVisible(true)
            .setItemSVisible(true)

            .setContext(this)
            .isTimeCheck(false)
            .setYearMyClickListener(object : TimeSelectDialog.OnYearClickListener() {

                override fun onModeTopGonText(time: String?, dialog: Dialog?) {
                    when (i) {
                        2 -> {

                        }
                        0 -> {
                            findViewById<TextView>(R.id.tv_order_start_time).text = time
                        }
                        1 -> {
                            findViewById<TextView>(R.id.tv_order_pay_time).text = time
                        }
                        3 -> {
                            findViewById<TextView>(R.id.tv_order_aog_time).text = time
                        }
                    }
                    dialog?.dismiss()
                }

            })
            .build()
            .show()
    }

    /**
     * The checkbox has already toggled by the time onClick runs, so its new state is copied to
     * every item; the batches are then reset.
     */
    private fun allSelect() {
        mServiceGoodsList?.let {
            for (item in it) {
                item.selected = findViewById<CheckBox>(R.id.cb_all_check).isChecked
            }
        }
        mServiceAddGoodsAdapter?.notifyDataSetChanged()

        initSendGoodsInfo()
    }

    /**
     * Builds the request from the form and the lists, checks each batch's express fields, converts
     * selected goods into GoodsListBean entries, sorts batches and installments by time, checks
     * that the times are in order and only then posts. Any failed check toasts and returns without
     * sending.
     */
    private fun submit() {

        val params= ServiceOrderSubmitDTO()
        params.orderTime = findViewById<TextView>(R.id.tv_order_start_time).text.toString()
        params.isEndOrder = isEndOrder
        params.tradeType = tradeType
        params.purchaserFirmId = mServiceProInfo?.purchaserFirmId
        //添加 付款时间 或者 补款信息
        val payInfo = mutableListOf<NewAddIndentParams.PayInfoListBean>()
        if (isPayTimes == "0") {
            params.payTime = findViewById<TextView>(R.id.tv_order_pay_time).text.toString()
        } else {
            for (data in mPayTimeList) {
                payInfo.add(NewAddIndentParams.PayInfoListBean(data.t, data.m))
            }
        }
        if(isEndOrder == "1") {
            params.checkTime = findViewById<TextView>(R.id.tv_order_aog_time).text.toString()
        }

        val sendInfo = mutableListOf<NewAddIndentParams.SendInfoListBean>()

        // Each batch's goods become id strings made by joining goodsId and batchId with no
        // separator.
        for (data in mSendGoodsTimeList) {
            val goodsList = mutableListOf<String>()
            data.goods.forEach {
                goodsList.add(it.goodsId + it.batchId)
            }
            sendInfo.add(NewAddIndentParams.SendInfoListBean(data.sendTime,data.express.logisticsName,data.express.code,data.expressNum,data.expressPhone,goodsList))
        }
        /** 这些物流编码要求填写联系方式 */
        val otherCode = listOf("-1", "shunfeng", "fengwang", "shunfengkuaiyun")
        // A tracking number is required unless the code is "-1"; a phone is required for the codes
        // in otherCode, "-1" included; and any phone given, whatever the code, must pass
        // RegexUtils.isMobileSimple.
        for ((index, item) in sendInfo.withIndex()) {
            if (item.code != "-1" && item.no.isNullOrBlank()) {
                ToastUtil.toast("第 ${index + 1} 次发货信息的物流单号必填")
                return
            }
            if (otherCode.contains(item.code) && item.cw.isNullOrBlank()) {
                ToastUtil.toast("第 ${index + 1} 次发货信息的联系方式必填")
                return
            }

            if (!item.cw.isNullOrBlank() && !RegexUtils.isMobileSimple(item.cw)) {
                toastError("第 ${index + 1} 次发货信息的 联系方式手机号码格式不正确，请检查")
                return
            }

        }
        // Empty when no proof image was uploaded.
        params.payProve = upImgUrl
        upWindowInfoList?.let {
            // The supplier is read from the spinner position, which indexes upWindowInfoList
            // because both share one order.
            params.suppierFirmId = it[findViewById<Spinner>(R.id.mSpinner).selectedItemPosition].suppierFirmId
        }
        val goodsList= mutableListOf<ServiceOrderSubmitDTO.GoodsListBean>()
        // Only selected items are sent. Sale type "2" sends minNum times pkgPackingNum, e.g. 3 and
        // 12 give "36"; any other type sends minNum unchanged. toInt throws on text that is not a
        // whole number.
        mServiceGoodsList?.let {
            for (item in it) {
                if (!item.selected)
                    continue
                val bean = ServiceOrderSubmitDTO.GoodsListBean()
                bean.batchId = item.batchId
                bean.goodsId = item.goodsId
                bean.price = item.minPrice
                if (item.saleType == "2") {
                    val minNum = item.minNum.toInt()
                    val pkgPackingNum = item.pkgPackingNum.toInt()
                    bean.quantity = (minNum * pkgPackingNum).toString()
                } else {
                    bean.quantity = item.minNum
                }
                // Runs after the quantity is set, so type "3" sends minNum unchanged. Only the
                // request takes "4" or "2"; the item keeps "3", so a later submit of the same list
                // sends the same quantity.
                var priceType = item.saleType
                if (item.saleType == "3") {
                    //最小交易量 < 包装箱单位
                    val minNum = item.minNum.toInt()
                    val pkgPackingNum = item.pkgPackingNum.toInt()

                    //既可以采购大件也可以采购散件，需要根据所填写的交易数量进行判断是大件还是散件
                    if (minNum < pkgPackingNum) {
                        // Type "3" is sent as "4" when minNum is below the package size, e.g. 5
                        // under 12, and as "2" otherwise, e.g. 12 or more.
                        priceType = "4"
                    } else {
                        priceType = "2"
                    }
                }
                bean.priceType = priceType
                goodsList.add(bean)

            }
        }
        params.goodsList = goodsList

        //发货信息排序，按照发货信息的时间进行排序。小的-->大的
        val ascSendInfo = sendInfo.sortedWith(Comparator { o1, o2 ->
            //先把字符串转成 Date 比较 date 的大小，才是正确的排列顺序
            val o1Date = DateUtil.stringToDate(o1.t)
            val o2Date = DateUtil.stringToDate(o2.t)
            if (o1Date.after(o2Date)) {
                return@Comparator 1
            }
            return@Comparator -1
        })

        // The sorted copy is serialized, so the server gets batches earliest first;
        // mSendGoodsTimeList itself keeps its order.
        params.sendInfo = JSON.toJSONString(ascSendInfo)

        // The installment list is sorted in place, so mPayTimeList[0] below is the earliest
        // payment.
        if (isPayTimes != "0") {
            //支付信息排序，按照支付信息的时间进行排序。小的-->大的
            mPayTimeList.sortWith(Comparator{ o1, o2 ->
                //先把字符串转成 Date 比较 date 的大小，才是正确的排列顺序
                val o1Date = DateUtil.stringToDate(o1.t)
                val o2Date = DateUtil.stringToDate(o2.t)
                if (o1Date.after(o2Date)) {
                    return@Comparator 1
                }
                return@Comparator -1

            })
            params.payInfo = JSON.toJSONString(mPayTimeList)
        }

        XLog.d("---------> 请求数据的参数${JSON.toJSON(params)}")

        // Enforces order time ≤ pay time ≤ first send time, and with an arrival time also order,
        // pay and last send ≤ arrival. after() is strict, so equal times pass; an order at 10:00
        // with payment at 09:00 is rejected.
        val orderTime = DateUtil.stringToDate(params.orderTime)
        val payTime =
            DateUtil.stringToDate(if (isPayTimes == "0") params.payTime else mPayTimeList[0].t)
        // checkFrom kept at least one complete batch, so the first and last entries exist.
        val firstSendTime = DateUtil.stringToDate(ascSendInfo[0].t)
        val lastSendTime = DateUtil.stringToDate(ascSendInfo[ascSendInfo.size - 1].t)

        if (orderTime.after(payTime)) {
            toast("支付时间不能早于下单时间")
            return
        }
        if (orderTime.after(firstSendTime)) {
            toast("发货时间不能早于下单时间")
            return
        }
        if (payTime.after(firstSendTime)) {
            toast("发货时间不能早于支付时间")
            return
        }

        if (isEndOrder == "1") {
            val arrivedTime = DateUtil.stringToDate(params.checkTime)
            if (orderTime.after(arrivedTime)) {
                toast("到货时间不能早于下单时间")
                return
            }
            if (payTime.after(arrivedTime)) {
                toast("到货时间不能早于支付时间")
                return
            }
            if (lastSendTime.after(arrivedTime)) {
                toast("到货时间不能早于发货时间")
                return
            }
        }

        // On success this opens ServiceOrderActivity, posts MAIN_SUCCESS on EventBus and shows the
        // server message; on failure only the message is shown.
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketOrderAdd, "", params, object :
            ResultListener {
            override fun onSuccess(json: String, msg: String) {
                startActivity(
                    ServiceOrderActivity::class.java
                )
                EventBus.getDefault().post(EventCenter<Any>(EventCode.MAIN_SUCCESS))
                toast(msg)
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }

        })
    }

    override fun onEventComing(center: EventCenter<*>?) {

    }

    /**
     * Every branch acts only on result code 10001; the request code identifies which screen
     * returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A different procurer, or the first one, clears the goods and batches; choosing the same
        // procurer again keeps them. The select-all box is refreshed in both cases.
        if (requestCode == 0 && resultCode == 10001) {
            //选择采购商回调
            mServiceProInfoCopy=data?.getSerializableExtra("ProInfo") as ServiceProcurerInfo.PageDataBean

            if (mServiceProInfo == null || mServiceProInfoCopy!!.purchaserFirmId != mServiceProInfo?.purchaserFirmId) {
                mServiceGoodsList?.clear()
                mServiceProInfo = mServiceProInfoCopy

                findViewById<TextView>(R.id.tv_select_procurer).text=
                    mServiceProInfo?.purchaserFirmName

                mServiceAddGoodsAdapter?.notifyDataSetChanged()
                initSendGoodsInfo()
            }
            listSelectStatus()

        } else if (requestCode == 1 && resultCode == 10001) {
            //选择商品回调
            mServiceGoodsList?.clear()
            // The returned goods replace the list in place so the adapter still shows them, and
            // the batches are then reset.
            mServiceGoodsList?.addAll(
                data?.getSerializableExtra("mServiceSelectList")
                        as MutableList<ServiceGoodsInfo.PageDataBean>)
            mServiceAddGoodsAdapter?.notifyDataSetChanged()
            initSendGoodsInfo()
            listSelectStatus()
        } else if (requestCode == 2 && resultCode == 10001) {

            // A missing extra leaves the URL empty.
            upImgUrl = data?.getStringExtra("imgurl") ?: ""

            Log.d("vvv", "onActivityResult 接收到的图片信息: $upImgUrl")
        } else if (requestCode == 3 && resultCode == 10001) {
            // The returned items carry their sendGoodsTime, and they replace mSelectedGoodsList.
            mSelectedGoodsList.clear()
            mSelectedGoodsList.addAll(
                data?.getSerializableExtra("mGoodsList")
                        as MutableList<ServiceGoodsInfo.PageDataBean>)

            for (data in mSelectedGoodsList) {
                println("--vvv-----------> 列表数据 $data")
            }

            //获取到 选择发货商品界面返回的数据后，开始往对应的发货批次添加商品，不论之前是不是已经添加过，都要以当前最新的数据为标准
            for (sendInfo in mSendGoodsTimeList) {
                // All batch goods are cleared first, so the latest result is the only source of
                // assignments.
                sendInfo.goods?.clear()
            }
            // An item goes into every batch whose non-empty sendTime equals its sendGoodsTime,
            // e.g. batches at times A and B receive the items tagged A and B; untagged items go
            // nowhere.
            for (sendInfo in mSendGoodsTimeList) {
                for (goodsInfo in mSelectedGoodsList) {
                    if (sendInfo.sendTime.isNotEmpty() && goodsInfo.sendGoodsTime.isNotEmpty()
                        && sendInfo.sendTime == goodsInfo.sendGoodsTime) {
                        sendInfo.goods?.add(goodsInfo)
                    }
                }
            }

            mSendGoodsTimesAdapter?.notifyDataSetChanged()

            for (data in mSendGoodsTimeList) {
                println("--vvv-----------> 列表数据 $data")
            }

        }
    }

    /**
     * Sums allMoney over selected items and shows it with DecimalFormat "#.00", e.g. 1234.5 shows
     * "￥1234.50" and 0.5 shows "￥.50".
     */
    private fun calculateTotalAmount() {
        totalMoney=0.0
        mServiceGoodsList?.let {
            for (item in it) {
                if (!item.selected)
                    continue
                totalMoney+=item.allMoney
            }
        }

        val format = DecimalFormat("#.00")
        findViewById<TextView>(R.id.tv_all_goods_money).text ="￥${format.format(totalMoney)}"
    }

    /**
     * Checks the select-all box only if every item is selected; an empty or null list also checks
     * it.
     */
    private fun listSelectStatus() {
        val isSelect=mServiceGoodsList?.let {
            it.all { item ->
                item.selected
            }
        }?:true
        findViewById<CheckBox>(R.id.cb_all_check).isChecked = isSelect
    }

    /**
     * 发货商品选择界面
     */
    private fun goToSelectSendGoodsActivity(sendTime: String) {
        // A batch must have a send time before its goods can be chosen; the result returns under
        // request code 3 with each item's sendGoodsTime set.
        if (sendTime.isNullOrEmpty()) {
            ToastUtil.toast("请先选择发货时间")
            return
        }


        Bundle().apply {
            putString("sendTime", sendTime)
            putSerializable("mGoodsList", mSelectedGoodsList as Serializable)

        }.let { bundle ->
            startActivityForResult(
                Intent(
                    this,
                    SelectSendGoodsActivity::class.java
                ).putExtras(bundle), 3
            )
        }
    }

    /**
     * 获取批次支付  补价个数
     */
    private fun getPayTimes() {
        // The response body is the installment count as integer text, e.g. "3" creates three rows;
        // an empty body leaves the rows as they are.
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketOrderAddPayCount, null, object
            : ResultListener{
            override fun onSuccess(json: String, msg: String) {
                println("---payTimes0-->${json}")
                if (json.isNotEmpty()) {
                    payTimes = json.toInt()
                    initPayTimesUI()
                }
            }

            override fun onFinish() {
                dismissLoading()
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }

        })
    }

    /**
     * 查询上游窗口列表
     */
    private fun getUpWindowList(){
        // Parses the response into MySupfirmInfo entries, replaces upWindowInfoList and rebuilds
        // the spinner rows; an empty response changes nothing.
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketMySupfirm, "",
            null, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        upWindowInfoList?.clear()
                        upWindowInfoList?.addAll(FastJsonUtil.getList(json, MySupfirmInfo::class.java))

                        initCatalog()
                    }

                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 获取快递公司列表
     */
    private fun getExpressCompanies() {
        // Fetched with the GET variant; the raw JSON is handed to the batch adapter, and an empty
        // body is ignored.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.GetExpressCompanies, null, object: ResultListener{
            override fun onSuccess(json: String, msg: String) {
                if (json.isNotEmpty()) {
                    mSendGoodsTimesAdapter?.expressCompaniesJson = json
                }
            }

            override fun onFailure(msg: String) {
                toastError(msg)
            }

            override fun onFinish() {
                dismissLoading()
            }
        })
    }
    private fun checkOrderTime() {

    }
}
