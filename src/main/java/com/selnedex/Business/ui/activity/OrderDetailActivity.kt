/*
 * Shows one order's details, fetched by its order number, and offers the seller-side actions that
 * fit the order's state code. initLogic starts three requests: order details, express companies
 * and the delay-day limit. The detail response fills info, builds the goods pager with
 * initGoodsFragment, then fills the views. The labels set by initBtnsUI decide what clickBtn does
 * when tvGray or tvBlue is tapped. Every action dialog leads to one request method. After success,
 * that method either hands the activity to SysUtil.laterFinish or reloads the order-info section.
 */
package com.selnedex.Business.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.selnedex.Business.R
import com.selnedex.Business.adapter.SendGoodsInfoAdapter
import com.selnedex.Business.adapter.ViewPageAdapter
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnEditDialogCallBackListener
import com.selnedex.Business.interfaces.OnEditTwoDialogCallBackListener
import com.selnedex.Business.serviceprovider.activity.PayTimesActivity
import com.selnedex.Business.serviceprovider.entity.Delivery
import com.selnedex.Business.serviceprovider.entity.Good
import com.selnedex.Business.serviceprovider.entity.ServiceOrderDetailsInfo
import com.selnedex.Business.ui.fragment.OrderListNormalFragment
import com.selnedex.Business.uploadVo.DelayDeliveryOrderDTO
import com.selnedex.Business.uploadVo.ModifyPriceOrderDTO
import com.selnedex.Business.uploadVo.OjectionDTO
import com.selnedex.Business.uploadVo.OrderManageDTO
import com.selnedex.Business.uploadVo.SendGoodsDTO
import com.selnedex.Business.utils.SysUtil
import com.selnedex.Business.view.EditeDialog
import com.selnedex.Business.view.EditeTwoDialog
import com.selnedex.Business.view.SendGoodsDialog
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import kotlinx.android.synthetic.main.activity_order_detail.*
import java.io.Serializable

/**
 * The screen state lives in a few shared fields: info (the parsed detail), the fragment and title
 * lists, and three strings or lists (selectedItems, delayDeliveryDays, expressCompaniesJson). The
 * click handlers and request callbacks read these fields.
 */
class OrderDetailActivity : BaseActivity() {

    /**
     * Set only inside the getInfo success callback. Any code that reads info before the first
     * detail response arrives would fail on the uninitialised lateinit.
     */
    private lateinit var info: ServiceOrderDetailsInfo
    private lateinit var mAdapter: ViewPageAdapter
    /**
     * Every request in this class sends this value as orderNo. It stays "" when the bundle is
     * missing or has no OrderNumber entry.
     */
    private var orderNumber = ""

    /**
     * Backs the delivery list shown in rv_sendMsg. updateUI appends the deliveries from the detail
     * response to it.
     */
    private val sendGoodsList = mutableListOf<Delivery>()
    lateinit var sendGoodsAdapter: SendGoodsInfoAdapter

    override fun initBundle(bundle: Bundle?) {
        // The bundle is optional. A null bundle leaves orderNumber at its empty default.
        bundle?.run { orderNumber = getString("OrderNumber", "") }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_detail)
    }

    override fun initView() {
        setTitle("订单详情")
    }

    /**
     * The three requests are only started here; their callbacks run later. The adapter, the
     * RecyclerView and the pager listener are set up synchronously after the requests are started.
     */
    override fun initLogic() {
        initToolBar()
        getInfo()
        getExpressCompanies()
        getDelayDeliveryDays()
        // The adapter holds sendGoodsList itself. Later addAll calls show up after
        // notifyDataSetChanged, with no new adapter needed.
        sendGoodsAdapter = SendGoodsInfoAdapter(sendGoodsList)
        sendGoodsAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.checkDetail -> {
                    val bundle = Bundle()
                    bundle.putString("OrderNumber", orderNumber)
                    // Passes the logistics id of the tapped delivery row along with the order
                    // number. DeliveryActivity can then show that one shipment.
                    bundle.putString("LogisticsId", sendGoodsList[position].logisticsId)
                    startActivity(DeliveryActivity::class.java, bundle)
                }
            }
        }
        rv_sendMsg.layoutManager = LinearLayoutManager(context)
        rv_sendMsg.adapter = sendGoodsAdapter

        myViewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Button visibility follows the page as well as the state. In states 5 and 6 the
            // buttons show only on page 0 (待发货). In state 8 they show only on pages 1 and 2 (换货商品
            // and 退款/退货商品), since the objection handling there depends on the current page.
            override fun onPageSelected(position: Int) {
                when (info.orderState) {
                    "5", "6" -> ll_btns.visibility = if (position == 0) View.VISIBLE else View.GONE
                    "8" -> ll_btns.visibility = if (position == 0) View.GONE else View.VISIBLE
                }
            }

        })

    }

    override fun onEventComing(center: EventCenter<*>?) {
        when (center!!.eventCode) {
            EventCode.MODIFY_NUM_SUCCESS -> {

            }
        }
    }

    /**
     * Runs only on the first detail load. The refresh after a price change goes through
     * updateOederInfo instead, so the deliveries below are not appended twice.
     */
    private fun updateUI() {
        // A null payInfo counts as size 0, so the pay-times button shows only when there is at
        // least one entry.
        btn_payTime.visibility =
            if (info.payInfo?.size ?: 0 > 0) View.VISIBLE else View.GONE
        // Appends and does not replace. Calling this method again with the same info would list
        // every delivery twice.
        sendGoodsList.addAll(info.deliverys)
        sendGoodsAdapter.notifyDataSetChanged()
        initBtnsUI(info.orderState)

        //订单状态
        tv_orderStateCN.text = info.orderStateCN
        // State "10" gets the blue background; every other state gets the red one.
        val color =
            if (info.orderState == "10") resources.getColor(R.color.blue4) else resources.getColor(
                R.color.red_main_number
            )
        tv_orderStateCN.setBackgroundColor(color)
        //收货地址
        tv_address.text = info.receiverAddr

        //交易类型：1 担保支付，2 账期支付，3 预付款支付
        tv_tradeType.text = when (info.tradeType) {
            "1" -> "担保支付"
            "2" -> "账期支付"
            "3" -> "预付款支付"
            else -> ""
        }

        updateOederInfo(info)

        // cl_layout is visible only in state "10". Every other state hides it.
        cl_layout.visibility = if (info.orderState == "10") View.VISIBLE else View.GONE
    }

    /**
     * Fills only the order-info block: number, times and amounts. The price-change refresh in
     * getInfo calls it alone, which leaves the buttons and the delivery list as they were.
     */
    private fun updateOederInfo(info: ServiceOrderDetailsInfo) {
        tv_orderNumber.text = "订单编号：${orderNumber}"
        //下单时间
        tv_orderTime.text = "下单时间：${info.orderTime}"
        //付款时间
        tv_payTime.visibility = if (info.payTime.isBlank()) View.GONE else {
            tv_payTime.text = "付款时间：${info.payTime}"
            View.VISIBLE
        }

        //发货时间
        if (info.lastDeliverTime.isBlank()) {
            tv_lastDeliverTime.visibility = View.GONE
        } else {
            tv_lastDeliverTime.visibility = View.VISIBLE
            tv_lastDeliverTime.text = "发货时间：${info.lastDeliverTime}"
        }

        //商品总额
        tv_goodsTotalAmount.text = "商品总额：￥${info.goodsTotalAmount}"
        //运费
        tv_logisticsAmount.text = "运        费：￥${info.logisticsAmount}"
        //优惠
        tv_actDiscount.text = "优        惠：￥${info.actDiscount}"

        //实付金额
        tv_paymentAmount.text = "实付金额：￥${info.paymentAmount}"
    }

    /**
     * tvGray and tvBlue are routed by their current text, not their id. Their meaning therefore
     * comes entirely from the labels that initBtnsUI assigned.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvGray -> {
                clickBtn(tvGray.text.toString())
            }
            R.id.tvBlue -> {
                clickBtn(tvBlue.text.toString())
            }
            R.id.btn_payTime -> {
                val bundle = Bundle()
                // The list is passed as a Serializable extra under "mList" to PayTimesActivity.
                bundle.putSerializable("mList", info.payInfo as Serializable)
                startActivity(PayTimesActivity::class.java, bundle)
            }
        }
    }

    // ---------------------------------Fragment--------------------------------------------------
    private val fgFragment = mutableListOf<Fragment>()
    /**
     * Starts as the three after-sales tab titles used in state "8". initGoodsFragment replaces it
     * for the other states, and the same array later supplies the tab labels to ViewPageAdapter.
     */
    var sendFragmentTitles =
        arrayOf<String>("正常验收", "换货商品", "退款/退货商品")

    /**
     * Makes one OrderListNormalFragment per title. Each fragment gets the full detail JSON and a
     * Type code. The codes are: 待发货 → "0", 已发货 → "1", 正常验收 → "2", 换货商品 → "3", 退款/退货商品 → "4". For
     * example, titles ["待发货", "已发货"] give two fragments with Type "0" and "1".
     */
    private fun initFragments(fgTitles: Array<String>, jsonStr: String) {
        for (item in fgTitles) {
            val fragment: Fragment
            when (item) {
                "正常验收" -> {
                    fragment = OrderListNormalFragment()
                    val bundle = Bundle()
                    bundle.putString("jsonStr", jsonStr)
                    bundle.putString("Type", "2") // 正常验收
                    fragment.arguments = bundle
                    fgFragment.add(fragment)
                }
                "换货商品" -> {
                    fragment = OrderListNormalFragment()
                    val bundle = Bundle()
                    bundle.putString("jsonStr", jsonStr)
                    bundle.putString("Type", "3") // 换货商品
                    fragment.arguments = bundle
                    fgFragment.add(fragment)
                }
                "退款/退货商品" -> {
                    fragment = OrderListNormalFragment()
                    val bundle = Bundle()
                    bundle.putString("jsonStr", jsonStr)
                    bundle.putString("Type", "4") // 退款/退货商品
                    fragment.arguments = bundle
                    fgFragment.add(fragment)
                }
                "已发货" -> {
                    fragment = OrderListNormalFragment()
                    val bundle = Bundle()
                    bundle.putString("jsonStr", jsonStr)
                    bundle.putString("Type", "1") // 已发货
                    fragment.arguments = bundle
                    fgFragment.add(fragment)
                }
                "待发货" -> {
                    fragment = OrderListNormalFragment()
                    val bundle = Bundle()
                    // Only the 待发货 page is asked to show checkboxes, which are for picking the
                    // goods to ship.
                    bundle.putBoolean("IsShowCheckBox", true)
                    bundle.putString("jsonStr", jsonStr)
                    bundle.putString("Type", "0") // 待发货
                    fragment.arguments = bundle
                    fgFragment.add(fragment)
                }
                else -> {
                    // Any other title, including the single blank title used for states outside 5,
                    // 6 and 8, gets a fragment with no Type argument.
                    fragment = OrderListNormalFragment()
                    val bundle = Bundle()
                    bundle.putString("jsonStr", jsonStr)
                    fragment.arguments = bundle
                    fgFragment.add(fragment)
                }
            }
        }
    }

    /**
     * Runs on every successful detail load, including the refresh after a price change. It
     * rebuilds the fragments and the pager adapter from scratch each time.
     */
    private fun initGoodsFragment(json: String) {
        // Clearing first keeps fragments from earlier loads out of the new adapter.
        fgFragment.clear()
        when (info.orderState) {
            "5" -> {
                sendFragmentTitles = arrayOf("待发货", "已发货")
                initFragments(sendFragmentTitles, json)
                mXTabLayout.visibility = View.VISIBLE
            }

            "6" -> {
                sendFragmentTitles = arrayOf("待发货", "已发货")
                initFragments(sendFragmentTitles,json)
                mXTabLayout.visibility = View.VISIBLE
            }

            "8" -> {
                // State "8" keeps the current sendFragmentTitles. On a first load that is the
                // three-title default declared above.
                initFragments(sendFragmentTitles,json)
                mXTabLayout.visibility = View.VISIBLE
            }
            else -> {
                // A single blank title gives one page. The tab bar is hidden because there is
                // nothing to switch between.
                sendFragmentTitles = arrayOf("")
                initFragments(sendFragmentTitles,json)
                mXTabLayout.visibility = View.GONE
            }
        }

        mAdapter = ViewPageAdapter(supportFragmentManager, fgFragment, sendFragmentTitles)
        myViewPage.adapter = mAdapter
        // The limit equals the page count, so every page stays alive while the user swipes.
        myViewPage.offscreenPageLimit = fgFragment.size

        mXTabLayout.setTabGravity(0)
        // setupWithViewPager reads the titles from the adapter, so the adapter must be set on
        // myViewPage before this call.
        mXTabLayout.setupWithViewPager(myViewPage)
    }

    // -------------------------------------------------------------------------------------------
    //根据订单状态确定按钮
    private fun initBtnsUI(orderState: String) {
        // Maps the state code to the two buttons. For example, "1" shows blue 审核 and gray 取消订单,
        // and "5" or "6" shows gray 延期发货 and blue 立即发货. "4" shows only blue 修改订单金额, "8" only gray
        // 异议处理, and "9" only gray 删除订单. States "7", "8" and "10" start with the bar hidden, and
        // onPageSelected can show it again for "8".
        ll_btns.visibility = when (orderState) {
            "7", "8", "10" -> View.GONE
            else -> View.VISIBLE
        }

        tvBlue.visibility = when (orderState) {
            "1", "4", "5", "6" -> View.VISIBLE
            else -> View.GONE
        }
        tvGray.visibility = when (orderState) {
            "4", "10" -> View.GONE
            else -> View.VISIBLE
        }

        // Each branch sets only the labels it needs. Any state not listed blanks both labels, and
        // clickBtn ignores an empty label.
        when (orderState) {
            "1" -> {
                tvBlue.text = "审核"
                tvGray.text = "取消订单"
            }
            "4" -> {
                tvBlue.text = "修改订单金额"
            }
            "5", "6" -> {
                tvGray.text = "延期发货"
                tvBlue.text = "立即发货"
            }
            "8" -> {
                tvGray.text = "异议处理"
            }
            "9" -> {
                tvGray.text = "删除订单"
            }
            else -> {
                tvGray.text = ""
                tvBlue.text = ""
            }
        }
    }

    /**
     * Dispatches on the button label. Label text that matches no branch does nothing.
     */
    private fun clickBtn(todoStr: String) {
        when (todoStr) {
            "审核" -> {
                EditeDialog.Builder()
                    .setTitle("审核")
                    .setLeftText("不通过")
                    .setRightText("通过")
                    .setHindText("请输入不通过的理由")
                    .context(this)
                    .callBack(object : OnEditDialogCallBackListener {
                        override fun onLeftBtnClick(etInput: String) {
                            // Rejecting requires a reason of 1 to 50 characters. Approving in the
                            // right button accepts any input, including an empty one.
                            if (etInput.length in 1..50) {
                                auditOrder("2", etInput)
                            } else {
                                toast("请输入50字以内的审核不通过理由")
                            }
                        }

                        override fun onRightBtnClick(dialog: Dialog, etInput: String) {
                            // Audit result "1" means approve and "2" means reject, matching the
                            // left-button call above.
                            auditOrder("1", etInput)
                            dialog.dismiss()
                        }
                    }).build().show()
            }
            "取消订单" -> {
                EditeDialog.Builder()
                    .setTitle("温馨提示")
                    .setHindText("请输入订单取消的原因")
                    .context(this)
                    .callBack(object : OnEditDialogCallBackListener {
                        override fun onLeftBtnClick(etInput: String) {

                        }

                        override fun onRightBtnClick(dialog: Dialog, etInput: String) {
                            // The length check runs on the raw input, and the trimmed text is what
                            // gets sent.
                            if (etInput.length in 1..50) {
                                cancelOrder(etInput.trim())
                                dialog.dismiss()
                            } else {
                                toast("请输入100字以内的订单取消原因")
                            }

                        }
                    }).build().show()
            }
            "删除订单" -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("确定要删除编号 $orderNumber 的订单吗？")
                builder.setNegativeButton("取消", null)
                // Nothing is removed until the user confirms; the negative button just closes the
                // dialog.
                builder.setPositiveButton("确定") { _, _ ->
                    removeOrder()
                }

                builder.show()
            }
            "立即发货" -> {
                // Shipping needs at least one selected good. This guarantee also keeps the id join
                // in showSendGoosDialog from running on an empty list.
                if (selectedItems.isEmpty()) {
                    toast("请勾选产品")
                    return
                }
                showSendGoosDialog()
            }
            "延期发货" -> {
                // The alert text includes delayDeliveryDays from getDelayDeliveryDays. Until that
                // request succeeds, the text shows an empty string there.
                EditeDialog.Builder()
                    .setTitle("延期发货")
                    .setLeftText("取消")
                    .setRightText("延期")
                    .setHindText("请输入延期发货的原因")
                    .setAlertText("最大申请天数：" + "您申请延期 ${delayDeliveryDays} 天发货，请您合理 安排发货时间，及时发货 ")
                    .context(this)
                    .callBack(object : OnEditDialogCallBackListener {
                        override fun onLeftBtnClick(etInput: String) {

                        }

                        override fun onRightBtnClick(dialog: Dialog, etInput: String) {
                            if (etInput.length in 1..50) {
                                dialog.dismiss()
                                delayDeliveryOrder(etInput)
                            } else {
                                toast("请输入50字以内延期发货的原因")
                            }
                        }
                    }).build().show()
            }
            "异议处理" -> {
                // Here the left button sends "2" and the right sends "1". Which endpoint gets the
                // call depends on the current pager page.
                EditeDialog.Builder()
                    .setTitle("审核")
                    .setLeftText("不通过")
                    .setRightText("通过")
                    .setHindText("请输入审核说明")
                    .context(this)
                    .callBack(object : OnEditDialogCallBackListener {
                        override fun onLeftBtnClick(etInput: String) {
                            if (etInput.length in 1..50) {
                                dealExceptionOrder("2", etInput)
                            } else {
                                toast("请输入50字以内的审核不通过理由")
                            }
                        }

                        override fun onRightBtnClick(dialog: Dialog, etInput: String) {
                            dealExceptionOrder("1", etInput)
                            dialog.dismiss()
                        }
                    }).build().show()
            }
            "修改订单金额" -> {
                showModifyPriceDialog()
            }
        }
    }

    /**
     * Acts only in state "8". Page 1 (换货商品) goes to the exchange endpoint and page 2 (退款/退货商品) to
     * the return endpoint. Page 0 does nothing, and onPageSelected hides the buttons there anyway.
     */
    private fun dealExceptionOrder(handlingResult: String, reason: String) {
        if (info.orderState == "8") {
            when (myViewPage.currentItem) {
                1 -> {
                    changeOrder(handlingResult, reason)
                }
                2 -> {
                    returnOrder(handlingResult, reason)
                }
            }
        }
    }

    //修改金额对话框
    private fun showModifyPriceDialog() {
        // The limit in the hint comes from info.goodsTotalAmount as it stood when the dialog was
        // opened.
        val builder = EditeTwoDialog.Builder()
            .context(this)
            .setTitle_2("修改订单金额")
            .setShowText("订单金额", "物流费用")
            .setHindText("请输入订单金额", "请输入物流费用")
            .setAlertText(
                "订单金额不能大于${info.goodsTotalAmount} ，最小可设置1.0元",
                "物流费用必须大于等于0，设定为0表示免运费 "
            )
            .callBack(object : OnEditTwoDialogCallBackListener {
                override fun onLeftBtnClick(oneEditText: String, twoEditText: String) {

                }

                override fun onRightBtnClick(
                    dialog: Dialog,
                    oneEditText: String,
                    twoEditText: String
                ) {
                    // Both fields must be non-blank before any parsing happens.
                    if (oneEditText.isBlank() || twoEditText.isBlank()) {
                        toast("请输入完整信息")
                        return
                    }

                    val orderAmount = oneEditText.toDoubleOrNull()
                    // The order amount must parse and lie between 1 and the goods total. With a
                    // goods total of 200, "0.5", "250" and "abc" are rejected and "150" is
                    // accepted. The logistics amount gets only the non-blank check.
                    if (orderAmount == null || orderAmount < 1 || orderAmount > info.goodsTotalAmount.toDouble()) {
                        toast("请按要求输入订单金额")
                        return
                    }

                    // Both values are sent as the raw strings typed by the user.
                    modifyPriceOrder(oneEditText, twoEditText)
                    dialog.dismiss()
                }

            })
        builder.build().show()
    }

    // 发货对话框
    var selectedItems: MutableList<Good> = mutableListOf()
    /**
     * Holds the raw response body of getDelayDeliveryDays, stored as-is.
     */
    var delayDeliveryDays = ""
    /**
     * Stays empty until getExpressCompanies receives a non-empty body.
     */
    var expressCompaniesJson = ""
    private fun showSendGoosDialog() {
        // If the express companies have not loaded, the method returns and no dialog or message
        // appears.
        if(expressCompaniesJson.isEmpty()) return
        val dialog = SendGoodsDialog.Builder()
            .context(this)
            .setTitle("发货")
            .setExpressCompaniesJson(expressCompaniesJson)
            .callBack(object : SendGoodsDialog.OnSendGoodsDialogListener {
                override fun callBack(sendGoodsDTO: SendGoodsDTO, dialog: Dialog) {
                    sendGoodsDTO?.let { dto ->
                        dto.orderNo = orderNumber
                        // Each id is added with a leading comma, and substring(1) drops the first
                        // comma. For example, ids 11 and 12 give ",11,12" and then "11,12".
                        var strIds = ""
                        selectedItems.forEach {
                            strIds += "," + it.orderGoodsId
                        }
                        val orderGoodsId = strIds.substring(1)
                        dto.orderGoodsId = orderGoodsId
                        sendGoods(dto)
                        dialog.dismiss()
                    }
                }
            })
        dialog.build().show()
    }
    /**
     * 订单详情
     */
    private fun getInfo(updateType: String = "") {
        val params = mapOf(
            "orderNo" to orderNumber // 订单编号
        )
        // A non-empty updateType means a refresh after a price change. In that case only the info
        // section is redrawn, while the pager is still rebuilt.
        ApiClient.requestPostNetHandle(context, AppConfig.getOrderDetail, "加载中...",
            params, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    if (!empty(json)) {
                        info = FastJsonUtil.getObject(json, ServiceOrderDetailsInfo::class.java)
                        initGoodsFragment(json)
                        // Only the exact string "订单信息" takes the partial path. The default "" runs
                        // the full updateUI.
                        if (updateType == "订单信息") {
                            updateOederInfo(info)
                        } else {
                            updateUI()
                        }
                    }
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(cancelReason: String) {
        // Sent as form parameters through requestPostNetHandle. The audit and after-sales calls
        // below post a DTO through requestJsonNetHandle instead.
        val params = mapOf(
            "orderNo" to orderNumber, // 订单编号
            "cancelReason" to cancelReason // 取消理由
        )
        ApiClient.requestPostNetHandle(context, AppConfig.cancelOrder, "取消中...",
            params, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("取消成功！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 删除订单
     */
    private fun removeOrder() {
        val params = mapOf(
            "orderNo" to orderNumber // 订单编号
        )
        ApiClient.requestPostNetHandle(context, AppConfig.removeOrder, "加载中...",
            params, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("删除成功！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 审核订单
     */
    private fun auditOrder(auditResult: String, reason: String) {
        // The reason is sent on approval too, even when it is empty.
        val orderManageDTO = OrderManageDTO()
        orderManageDTO.orderNo = orderNumber
        orderManageDTO.auditResult = auditResult
        orderManageDTO.reason = reason

        ApiClient.requestJsonNetHandle(context, AppConfig.auditOrder, "处理中...",
            orderManageDTO, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("审核完成！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 售后处理 退货商品
     */
    private fun returnOrder(handlingResult: String, reason: String) {
        // Same payload as changeOrder; only the endpoint differs, the return one here.
        val objectionDTO = OjectionDTO()
        objectionDTO.orderNo = orderNumber
        objectionDTO.handlingResult = handlingResult
        objectionDTO.reason = reason

        ApiClient.requestJsonNetHandle(context, AppConfig.objectionReturnOrder, "处理中...",
            objectionDTO, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("审核完成！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 售后处理 换货商品
     */
    private fun changeOrder(handlingResult: String, reason: String) {
        val objectionDTO = OjectionDTO()
        objectionDTO.orderNo = orderNumber
        objectionDTO.handlingResult = handlingResult
        objectionDTO.reason = reason

        ApiClient.requestJsonNetHandle(context, AppConfig.objectionExchangeOrder, "处理中...",
            objectionDTO, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("审核完成！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 延期发货
     */
    private fun delayDeliveryOrder(reason: String) {
        // The DTO carries only the order number and reason; delayDeliveryDays is not sent with it.
        val delayDeliveryOrderDTO = DelayDeliveryOrderDTO()
        delayDeliveryOrderDTO.orderNo = orderNumber
        delayDeliveryOrderDTO.reason = reason
        ApiClient.requestJsonNetHandle(context, AppConfig.delayDeliveryOrder, "处理中...",
            delayDeliveryOrderDTO, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("操作完成！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * Passes an empty loading text and a null body.
     */
    private fun getDelayDeliveryDays() {
        ApiClient.requestJsonNetHandle(context, AppConfig.delayDeliveryOrderDays, "", null,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // The body is stored unparsed, for display in the delay dialog.
                    delayDeliveryDays = json
                    XLog.d(delayDeliveryDays)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }


    /**
     * 发货
     */
    private fun sendGoods(sendGoodsDTO: SendGoodsDTO) {
        // The DTO already carries orderNo and the joined orderGoodsId from showSendGoosDialog.
        ApiClient.requestJsonNetHandle(context, AppConfig.deliveryOrder, "处理中...",
            sendGoodsDTO, object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    toast("操作完成！")
                    SysUtil.getInstance()?.laterFinish(this@OrderDetailActivity)
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    private fun modifyPriceOrder(orderAmount: String, logisticsAmount: String) {
        val modifyPriceOrderDTO =
            ModifyPriceOrderDTO(
                orderNumber,
                orderAmount, logisticsAmount
            )
        ApiClient.requestJsonNetHandle(context, AppConfig.modifyPriceOrder, "处理中...",
            modifyPriceOrderDTO, object : ResultListener {
                // On success the screen stays open and reloads the detail in the partial "订单信息"
                // mode, so the new amounts show. The other actions in this class finish instead.
                override fun onSuccess(json: String, msg: String) {
                    toast("修改成功！")
                    //重新加载订单信息
                    getInfo("订单信息")
                }

                override fun onFailure(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * 快递公司信息
     */
    private fun getExpressCompanies() {
        // Uses a GET request with no parameters and no loading text.
        ApiClient.requestJsonGetNetHandle(context, AppConfig.GetExpressCompanies, null,
            object : ResultListener {
                override fun onSuccess(json: String, msg: String) {
                    // An empty body leaves the field unchanged, so showSendGoosDialog stays
                    // blocked until a non-empty list arrives.
                    if(json.length>0){
                        expressCompaniesJson = json
                    }
                }

                override fun onFailure(msg: String) {
                    toastError(msg)
                }
            })
    }
}
