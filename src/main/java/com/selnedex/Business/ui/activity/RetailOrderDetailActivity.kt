/*
 * Shows one retailer order in detail: it reads the order number from the launch bundle, fetches
 * the order and the express-company list, and draws amounts, address, times, the refund block and
 * the goods list. The fetched order is held in `info`, which every later step reads, so buttons
 * and dialogs depend on getInfo having succeeded first. The bottom buttons are routed by their
 * visible text: initBtns sets labels from orderState, and clickBtn maps those same labels to
 * dialogs or requests. Successful cancel, delete, ship and refund requests post a list-refresh
 * event and close the screen. A price change instead refetches with isUpdateOrder set, so only the
 * amounts are redrawn.
 */
package com.selnedex.Business.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.selnedex.Business.R
import com.selnedex.Business.adapter.RetailOrderDetailGoodsAdapter
import com.selnedex.Business.adapter.decoration.SpaceDecoration
import com.selnedex.Business.base.BaseActivity
import com.selnedex.Business.entity.EventCenter
import com.selnedex.Business.entity.ExpressCompanyInfo
import com.selnedex.Business.entity.ExpressListInfo
import com.selnedex.Business.http.ApiClient
import com.selnedex.Business.http.AppConfig
import com.selnedex.Business.http.EventCode
import com.selnedex.Business.http.ResultListener
import com.selnedex.Business.interfaces.OnEditDialogCallBackListener
import com.selnedex.Business.interfaces.OnEditTwoDialogCallBackListener
import com.selnedex.Business.serviceprovider.entity.RetailOrderDetailsInfo
import com.selnedex.Business.uploadVo.SendGoodsDTO
import com.selnedex.Business.utils.NumberUntil
import com.selnedex.Business.utils.SysUtil
import com.selnedex.Business.view.EditeOneDialog
import com.selnedex.Business.view.EditeTwoDialog
import com.selnedex.Business.view.RetailSendGoodsDialog
import com.zds.base.json.FastJsonUtil
import com.zds.base.log.XLog
import com.zds.base.util.DensityUtils

import kotlinx.android.synthetic.main.activity_order_detail_retail.*

import org.greenrobot.eventbus.EventBus

class RetailOrderDetailActivity : BaseActivity() {
    /**
     * Stays empty when there is no bundle or no "OrderNumber" key; every request sends it as
     * orderNo.
     */
    private var orderNumber: String = ""
    /**
     * Assigned only in getInfo's success callback; reading it before that first response arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var info: RetailOrderDetailsInfo
    override fun initBundle(bundle: Bundle?) {
        if (bundle != null) {
            orderNumber = bundle.getString("OrderNumber", "")
            XLog.d("零售商订单详情页 - 订单号：$orderNumber")
        }

    }

    override fun initContentView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_order_detail_retail)
    }

    override fun initView() {
        setTitle("订单详情")
        // Both start hidden; initExpress and updateUI reveal them only when matching data is
        // present.
        tv_express.visibility = View.GONE
        ll_refund.visibility = View.GONE
    }

    override fun initLogic() {
        // The two requests are independent: the screen content needs the first, and the ship
        // dialog needs the second.
        initToolBar()
        getInfo()
        getExpressCompanies()
    }


    /**
     * A details refresh refetches with a full redraw, since isUpdateOrder defaults to false; the
     * other code closes the screen; a null center matches neither branch.
     */
    override fun onEventComing(center: EventCenter<*>?) {
        when (center?.eventCode) {
            EventCode.RETAIL_DETAILS_REFRESH -> {
                /**订单信息刷新*/
                getInfo()
            }
            EventCode.RETAIL_REC_REF_ORDER -> {
                /**订单列表刷新*/
                finish()
            }
        }

    }

    /**
     * 按钮视图刷新
     */
    private fun initBtns(orderState: String) {
        // The gray button starts visible only for state "1"; the objection block at the end of
        // this method can override that.
        tvGray.visibility = if (orderState == "1") View.VISIBLE else View.GONE
        // The blue button shows for states 1, 2, 3, 4, 7 and 8. For any other state, e.g. "5" or
        // "6", the else branch also hides the divider and the whole button row, unless the
        // objection block reopens it.
        tvBlue.visibility = when (orderState) {
            "1", "2", "3", "4", "7", "8" -> View.VISIBLE
            else -> {
                line.visibility = View.GONE
                ll_btns.visibility = View.GONE
                View.GONE
            }
        }
        // These labels double as commands, because clickBtn matches exactly these strings, so a
        // label changed here must also change there.
        when (orderState) {
            "1" -> {
                tvGray.text = "取消订单"
                tvBlue.text = "改价"
            }
            "2" -> tvBlue.text = "接单"
            "3" -> tvBlue.text = "立即发货"
            "4" -> tvBlue.text = "处理异议"
            "7" -> tvBlue.text = "删除订单"
            "8" -> tvBlue.text = "删除订单"
        }

        // orderState must be numeric, or toInt throws. For states below 5 with objectionFlag "2"
        // or "3", the row is forced visible and the gray button is relabelled. Example: state "3"
        // with flag "2" gives blue "立即发货" and gray "处理异议订单".
        if (orderState.toInt() < 5 && (info.objectionFlag == "2" || info.objectionFlag == "3")) {
            line.visibility = View.VISIBLE
            ll_btns.visibility = View.VISIBLE
            tvGray.visibility = View.VISIBLE
            tvGray.text = if (info.objectionFlag == "2") "处理异议订单" else "查看处理结果"
        }
    }

    /**
     * 底部按钮的点击事件
     *
     * @param btnText 按钮的显示文字
     */
    private fun clickBtn(btnText: String) {
        // Labels with no branch here fall through without any action.
        when (btnText) {
            "删除订单" -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("确定要删除编号 $orderNumber 的订单吗？")
                builder.setNegativeButton("取消", null)
                // Deletion runs only after confirmation; the null negative listener just dismisses
                // the dialog.
                builder.setPositiveButton("确定") { _, _ -> removeOrder() }
                builder.show()
            }
            "改价" -> showModifyPriceDialog()
            "取消订单" -> {
                EditeOneDialog.Builder()
                        .setTitle("确定取消订单")
                        .setHindText("请输入取消订单的原因")
                        .context(this)
                        .callBack(object : OnEditDialogCallBackListener {
                            override fun onLeftBtnClick(t: String) {}
                            override fun onRightBtnClick(dialog: Dialog, t: String) {
                                // Length is checked before trimming and the trimmed text is sent;
                                // on rejection the dialog stays open and only a toast appears.
                                val len = t.length
                                if (len in 1..50) {
                                    cancelOrder(t.trim())
                                    dialog.dismiss()
                                } else toast("请输入100字以内的订单取消原因")
                            }
                        })
                        .build()
                        .show()
            }
            "处理异议" -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("提示")
                builder.setMessage("确定对订单 $orderNumber 全额退款吗？")
                builder.setNegativeButton("取消", null)
                // Confirming the full refund calls returnOrderMoney, which uses the POST helper,
                // not the JSON helper the other calls use.
                builder.setPositiveButton("确定") { _, _ -> returnOrderMoney() }
                builder.show()
            }
            "立即发货" -> showSendGoodsDialog()
            "接单" -> startActivity(Intent(this, RetailOrderTakingActivity::class.java)
                    .putExtra("OrderNumber", orderNumber))
        }
    }


    /**
     * The signature fits an XML android:onClick binding; both bottom buttons pass their current
     * label to clickBtn.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvBlue -> clickBtn(tvBlue.text.toString())
            R.id.tvGray -> clickBtn(tvGray.text.toString())

            R.id.tv_express -> {
                val bundle = Bundle()
                // tv_express only becomes visible after initExpress finds a logistics number, so
                // the delivery bean passed here has one.
                bundle.putSerializable("Info", info.orderDeliveryBean)
                startActivity(RetailOrderDeliverActivity::class.java, bundle)
            }
        }
    }

    /**
     * 发货弹窗
     */
    private fun showSendGoodsDialog() {
        // Returns silently while the express list is still loading or after it failed, so tapping
        // ship then does nothing.
        if (expressCompaniesJson.isEmpty()) return
        RetailSendGoodsDialog.Builder()
                .context(this)
                .setTitle("发货")
                .setExpressCompaniesJson(expressCompaniesJson)
                .callBack(object : RetailSendGoodsDialog.OnSendGoodsDialogListener {
                    override fun callBack(sendGoodsDTO: SendGoodsDTO, dialog: Dialog) {
                        if (sendGoodsDTO != null) {
                            sendGoodsDTO.orderNo = orderNumber
                            var goodsIds = ""
                            // Each id is prefixed with a comma and substring(1) removes the first
                            // one, e.g. ids 11 and 12 give ",11,12" and then "11,12". An empty
                            // goods list leaves "" and substring(1) throws.
                            info.orderGoodsList.forEach { goodsIds += "," + it.orderGoodsId }

                            sendGoodsDTO.orderGoodsId = goodsIds.substring(1)
                            sendGoods(sendGoodsDTO)
                            dialog.dismiss()
                        }
                    }

                })
                .build()
                .show()
    }

    /**
     * 更新UI
     */
    private fun updateUI(isUpdateOrder: Boolean = false) {
        // initExpress and the amount rows run on every call; everything inside the isUpdateOrder
        // check runs only on a full redraw.
        initExpress(info)
        tv_goodsTotalAmount.text = "￥" + NumberUntil.NumberTwoNull(info.goodsTotalAmount.toDouble().minus(info.goodsDiscount.toDouble()).toString())
        tv_logisticsAmount.text = "￥" + NumberUntil.NumberTwoNull(info.logisticsAmount.toDouble().minus(info.logisticsDiscount.toDouble()).toString())

        // Deductions are summed and shown with a minus sign, e.g. 5 plus 3 is shown as "-￥"
        // followed by the formatted 8.0.
        tv_interestTotal.text = "-￥" + NumberUntil.NumberTwoNull((info.deductibleAmount.toDouble() + info.actDiscount.toDouble()).toString())
        tv_orderTotalPrice.text = "￥" + NumberUntil.NumberTwoNull(info.payableAmount.toDouble().toString())
        // Unlike the rows above, this shows the raw server string without formatting.
        tv_payTotalPrice.text = "￥ ${info.payableAmount}"
        if (!isUpdateOrder) {
            tv_orderStateCN.text = info.orderStateStr
            // States 6, 7 and 8 get the blue background; every other state gets red.
            tv_orderStateCN.setBackgroundColor(
                    when (info.orderState) {
                        "6" -> resources.getColor(R.color.blue4)
                        "7" -> resources.getColor(R.color.blue4)
                        "8" -> resources.getColor(R.color.blue4)
                        else -> resources.getColor(R.color.red_main_number)
                    })

            tv_address.text = "${info.receiverName}\t${info.receiverCellphone}\n${info.receiverAddr}"
            tv_orderId.text = "订单编号:    ${info.orderNo}"
            tv_createTime.text = "下单时间:    ${info.orderTime}"
            tv_payTime.text = "付款时间:    ${info.payTime}"
            tv_sendTime.text = "发货时间:    ${info.deliverTime}"
            tv_orderTips.text = "订单备注:    ${info.leaveMsg}"
            // The texts are always set, but a row is hidden when its value is null or blank.
            tv_payTime.visibility = if (info.payTime.isNullOrBlank()) View.GONE else View.VISIBLE
            tv_sendTime.visibility = if (info.deliverTime.isNullOrBlank()) View.GONE else View.VISIBLE
            tv_orderTips.visibility = if (info.leaveMsg.isNullOrBlank()) View.GONE else View.VISIBLE

            // startsWith matches "4" and any state code that begins with 4. Nothing here hides
            // ll_refund again, so once shown it stays visible through later refreshes.
            if (info.orderState.startsWith("4")) {
                ll_refund.visibility = View.VISIBLE
                tv_type.text = "退款类型：${if (info.returnType == "1") "全部退款" else "部分退款"}"
                tv_amount.text = "退款金额：￥${info.returnTotalAmount}"
                tv_reason.text = if (info.returnReason.isBlank()) "" else "退款原因：${info.returnReason}"
                tv_state.text = if (info.refundStateStr.isBlank()) "" else "退款状态：${info.refundStateStr}"
            }

            // Buttons and the goods list are rebuilt only on a full redraw, so a price change
            // keeps the existing ones.
            initBtns(info.orderState)
            initAdapter()
        }
    }

    private fun initExpress(info: RetailOrderDetailsInfo) {
        // Returns before touching the view, so tv_express stays GONE when there is no logistics
        // number.
        if (info.orderDeliveryBean.logisticsNo.isNullOrBlank()) return
        val data = info.orderDeliveryBean
        tv_express.visibility = View.VISIBLE
        tv_express.text = "物流信息\n${data.logisticsFirmName} 单号：${data.logisticsNo}"

    }

    /**
     * Replaced with a new instance on every full redraw by initAdapter.
     */
    lateinit var mAdapter: RetailOrderDetailGoodsAdapter

    /**
     * 初始化Adapter
     */
    private fun initAdapter() {
        // A new adapter is built each time over info's current goods list, which the click handler
        // below also indexes.
        mAdapter = RetailOrderDetailGoodsAdapter(info.orderGoodsList)
        mAdapter.setType(info.orderType,info.orderNo)
        rv_orderGoods.layoutManager = LinearLayoutManager(context)
        // 列表会随刷新重复初始化，间距只添加一次
        if (rv_orderGoods.itemDecorationCount == 0) {
            rv_orderGoods.addItemDecoration(SpaceDecoration(DensityUtils.dip2px(context, 10f)))
        }
        rv_orderGoods.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, RetailGoodsDetailActivity::class.java)
            // position indexes info.orderGoodsList, the same list the adapter was built from.
            startActivity(intent.putExtra("goodsId", info.orderGoodsList[position].goodsId))
        }
    }

    //修改订单金额
    private fun showModifyPriceDialog() {
        EditeTwoDialog.Builder()
                .context(this)
                .setTitle_2("修改订单金额")
                .setShowText("订单金额", "物流费用")
                .setHindText("请输入订单金额", "请输入物流费用")
                .setAlertText("订单金额不能大于${info.goodsTotalAmount} ，最小可设置1.0元",
                        "物流费用必须大于等于0且小于${info.logisticsAmount}，设定为0表示免运费 ")

                .callBack(object : OnEditTwoDialogCallBackListener {
                    override fun onRightBtnClick(dialog: Dialog, oneEditText: String, twoEditText: String) {
                        if (oneEditText.isBlank() || twoEditText.isBlank()) {
                            toast("请输入完整信息")
                            return
                        }
                        // The order amount must parse and lie between 1 and goodsTotalAmount. With
                        // a total of 100, "0.5" and "abc" are rejected and "100" is accepted.
                        val orderAmount = oneEditText.toDoubleOrNull()
                        if (orderAmount == null || orderAmount < 1 || orderAmount > info.goodsTotalAmount.toDouble()) {
                            toast("请按要求输入订单金额")
                            return
                        }
                        val freight = twoEditText.toDoubleOrNull()
                        // The freight must parse and not exceed logisticsAmount, e.g. with 10,
                        // "10" passes and "12" is rejected.
                        if (freight == null || freight > info.logisticsAmount.toDouble()) {
                            toast("请按要求输入运费金额")
                            return
                        }
                        // The original strings are sent rather than the parsed doubles, so "08.50"
                        // goes exactly as typed.
                        modifyPriceOrder(oneEditText, twoEditText)
                        dialog.dismiss()
                    }

                    override fun onLeftBtnClick(oneEditText: String, twoEditText: String) {

                    }
                })
                .build()
                .show()
    }

    /**
     * 订单改价
     */
    private fun modifyPriceOrder(goodsAmount: String, devAmount: String) {
        val map = mapOf("orderNo" to orderNumber,
                "goodsAmount" to goodsAmount,
                "devAmount" to devAmount)

        // On success the list is told to refresh and the screen stays open; getInfo(true) redraws
        // only the amounts and the express line.
        ApiClient.requestJsonNetHandle(context, AppConfig.retailModifyOrderAmount, "处理中...", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                toast("修改成功！")
                EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                getInfo(true)
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }

        })
    }

    /**
     * 获取订单详情
     */
    private fun getInfo(isUpdateOrder: Boolean = false) {
        val map = mapOf("orderNo" to orderNumber)
        ApiClient.requestJsonNetHandle(this, AppConfig.retailOrderDetails, "", map, object : ResultListener {
            override fun onSuccess(json: String?, msg: String?) {
                // An empty body leaves info unchanged and skips the redraw; on the first load info
                // then stays uninitialized.
                if (!empty(json)) {
                    info = FastJsonUtil.getObject(json, RetailOrderDetailsInfo::class.java)
                    updateUI(isUpdateOrder)
                }
            }

            override fun onFailure(msg: String?) {
                toast(msg)
            }

        })
    }

    /**
     * 订单取消
     */
    private fun cancelOrder(cancelReason: String) {
        val map = mapOf("orderNo" to orderNumber,
                "closedDesc" to cancelReason)

        ApiClient.requestJsonNetHandle(context, AppConfig.retailCancelOrder, "取消中...", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                toast("取消成功！")
                EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                // laterFinish runs after the refresh event is posted, so the order list is told to
                // update before this screen closes.
                SysUtil.getInstance().laterFinish(this@RetailOrderDetailActivity)
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }

        })
    }

    /**
     * 订单删除
     */
    private fun removeOrder() {
        val map = mapOf("orderNo" to orderNumber)

        ApiClient.requestJsonNetHandle(context, AppConfig.retailDeleteOrder, "加载中...", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                toast("删除成功！")
                EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                SysUtil.getInstance().laterFinish(this@RetailOrderDetailActivity)
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }

        })
    }

    /**
     * 订单发货
     */
    private fun sendGoods(dto: SendGoodsDTO) {
        // Only these fields of the DTO go into the request.
        val map = mapOf("orderNo" to orderNumber,
                "logisticsNo" to dto.logisticsNo,
                "logisticsFirmCode" to dto.logisticeCode,
                "logisticsFirmName" to dto.logisticeName,
                "logisticsTime" to dto.sendTime)

        ApiClient.requestJsonNetHandle(context, AppConfig.retailDeliveryAdd, "处理中...", map, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                toast("操作完成！")
                EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                SysUtil.getInstance().laterFinish(this@RetailOrderDetailActivity)
            }

            override fun onFailure(msg: String) {
                toast(msg)
            }

        })
    }

    /**
     * Stays empty until getExpressCompanies succeeds with a non-empty body; showSendGoodsDialog
     * checks it first.
     */
    var expressCompaniesJson = ""

    /**
     * 获取物流列表数据
     */
    private fun getExpressCompanies() {
        // Unlike the other calls, this overload gets no loading-text argument.
        ApiClient.requestJsonNetHandle(context, AppConfig.retailGetExpressCompanies, null, object : ResultListener {
            override fun onSuccess(json: String, msg: String) {
                if (json.isNotEmpty()) {
                    // The nested groups are flattened: each group's logisList entries become one
                    // flat list of code, name and initial letter, with an empty fourth field. For
                    // example, groups of 3 and 2 firms give 5 entries.
                    val mData = FastJsonUtil.getList(json, ExpressListInfo::class.java)
                    val infos = ArrayList<ExpressCompanyInfo>()
                    mData.forEach {
                        it.logisList.forEach { info ->
                            infos.add(ExpressCompanyInfo(info.logisticsFirmCode, info.logisticsFirmName, info.initialLetter, ""))
                        }
                    }
                    // This Gson string is what RetailSendGoodsDialog receives through
                    // setExpressCompaniesJson.
                    expressCompaniesJson = Gson().toJson(infos)
                    XLog.d("物流 json:$expressCompaniesJson")
                }
            }

            override fun onFailure(msg: String) {
                // The failure goes to toastError, not the plain toast the other requests use.
                toastError(msg)
            }


        })

    }

    /**
     * 处理异议，全额退款
     */
    private fun returnOrderMoney() {
        val map = mapOf("orderNo" to orderNumber)
        // Takes an empty loading text; success follows the same refresh-then-close sequence as
        // cancel, delete and ship.
        ApiClient.requestPostNetHandle(this, AppConfig.retailHandOrderRefund, "", map, object : ResultListener {
            override fun onSuccess(json: String?, msg: String?) {
                toast("退款成功！")
                EventBus.getDefault().post(EventCenter<Any>(EventCode.RETAIL_REFRESH_ORDER_LIST))
                SysUtil.getInstance().laterFinish(this@RetailOrderDetailActivity)
            }

            override fun onFailure(msg: String?) {
                toast(msg)
            }

        })
    }


}
